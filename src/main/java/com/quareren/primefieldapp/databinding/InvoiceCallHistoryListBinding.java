/*
 * Typed view references for the invoice_call_history_list layout: four public final fields expose
 * the toolbar view, empty-state text, list container and scroll view. Static factories either
 * inflate that layout or attach to a view already inflated from it. Each non-deprecated factory
 * supplies DataBindingUtil's default component and forwards to a deprecated overload, which does
 * the work through ViewDataBinding.
 */
package com.quareren.primefieldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.primefieldapp.R;

public abstract class InvoiceCallHistoryListBinding extends ViewDataBinding {

  @NonNull
  public final View appToolbar;

  @NonNull
  public final TextView invoiceCallhistoryListEmptyText;

  @NonNull
  public final LinearLayout invoiceCallhistoryListView;

  @NonNull
  public final ScrollView invoiceCallhistoryScrollView;

  /**
   * Only stores the views a subclass has already found; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected InvoiceCallHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appToolbar, TextView invoiceCallhistoryListEmptyText,
      LinearLayout invoiceCallhistoryListView, ScrollView invoiceCallhistoryScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.invoiceCallhistoryListEmptyText = invoiceCallhistoryListEmptyText;
    this.invoiceCallhistoryListView = invoiceCallhistoryListView;
    this.invoiceCallhistoryScrollView = invoiceCallhistoryScrollView;
  }

  @NonNull
  public static InvoiceCallHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceCallHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<InvoiceCallHistoryListBinding>inflateInternal(inflater, R.layout.invoice_call_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceCallHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceCallHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view gets no layout parameters from one, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<InvoiceCallHistoryListBinding>inflateInternal(inflater, R.layout.invoice_call_history_list, null, false, component);
  }

  public static InvoiceCallHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceCallHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an invoice_call_history_list inflation, since
    // bind looks the binding up by that layout id.
    return (InvoiceCallHistoryListBinding)bind(component, view, R.layout.invoice_call_history_list);
  }
}
