/*
 * Builds the concrete binding for finance_detail by walking the inflated tree once and collecting
 * 51 views into an array indexed by a fixed id-to-slot table. It then hands each slot to the
 * abstract parent's constructor in field order. After construction it records itself on the root
 * view and schedules one rebind pass. A single dirty-flag word, guarded by the instance lock, is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings; since
 * executeBindings applies no values, a pass only resets the flags.
 */
package com.quareren.primefieldapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.primefieldapp.R;

public class FinanceDetailBindingImpl extends FinanceDetailBinding {

    /**
     * A null value tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 50 are assigned here and
        // slot 0 is left for the root, so a new id needs a fresh slot and a matching increase of
        // the array size given to mapBindings. Example: R.id.save_btn maps to 4, so the Button
        // carrying that id lands in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ui_SaveCancel, 1);
        sViewsWithIds.put(R.id.ViewColorPickerHelper, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.save_btn, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.process_type_edt, 6);
        sViewsWithIds.put(R.id.unique_code_edt, 7);
        sViewsWithIds.put(R.id.case_id_edt, 8);
        sViewsWithIds.put(R.id.case_date_edt, 9);
        sViewsWithIds.put(R.id.product_name_1_edt, 10);
        sViewsWithIds.put(R.id.bank_name_edt, 11);
        sViewsWithIds.put(R.id.customer_name_edt, 12);
        sViewsWithIds.put(R.id.address_txt, 13);
        sViewsWithIds.put(R.id.email_edt, 14);
        sViewsWithIds.put(R.id.pincode_edt, 15);
        sViewsWithIds.put(R.id.contact_no_txt, 16);
        sViewsWithIds.put(R.id.alt_contact_no_txt, 17);
        sViewsWithIds.put(R.id.visit_type_edt, 18);
        sViewsWithIds.put(R.id.case_type_edt, 19);
        sViewsWithIds.put(R.id.case_remark_edt, 20);
        sViewsWithIds.put(R.id.disposition_layout, 21);
        sViewsWithIds.put(R.id.add_status_spinner, 22);
        sViewsWithIds.put(R.id.add_found_lay, 23);
        sViewsWithIds.put(R.id.add_found_disposition_lay, 24);
        sViewsWithIds.put(R.id.add_found_disposition_spn, 25);
        sViewsWithIds.put(R.id.add_found_sub_disposition_lay, 26);
        sViewsWithIds.put(R.id.add_found_sub_disposition_spn, 27);
        sViewsWithIds.put(R.id.follow_up_lay, 28);
        sViewsWithIds.put(R.id.follow_up_disp_details_lay, 29);
        sViewsWithIds.put(R.id.follow_up_next_visit_time_edt, 30);
        sViewsWithIds.put(R.id.paid_lay, 31);
        sViewsWithIds.put(R.id.paid_details_lay, 32);
        sViewsWithIds.put(R.id.paid_amount_paid_edt, 33);
        sViewsWithIds.put(R.id.paid_confirm_email_lay, 34);
        sViewsWithIds.put(R.id.paid_confirm_email_edt, 35);
        sViewsWithIds.put(R.id.paid_confirm_contact_no_lay, 36);
        sViewsWithIds.put(R.id.paid_confirm_contact_no_edt, 37);
        sViewsWithIds.put(R.id.already_paid_lay, 38);
        sViewsWithIds.put(R.id.already_paid_details_lay, 39);
        sViewsWithIds.put(R.id.already_paid_amount_paid_edt, 40);
        sViewsWithIds.put(R.id.already_paid_receipt_numbers_transaction_id_edt, 41);
        sViewsWithIds.put(R.id.already_paid_confirm_email_lay, 42);
        sViewsWithIds.put(R.id.already_paid_confirm_email_edt, 43);
        sViewsWithIds.put(R.id.already_paid_confirm_contact_no_lay, 44);
        sViewsWithIds.put(R.id.already_paid_confirm_contact_no_edt, 45);
        sViewsWithIds.put(R.id.captured_landmark_edt, 46);
        sViewsWithIds.put(R.id.remark_edt, 47);
        sViewsWithIds.put(R.id.capture_image_btn, 48);
        sViewsWithIds.put(R.id.capture_image_hor_lay, 49);
        sViewsWithIds.put(R.id.capture_image_lay, 50);
    }

    public FinanceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose id appears in sViewsWithIds at its
        // mapped index in a 51-element array; 51 is one more than the highest slot, 50.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FinanceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so each one picks its slot by
        // index and casts it to the field's type. For example, ViewColorPickerHelper comes from
        // bindings[2] and linear from bindings[0], the root. Passing 0 as the local field count
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.EditText) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.EditText) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[48]
            , (android.widget.HorizontalScrollView) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.EditText) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.EditText) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[47]
            , (android.widget.Button) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[18]
            );
        // The root's tag is cleared first, and then setRootTag stores this binding on the root
        // view, so a later lookup from that view returns this instance.
        this.linear.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so a rebind pass is scheduled as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings swapping the flags out
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from invalidateAll until
            // executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId, so no value passed here reaches the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so every change notification is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a concurrent invalidateAll is
        // either seen by this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones value is set only after the parent constructor returns, and invalidateAll in
     * the constructor then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
