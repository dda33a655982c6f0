/*
 * Lists subscriber records in a list widget with name, installation address and allocation date,
 * and narrows them by name. The adapter holds the caller's list as its live data and a private
 * copy as the full set. filter empties the live list, refills it from that copy, and notifies the
 * widget to redraw, and getView recycles rows through a holder in the view tag.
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
import com.quareren.primefieldapp.model.TataSkyModel;
import com.quareren.primefieldapp.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class TataSkyCustListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<TataSkyModel> customerList = new ArrayList<TataSkyModel>();
    /**
     * Taken once from the constructor argument. An empty query in filter copies all of it back
     * into the live list.
     */
    private ArrayList<TataSkyModel> arraylist;

    public TataSkyCustListAdapter(Context context, ArrayList<TataSkyModel> list) {
        this.context = context;
        this.customerList = list;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<TataSkyModel>();
        this.arraylist.addAll(customerList);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final TataSkyModel customer = customerList.get(position);
        ViewHolder view;
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The holder lookup runs only for a new row. Later reuses fetch the same holder from the
        // tag, so the tag must always hold a ViewHolder.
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

            view.name.setText(customer.getName());
            // Rows take the installation address, not a billing one. Empty or null leaves the text
            // blank, overwriting any text from a reused row.
            if (!TextUtils.isEmpty(customer.getInstallation_Address())) {
                address = address + customer.getInstallation_Address();
            }
            view.address.setText(address);
            String dueDate = "";
            // Any exception from the date helper skips setText, so the reused row keeps its old
            // date.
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

    public TataSkyModel getItem(int position) {
        return customerList.get(position);
    }

    public long getItemId(int position) {
        return customerList.get(position).getId();
    }


    // Filters the list by customer name
    public void filter(String charText) {
        // Default-locale lower-casing of both sides makes the substring match ignore case. A null
        // query throws.
        charText = charText.toLowerCase(Locale.getDefault());
        customerList.clear();
        if (charText.length() == 0) {
            customerList.addAll(arraylist);

        } else {

            for (TataSkyModel obj : arraylist) {
                // The match uses getName, the same field shown in the row. A null name throws and
                // stops the rebuild midway.
                if (obj.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    customerList.add(obj);
                }
            }
        }
        notifyDataSetChanged();
    }

}
