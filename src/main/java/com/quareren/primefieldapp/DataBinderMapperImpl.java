/*
 * Maps layout resource ids to binding objects for four layouts and maps tag strings back to layout
 * ids. A layout id is first turned into a local index from 1 to 4 through a table filled in a
 * static block. The root view's tag must then equal that layout's expected tag string before the
 * matching binding class is built. Layouts this mapper does not know give null, and unknown tags
 * give 0. collectDependencies adds the library's base-adapters mapper.
 */
package com.quareren.primefieldapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.primefieldapp.databinding.CollectionCallingDetailBindingImpl;
import com.quareren.primefieldapp.databinding.FinanceDetailBindingImpl;
import com.quareren.primefieldapp.databinding.FinanceListItemBindingImpl;
import com.quareren.primefieldapp.databinding.InvoiceCallHistoryListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COLLECTIONCALLINGDETAIL = 1;

  private static final int LAYOUT_FINANCEDETAIL = 2;

  private static final int LAYOUT_FINANCELISTITEM = 3;

  private static final int LAYOUT_INVOICECALLHISTORYLIST = 4;

  /**
   * Keyed by layout resource id. SparseIntArray.get returns 0 for a missing key, so the local
   * indexes start at 1 to keep 0 free to mean "unknown".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_calling_detail, LAYOUT_COLLECTIONCALLINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finance_detail, LAYOUT_FINANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finance_list_item, LAYOUT_FINANCELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_call_history_list, LAYOUT_INVOICECALLHISTORYLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout missing from the table gives 0, skips the switch and reaches the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a view without a tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COLLECTIONCALLINGDETAIL: {
          // Only the "_0" tag variant is accepted for each layout. For example, a finance_detail
          // view with any other tag throws IllegalArgumentException instead of returning null.
          if("layout/collection_calling_detail_0".equals(tag)) {
            return new CollectionCallingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_calling_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FINANCEDETAIL: {
          if("layout/finance_detail_0".equals(tag)) {
            return new FinanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FINANCELISTITEM: {
          if("layout/finance_list_item_0".equals(tag)) {
            return new FinanceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finance_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICECALLHISTORYLIST: {
          if("layout/invoice_call_history_list_0".equals(tag)) {
            return new InvoiceCallHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_call_history_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table, because each of the four known indexes either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only checks that views[0] has a tag. It returns null in
    // every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value used elsewhere here to mean "no layout".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized only on first access, so these tables are filled the
   * first time they are used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to layout resource id, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/collection_calling_detail_0", R.layout.collection_calling_detail);
      sKeys.put("layout/finance_detail_0", R.layout.finance_detail);
      sKeys.put("layout/finance_list_item_0", R.layout.finance_list_item);
      sKeys.put("layout/invoice_call_history_list_0", R.layout.invoice_call_history_list);
    }
  }
}
