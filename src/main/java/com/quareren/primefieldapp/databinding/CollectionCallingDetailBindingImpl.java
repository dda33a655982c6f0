/*
 * Builds the concrete binding for the collection_calling_detail layout by finding each view by id
 * and handing it to the abstract parent. A static table maps each view id to a slot number. The
 * public constructor has mapBindings walk the root's tree and fill a 48-slot array, and the
 * private constructor casts each slot and passes it on. No variables or observed fields exist
 * here, so the dirty-flag cycle only records that a rebind is pending, and executeBindings clears
 * it without changing any view. mDirtyFlags is shared state guarded by the lock on this.
 */
package com.quareren.primefieldapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.primefieldapp.R;

public class CollectionCallingDetailBindingImpl extends CollectionCallingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 47; slot 0 is not
     * listed because it holds the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ui_SaveCancel, 1);
        sViewsWithIds.put(R.id.ViewColorPickerHelper, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.save_btn, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.acc_no_edt, 6);
        sViewsWithIds.put(R.id.del_no_txt, 7);
        sViewsWithIds.put(R.id.customer_name_edt, 8);
        sViewsWithIds.put(R.id.company_name_edt, 9);
        sViewsWithIds.put(R.id.address_txt, 10);
        sViewsWithIds.put(R.id.email_edt, 11);
        sViewsWithIds.put(R.id.pin_edt, 12);
        sViewsWithIds.put(R.id.alt_no_txt, 13);
        sViewsWithIds.put(R.id.bill_cycle_edt, 14);
        sViewsWithIds.put(R.id.segment_edt, 15);
        sViewsWithIds.put(R.id.product_edt, 16);
        sViewsWithIds.put(R.id.status_edt, 17);
        sViewsWithIds.put(R.id.del_count_edt, 18);
        sViewsWithIds.put(R.id.net_bal_edt, 19);
        sViewsWithIds.put(R.id.alert_for_fos_edt, 20);
        sViewsWithIds.put(R.id.invoice_call_history_lay, 21);
        sViewsWithIds.put(R.id.lineV2, 22);
        sViewsWithIds.put(R.id.invoice_btn, 23);
        sViewsWithIds.put(R.id.call_history_btn, 24);
        sViewsWithIds.put(R.id.disposition_layout, 25);
        sViewsWithIds.put(R.id.call_status_spn, 26);
        sViewsWithIds.put(R.id.add_found_lay, 27);
        sViewsWithIds.put(R.id.disposition_lay, 28);
        sViewsWithIds.put(R.id.disposition_spn, 29);
        sViewsWithIds.put(R.id.sub_disposition_lay, 30);
        sViewsWithIds.put(R.id.sub_disposition_spn, 31);
        sViewsWithIds.put(R.id.disposition_date_lay, 32);
        sViewsWithIds.put(R.id.disposition_date_edt, 33);
        sViewsWithIds.put(R.id.remark_edt, 34);
        sViewsWithIds.put(R.id.cap_name_lay, 35);
        sViewsWithIds.put(R.id.cap_name_edt, 36);
        sViewsWithIds.put(R.id.cap_alt_no_lay, 37);
        sViewsWithIds.put(R.id.cap_alt_no_edt, 38);
        sViewsWithIds.put(R.id.cap_email_lay, 39);
        sViewsWithIds.put(R.id.cap_email_edt, 40);
        sViewsWithIds.put(R.id.select_file_btn_lay, 41);
        sViewsWithIds.put(R.id.select_file_btn, 42);
        sViewsWithIds.put(R.id.select_file_hor_lay, 43);
        sViewsWithIds.put(R.id.select_file_lay, 44);
        sViewsWithIds.put(R.id.select_audio_file_btn_lay, 45);
        sViewsWithIds.put(R.id.select_audio_file_btn, 46);
        sViewsWithIds.put(R.id.capture_audio_lay, 47);
    }

    public CollectionCallingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is one more than the highest slot, 47, so slots 0 through 47 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private CollectionCallingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which tracks nothing. Each cast pairs a
        // slot with a parent parameter in alphabetical field order. For example, R.id.save_btn
        // maps to slot 4, so bindings[4] becomes saveBtn, while slot 0, the root, becomes linear.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.Button) bindings[24]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.EditText) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.EditText) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[34]
            , (android.widget.Button) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.Button) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.Button) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.HorizontalScrollView) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the root's plain tag now that mapBindings has used it to place the root in slot
        // 0.
        this.linear.setTag(null);
        // Stores this binding on the root view so the runtime can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds the lock on this, so flags set here and
        // cleared in executeBindings do not interleave.
        synchronized(this) {
                // One bit suffices because there are no variables to track separately; any nonzero
                // value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the parent, no field is observed, so a change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags into a local and zeroes them under the lock; after this,
        // hasPendingBindings returns false, and no view is changed here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
