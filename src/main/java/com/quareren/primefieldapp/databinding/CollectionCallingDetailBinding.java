/*
 * Gives typed, non-null access to the views of the collection_calling_detail layout and creates
 * bindings for it. The static inflate methods inflate that layout through the data binding
 * runtime. The bind methods attach a binding to a view tree that is already inflated. Both return
 * an instance of a concrete subclass, whose constructor passes each view into this class's
 * constructor. Callers then read the public final fields to reach individual views. The overloads
 * without a component argument use the default binding component.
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
 * Abstract so that the runtime can supply the layout-specific subclass; the constructor is
 * protected, so outside code obtains instances through the static inflate and bind methods rather
 * than with new.
 */
public abstract class CollectionCallingDetailBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so a binding always points at the
   * views of the one tree it was built for, and re-inflating the layout needs a new binding.
   * ViewColorPickerHelper is typed as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final EditText accNoEdt;

  @NonNull
  public final LinearLayout addFoundLay;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final EditText alertForFosEdt;

  @NonNull
  public final TextView altNoTxt;

  @NonNull
  public final EditText billCycleEdt;

  @NonNull
  public final Button callHistoryBtn;

  @NonNull
  public final Spinner callStatusSpn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText capAltNoEdt;

  @NonNull
  public final LinearLayout capAltNoLay;

  @NonNull
  public final EditText capEmailEdt;

  @NonNull
  public final LinearLayout capEmailLay;

  @NonNull
  public final EditText capNameEdt;

  @NonNull
  public final LinearLayout capNameLay;

  @NonNull
  public final LinearLayout captureAudioLay;

  @NonNull
  public final EditText companyNameEdt;

  @NonNull
  public final EditText customerNameEdt;

  @NonNull
  public final EditText delCountEdt;

  @NonNull
  public final TextView delNoTxt;

  @NonNull
  public final EditText dispositionDateEdt;

  @NonNull
  public final LinearLayout dispositionDateLay;

  @NonNull
  public final LinearLayout dispositionLay;

  /**
   * Distinct from dispositionLay: the implementation fills the two from different ids,
   * disposition_layout and disposition_lay, so swapping them would target the wrong container.
   */
  @NonNull
  public final LinearLayout dispositionLayout;

  @NonNull
  public final Spinner dispositionSpn;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final Button invoiceBtn;

  @NonNull
  public final RelativeLayout invoiceCallHistoryLay;

  @NonNull
  public final View lineV2;

  /**
   * Holds the layout's root view: the implementation fills it from slot 0 of its binding array,
   * the slot kept for the root rather than for an id.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText netBalEdt;

  @NonNull
  public final EditText pinEdt;

  @NonNull
  public final EditText productEdt;

  @NonNull
  public final EditText remarkEdt;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText segmentEdt;

  @NonNull
  public final Button selectAudioFileBtn;

  @NonNull
  public final LinearLayout selectAudioFileBtnLay;

  @NonNull
  public final Button selectFileBtn;

  @NonNull
  public final LinearLayout selectFileBtnLay;

  @NonNull
  public final HorizontalScrollView selectFileHorLay;

  @NonNull
  public final LinearLayout selectFileLay;

  @NonNull
  public final EditText statusEdt;

  @NonNull
  public final LinearLayout subDispositionLay;

  @NonNull
  public final Spinner subDispositionSpn;

  @NonNull
  public final RelativeLayout uiSaveCancel;

  /**
   * Views arrive in alphabetical order of field names, not in layout order, so a subclass must
   * pass each argument in exactly this position. A swap compiles wherever the two types agree and
   * would then bind the wrong view. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected CollectionCallingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ViewColorPickerHelper, EditText accNoEdt, LinearLayout addFoundLay,
      TextView addressTxt, EditText alertForFosEdt, TextView altNoTxt, EditText billCycleEdt,
      Button callHistoryBtn, Spinner callStatusSpn, Button cancelBtn, EditText capAltNoEdt,
      LinearLayout capAltNoLay, EditText capEmailEdt, LinearLayout capEmailLay,
      EditText capNameEdt, LinearLayout capNameLay, LinearLayout captureAudioLay,
      EditText companyNameEdt, EditText customerNameEdt, EditText delCountEdt,
      TextView delNoTxt, EditText dispositionDateEdt, LinearLayout dispositionDateLay,
      LinearLayout dispositionLay, LinearLayout dispositionLayout, Spinner dispositionSpn,
      EditText emailEdt, Button invoiceBtn, RelativeLayout invoiceCallHistoryLay, View lineV2,
      LinearLayout linear, EditText netBalEdt, EditText pinEdt, EditText productEdt,
      EditText remarkEdt, Button saveBtn, ScrollView scrollView, EditText segmentEdt,
      Button selectAudioFileBtn, LinearLayout selectAudioFileBtnLay, Button selectFileBtn,
      LinearLayout selectFileBtnLay, HorizontalScrollView selectFileHorLay,
      LinearLayout selectFileLay, EditText statusEdt, LinearLayout subDispositionLay,
      Spinner subDispositionSpn, RelativeLayout uiSaveCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.accNoEdt = accNoEdt;
    this.addFoundLay = addFoundLay;
    this.addressTxt = addressTxt;
    this.alertForFosEdt = alertForFosEdt;
    this.altNoTxt = altNoTxt;
    this.billCycleEdt = billCycleEdt;
    this.callHistoryBtn = callHistoryBtn;
    this.callStatusSpn = callStatusSpn;
    this.cancelBtn = cancelBtn;
    this.capAltNoEdt = capAltNoEdt;
    this.capAltNoLay = capAltNoLay;
    this.capEmailEdt = capEmailEdt;
    this.capEmailLay = capEmailLay;
    this.capNameEdt = capNameEdt;
    this.capNameLay = capNameLay;
    this.captureAudioLay = captureAudioLay;
    this.companyNameEdt = companyNameEdt;
    this.customerNameEdt = customerNameEdt;
    this.delCountEdt = delCountEdt;
    this.delNoTxt = delNoTxt;
    this.dispositionDateEdt = dispositionDateEdt;
    this.dispositionDateLay = dispositionDateLay;
    this.dispositionLay = dispositionLay;
    this.dispositionLayout = dispositionLayout;
    this.dispositionSpn = dispositionSpn;
    this.emailEdt = emailEdt;
    this.invoiceBtn = invoiceBtn;
    this.invoiceCallHistoryLay = invoiceCallHistoryLay;
    this.lineV2 = lineV2;
    this.linear = linear;
    this.netBalEdt = netBalEdt;
    this.pinEdt = pinEdt;
    this.productEdt = productEdt;
    this.remarkEdt = remarkEdt;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.segmentEdt = segmentEdt;
    this.selectAudioFileBtn = selectAudioFileBtn;
    this.selectAudioFileBtnLay = selectAudioFileBtnLay;
    this.selectFileBtn = selectFileBtn;
    this.selectFileBtnLay = selectFileBtnLay;
    this.selectFileHorLay = selectFileHorLay;
    this.selectFileLay = selectFileLay;
    this.statusEdt = statusEdt;
    this.subDispositionLay = subDispositionLay;
    this.subDispositionSpn = subDispositionSpn;
    this.uiSaveCancel = uiSaveCancel;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true the new tree is added
   * to root; otherwise root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static CollectionCallingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionCallingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.collection_calling_detail and returns the binding the
    // runtime creates for it, typed through the type argument.
    return ViewDataBinding.<CollectionCallingDetailBinding>inflateInternal(inflater, R.layout.collection_calling_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionCallingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree with no parent: the delegate passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionCallingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollectionCallingDetailBinding>inflateInternal(inflater, R.layout.collection_calling_detail, null, false, component);
  }

  /**
   * Wraps an existing view, which should be the root of an inflated collection_calling_detail
   * layout, using the default component.
   */
  public static CollectionCallingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionCallingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns ViewDataBinding, so the cast narrows it; the layout id lets the
    // runtime pick the binding class for this layout.
    return (CollectionCallingDetailBinding)bind(component, view, R.layout.collection_calling_detail);
  }
}
