/*
 * Declares typed, non-null handles to the views of the finance_detail layout, with one public
 * final field for each view it exposes. It also provides the static entry points that create a
 * binding for that layout or attach one to an existing view tree. The constructor only stores the
 * views it is handed; finding them inside the inflated tree is left to a subclass, which passes
 * them in the same order as the fields. Callers inflate a fresh tree with an inflate overload, or
 * wrap an already inflated one with bind, and then reach the views through the fields instead of
 * searching by id.
 */
package com.quareren.primefieldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.primefieldapp.R;

/**
 * Because it is abstract, it is built only through a subclass that locates each view in the
 * inflated tree; ViewDataBinding supplies the root, the binding component and the rebind
 * scheduling.
 */
public abstract class FinanceDetailBinding extends ViewDataBinding {
  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final LinearLayout addFoundDispositionLay;

  @NonNull
  public final Spinner addFoundDispositionSpn;

  @NonNull
  public final LinearLayout addFoundLay;

  @NonNull
  public final LinearLayout addFoundSubDispositionLay;

  @NonNull
  public final Spinner addFoundSubDispositionSpn;

  @NonNull
  public final Spinner addStatusSpinner;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final EditText alreadyPaidAmountPaidEdt;

  @NonNull
  public final EditText alreadyPaidConfirmContactNoEdt;

  @NonNull
  public final LinearLayout alreadyPaidConfirmContactNoLay;

  @NonNull
  public final EditText alreadyPaidConfirmEmailEdt;

  @NonNull
  public final LinearLayout alreadyPaidConfirmEmailLay;

  @NonNull
  public final LinearLayout alreadyPaidDetailsLay;

  @NonNull
  public final LinearLayout alreadyPaidLay;

  @NonNull
  public final EditText alreadyPaidReceiptNumbersTransactionIdEdt;

  @NonNull
  public final TextView altContactNoTxt;

  @NonNull
  public final EditText bankNameEdt;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button captureImageBtn;

  @NonNull
  public final HorizontalScrollView captureImageHorLay;

  @NonNull
  public final LinearLayout captureImageLay;

  @NonNull
  public final EditText capturedLandmarkEdt;

  @NonNull
  public final EditText caseDateEdt;

  @NonNull
  public final EditText caseIdEdt;

  @NonNull
  public final EditText caseRemarkEdt;

  @NonNull
  public final EditText caseTypeEdt;

  @NonNull
  public final TextView contactNoTxt;

  @NonNull
  public final EditText customerNameEdt;

  @NonNull
  public final LinearLayout dispositionLayout;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final LinearLayout followUpDispDetailsLay;

  @NonNull
  public final LinearLayout followUpLay;

  @NonNull
  public final EditText followUpNextVisitTimeEdt;

  /**
   * linear is the top-level LinearLayout of the layout; the subclass fills it from slot 0 of its
   * view array, which holds the root.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText paidAmountPaidEdt;

  @NonNull
  public final EditText paidConfirmContactNoEdt;

  @NonNull
  public final LinearLayout paidConfirmContactNoLay;

  @NonNull
  public final EditText paidConfirmEmailEdt;

  @NonNull
  public final LinearLayout paidConfirmEmailLay;

  @NonNull
  public final LinearLayout paidDetailsLay;

  @NonNull
  public final LinearLayout paidLay;

  @NonNull
  public final EditText pincodeEdt;

  @NonNull
  public final EditText processTypeEdt;

  @NonNull
  public final EditText productName1Edt;

  @NonNull
  public final EditText remarkEdt;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout uiSaveCancel;

  @NonNull
  public final EditText uniqueCodeEdt;

  @NonNull
  public final EditText visitTypeEdt;

  /**
   * Takes every view as a separate argument, in the same alphabetical order as the fields, and
   * assigns each to its final field. Arguments match by position only, so swapping two of the same
   * type, such as two EditTexts, would compile and bind the wrong view. _localFieldCount tells
   * ViewDataBinding how many observable fields to track; the subclass passes 0.
   */
  protected FinanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ViewColorPickerHelper, LinearLayout addFoundDispositionLay, Spinner addFoundDispositionSpn,
      LinearLayout addFoundLay, LinearLayout addFoundSubDispositionLay,
      Spinner addFoundSubDispositionSpn, Spinner addStatusSpinner, TextView addressTxt,
      EditText alreadyPaidAmountPaidEdt, EditText alreadyPaidConfirmContactNoEdt,
      LinearLayout alreadyPaidConfirmContactNoLay, EditText alreadyPaidConfirmEmailEdt,
      LinearLayout alreadyPaidConfirmEmailLay, LinearLayout alreadyPaidDetailsLay,
      LinearLayout alreadyPaidLay, EditText alreadyPaidReceiptNumbersTransactionIdEdt,
      TextView altContactNoTxt, EditText bankNameEdt, Button cancelBtn, Button captureImageBtn,
      HorizontalScrollView captureImageHorLay, LinearLayout captureImageLay,
      EditText capturedLandmarkEdt, EditText caseDateEdt, EditText caseIdEdt,
      EditText caseRemarkEdt, EditText caseTypeEdt, TextView contactNoTxt, EditText customerNameEdt,
      LinearLayout dispositionLayout, EditText emailEdt, LinearLayout followUpDispDetailsLay,
      LinearLayout followUpLay, EditText followUpNextVisitTimeEdt, LinearLayout linear,
      EditText paidAmountPaidEdt, EditText paidConfirmContactNoEdt,
      LinearLayout paidConfirmContactNoLay, EditText paidConfirmEmailEdt,
      LinearLayout paidConfirmEmailLay, LinearLayout paidDetailsLay, LinearLayout paidLay,
      EditText pincodeEdt, EditText processTypeEdt, EditText productName1Edt, EditText remarkEdt,
      Button saveBtn, ScrollView scrollView, RelativeLayout uiSaveCancel, EditText uniqueCodeEdt,
      EditText visitTypeEdt) {
    // super must run first, so the root and component are recorded before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.addFoundDispositionLay = addFoundDispositionLay;
    this.addFoundDispositionSpn = addFoundDispositionSpn;
    this.addFoundLay = addFoundLay;
    this.addFoundSubDispositionLay = addFoundSubDispositionLay;
    this.addFoundSubDispositionSpn = addFoundSubDispositionSpn;
    this.addStatusSpinner = addStatusSpinner;
    this.addressTxt = addressTxt;
    this.alreadyPaidAmountPaidEdt = alreadyPaidAmountPaidEdt;
    this.alreadyPaidConfirmContactNoEdt = alreadyPaidConfirmContactNoEdt;
    this.alreadyPaidConfirmContactNoLay = alreadyPaidConfirmContactNoLay;
    this.alreadyPaidConfirmEmailEdt = alreadyPaidConfirmEmailEdt;
    this.alreadyPaidConfirmEmailLay = alreadyPaidConfirmEmailLay;
    this.alreadyPaidDetailsLay = alreadyPaidDetailsLay;
    this.alreadyPaidLay = alreadyPaidLay;
    this.alreadyPaidReceiptNumbersTransactionIdEdt = alreadyPaidReceiptNumbersTransactionIdEdt;
    this.altContactNoTxt = altContactNoTxt;
    this.bankNameEdt = bankNameEdt;
    this.cancelBtn = cancelBtn;
    this.captureImageBtn = captureImageBtn;
    this.captureImageHorLay = captureImageHorLay;
    this.captureImageLay = captureImageLay;
    this.capturedLandmarkEdt = capturedLandmarkEdt;
    this.caseDateEdt = caseDateEdt;
    this.caseIdEdt = caseIdEdt;
    this.caseRemarkEdt = caseRemarkEdt;
    this.caseTypeEdt = caseTypeEdt;
    this.contactNoTxt = contactNoTxt;
    this.customerNameEdt = customerNameEdt;
    this.dispositionLayout = dispositionLayout;
    this.emailEdt = emailEdt;
    this.followUpDispDetailsLay = followUpDispDetailsLay;
    this.followUpLay = followUpLay;
    this.followUpNextVisitTimeEdt = followUpNextVisitTimeEdt;
    this.linear = linear;
    this.paidAmountPaidEdt = paidAmountPaidEdt;
    this.paidConfirmContactNoEdt = paidConfirmContactNoEdt;
    this.paidConfirmContactNoLay = paidConfirmContactNoLay;
    this.paidConfirmEmailEdt = paidConfirmEmailEdt;
    this.paidConfirmEmailLay = paidConfirmEmailLay;
    this.paidDetailsLay = paidDetailsLay;
    this.paidLay = paidLay;
    this.pincodeEdt = pincodeEdt;
    this.processTypeEdt = processTypeEdt;
    this.productName1Edt = productName1Edt;
    this.remarkEdt = remarkEdt;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.uiSaveCancel = uiSaveCancel;
    this.uniqueCodeEdt = uniqueCodeEdt;
    this.visitTypeEdt = visitTypeEdt;
  }

  /**
   * Inflates R.layout.finance_detail with the default binding component. With attachToRoot true
   * the new tree is added to root; with false, root only supplies layout parameters; a null root
   * gives neither.
   */
  @NonNull
  public static FinanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here. inflateInternal inflates the layout and returns the
   * binding typed as FinanceDetailBinding, and a component passed in replaces the default one.
   */
  @Deprecated
  @NonNull
  public static FinanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinanceDetailBinding>inflateInternal(inflater, R.layout.finance_detail, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree with no parent, so the caller must add the binding's root view to a
   * container itself.
   */
  @NonNull
  public static FinanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no layout parameters from a
    // container until it is added somewhere.
    return ViewDataBinding.<FinanceDetailBinding>inflateInternal(inflater, R.layout.finance_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from finance_detail, for example one set with
   * setContentView, using the default component.
   */
  public static FinanceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinanceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the cast narrows it to
    // this type. The view passed in must be the root of a finance_detail tree.
    return (FinanceDetailBinding)bind(component, view, R.layout.finance_detail);
  }
}
