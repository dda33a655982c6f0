/*
 * Shows finance records in a list widget with customer, address, bank, first product and a short
 * allocation date, and narrows them by customer name. The adapter reads and mutates the caller's
 * list directly. It restores it from a copy taken at construction whenever filter runs, then
 * notifies the widget. getView reuses inflated rows through a holder held in each view's tag, so
 * every field must be rewritten on each call.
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
import com.quareren.primefieldapp.model.FinanceModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FinanceListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<FinanceModel> customerList = new ArrayList<FinanceModel>();
    /**
     * Full record set copied in the constructor and never changed afterwards. filter draws every
     * result from it.
     */
    private ArrayList<FinanceModel> arraylist;

    public FinanceListAdapter(Context context, ArrayList<FinanceModel> list) {
        this.context = context;
        this.customerList = list;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<FinanceModel>();
        this.arraylist.addAll(customerList);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final FinanceModel customer = customerList.get(position);
        ViewHolder view;
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a fresh row is inflated and has its children looked up. A recycled one hands back
        // its holder from the tag. The dateLayout field of the holder is left unset here.
        if (convertView == null) {
            view = new ViewHolder();
            convertView = inflator.inflate(R.layout.finance_list_item, null);
            view.customerNameText = convertView.findViewById(R.id.customer_name_text);
            view.addressText = convertView.findViewById(R.id.address_text);
            view.prod1Text = convertView.findViewById(R.id.prod1_text);
            view.dateText = convertView.findViewById(R.id.date_text);
            view.bankNameText = convertView.findViewById(R.id.bank_name_text);

            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed. The row is still returned, with fields not yet
        // written showing the previous record's values.
        try {
            String address = "";

            view.customerNameText.setText(customer.getCustomerName());
            if (!TextUtils.isEmpty(customer.getAddress())) {
                address = address + customer.getAddress();
            }
            view.addressText.setText(address);
            view.bankNameText.setText(customer.getBankName());
            view.prod1Text.setText(customer.getProductName1());
            // dueDate starts empty so a date that cannot be read shows as blank rather than as the
            // reused row's old date.
            String dueDate = "";
            SimpleDateFormat df = new SimpleDateFormat("dd MMM");
            // The input pattern expects the form yyyy-MM-dd'T'HH:mm:ss, and the output keeps only
            // two-digit day and short month name, such as dd MMM. Month names follow the default
            // locale.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                dueDate = df.format(input.parse(customer.getAllocationDate()));
                System.out.println(dueDate);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            view.dateText.setText(dueDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView customerNameText, addressText, prod1Text, dateText, bankNameText;
        LinearLayout dateLayout;
    }

    public int getCount() {
        return customerList.size();
    }

    public FinanceModel getItem(int position) {
        return customerList.get(position);
    }

    public long getItemId(int position) {
        return customerList.get(position).getId();
    }


    // Filters the list by customer name
    public void filter(String charText) {
        // A null query throws here. An empty query refills the whole set. Otherwise a record is
        // kept when its lower-cased name contains the lower-cased query.
        charText = charText.toLowerCase(Locale.getDefault());
        customerList.clear();
        if (charText.length() == 0) {
            customerList.addAll(arraylist);

        } else {

            for (FinanceModel obj : arraylist) {
                // A record with a null customer name throws here and ends the filter with the live
                // list half rebuilt.
                if (obj.getCustomerName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    customerList.add(obj);
                }
            }
        }
        notifyDataSetChanged();
    }

}
