/*
 * Exposes the five TextViews of the finance_list_item layout as non-null public fields, plus
 * inflate and bind entry points that return this type. A subclass locates the views and passes
 * them to the constructor in field order.
 */
package com.quareren.primefieldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.primefieldapp.R;

public abstract class FinanceListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView prod1Text;

  /**
   * Assigns the views by position, so the TextView arguments must stay in the order addressText,
   * bankNameText, customerNameText, dateText, prod1Text, or the fields swap silently.
   */
  protected FinanceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView bankNameText, TextView customerNameText, TextView dateText,
      TextView prod1Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.bankNameText = bankNameText;
    this.customerNameText = customerNameText;
    this.dateText = dateText;
    this.prod1Text = prod1Text;
  }

  /**
   * Inflates finance_list_item with the default component. With attachToRoot false, a parent such
   * as a list container supplies layout parameters without the view being added to it.
   */
  @NonNull
  public static FinanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinanceListItemBinding>inflateInternal(inflater, R.layout.finance_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FinanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FinanceListItemBinding>inflateInternal(inflater, R.layout.finance_list_item, null, false, component);
  }

  public static FinanceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding found for the finance_list_item layout id back to this type.
   */
  @Deprecated
  public static FinanceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FinanceListItemBinding)bind(component, view, R.layout.finance_list_item);
  }
}
