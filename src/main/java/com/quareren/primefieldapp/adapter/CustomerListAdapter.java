/*
 * Feeds pending collection records to a list widget, one row per record, and supports narrowing by
 * customer name. The live list is the same object the caller passed in, so filter, which clears it
 * and refills it from a private copy taken at construction, also changes the caller's list. After
 * each filter the widget is notified and redraws through getView, which reuses row views via a
 * holder kept in the view tag.
 */
package com.quareren.primefieldapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.model.TataCollectionPendingDataViewModel;
import com.quareren.primefieldapp.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class CustomerListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<TataCollectionPendingDataViewModel> customerList = new ArrayList<TataCollectionPendingDataViewModel>();
    /**
     * Snapshot of the records made when the adapter is built. It is the only source filter reads,
     * so it decides what an empty query brings back.
     */
    private ArrayList<TataCollectionPendingDataViewModel> arraylist;

    public CustomerListAdapter(Context context, ArrayList<TataCollectionPendingDataViewModel> list) {
        this.context = context;
        this.customerList = list;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<TataCollectionPendingDataViewModel>();
        this.arraylist.addAll(customerList);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final TataCollectionPendingDataViewModel customer = customerList.get(position);
        ViewHolder view;
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent and caching the found children in the tag means each
        // recycled row skips both steps on later calls.
        if (convertView == null) {
            view = new ViewHolder();
            convertView = inflator.inflate(R.layout.customer_list_view, null);
            view.name = convertView.findViewById(R.id.customer_list_view_customer_text);
            view.address = convertView.findViewById(R.id.customer_list_view_address_text);
            view.date = convertView.findViewById(R.id.customer_list_view_date_text);
            view.dateLayout = convertView.findViewById(R.id.customer_list_view_date_layout);

            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        try {
            String address = "";

            view.name.setText(customer.getCustomerName());
            // Null and empty addresses both leave the text empty, which also wipes an address left
            // over from a reused row.
            if (!TextUtils.isEmpty(customer.getAddress())) {
                address = address + customer.getAddress();
            }
            view.address.setText(address);
            String dueDate = "";
            // Whatever Utils returns for the allocation date is shown as is. An exception from it
            // is caught below and leaves the recycled row's old date in place.
            dueDate = Utils.getDateddMMMyyyyHHmmss(customer.getAllocationDate());
            view.date.setText(dueDate);

        } catch (Exception e) {

            e.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView name, address, date;
        LinearLayout dateLayout;
    }

    public int getCount() {
        return customerList.size();
    }

    public TataCollectionPendingDataViewModel getItem(int position) {
        return customerList.get(position);
    }

    public long getItemId(int position) {
        // The row id is the record's own id, not its position, so it stays with the record when
        // filtering moves it.
        return customerList.get(position).getId();
    }


    // Filters the list by customer name
    public void filter(String charText) {
        // The query is lower-cased once and each name per comparison, both in the default locale.
        // A null query throws before the list is touched.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means the list holds only what this call adds back.
        customerList.clear();
        if (charText.length() == 0) {
            customerList.addAll(arraylist);

        } else {

            for (TataCollectionPendingDataViewModel obj : arraylist) {
                if (obj.getCustomerName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    customerList.add(obj);
                }
            }
        }
        notifyDataSetChanged();
    }

}
