/*
 * Shows either the invoices or the call history stored locally for one account, chosen by the
 * "Title" extra. onCreate reads the title and account number from the intent, puts the title on
 * the toolbar and calls one of two builders. A title that matches neither builder leaves the
 * content unfilled. Each builder reads rows for the account from the local collection-calling
 * tables and inflates one item view for each non-null row. It adds these views to a container
 * inside a scroll view, or shows the empty text when no rows come back. Timestamps are reformatted
 * for display, and a tapped invoice link opens in an external viewer.
 */
package com.quareren.primefieldapp.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.database.CollectionCallingDatabaseUtils;
import com.quareren.primefieldapp.databinding.InvoiceCallHistoryListBinding;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.responsemodel.GetCollectionCallingDataResponseModel;

import java.util.ArrayList;

public class InvoiceCallHistoryListActivity extends AppCompatActivity {
    InvoiceCallHistoryListBinding binding;
    /**
     * The empty defaults cover an intent that carries no extras at all.
     */
    String title = "", accountNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.invoice_call_history_list);
        try {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                title = extra.getString("Title");
                accountNo = extra.getString("AccountNumber");
            }
            Toolbar toolbar = (Toolbar) findViewById(R.id.app_toolbar);
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);

            // The comparison ignores case, so "invoices" also selects the invoice list.
            if (title.equalsIgnoreCase("Invoices")) {
                displayInvoicesList(accountNo);
            } else if (title.equalsIgnoreCase("Call History")) {
                displayCallHistoryList(accountNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home button uses the same path as the back key, which only finishes this
        // screen.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayInvoicesList(String accountNo) {
        ArrayList<GetCollectionCallingDataResponseModel.Data.Invoices> invoicesList = CollectionCallingDatabaseUtils.getInvoiceByAccountNumber(this, accountNo);
        // The empty text and the scroll view are switched together, so only one of them is
        // visible.
        if (invoicesList.size() > 0) {
            View invoiceListItemView;
            binding.invoiceCallhistoryListEmptyText.setVisibility(View.GONE);
            binding.invoiceCallhistoryScrollView.setVisibility(View.VISIBLE);
            for (int i = 0; i < invoicesList.size(); i++) {
                // The parent is null, so the layout_ attributes on the item's root view are not
                // read during inflation.
                invoiceListItemView = LayoutInflater.from(this).inflate(R.layout.invoice_list_item, null);

                // Declared final so that the click listener below can read the link when it is
                // tapped.
                final GetCollectionCallingDataResponseModel.Data.Invoices invoices = invoicesList.get(i);
                // Null entries are skipped, so the container can hold fewer rows than the list
                // size.
                if (invoices != null) {
                    TextView accountNOText = (TextView) invoiceListItemView.findViewById(R.id.invoice_item_account_no_text);
                    TextView invoiceNoText = (TextView) invoiceListItemView.findViewById(R.id.invoice_item_invoice_no_text);
                    TextView invoiceDateText = (TextView) invoiceListItemView.findViewById(R.id.invoice_item_invoice_date_text);
                    TextView invoiceAmtText = (TextView) invoiceListItemView.findViewById(R.id.invoice_item_invoice_amt_text);
                    TextView outStdAsOndateText = (TextView) invoiceListItemView.findViewById(R.id.invoice_item_outstdasondate_text);
                    TextView invoiceLinkTextView = (TextView) invoiceListItemView.findViewById(R.id.invoice_item_link_text);

                    // An empty field leaves the item layout's own text in place rather than
                    // showing a bare label.
                    if (!TextUtils.isEmpty(invoices.getAccountNumber())) {
                        accountNOText.setText("Account No - " + invoices.getAccountNumber());
                    }
                    if (!TextUtils.isEmpty(invoices.getInvoiceNumber())) {
                        invoiceNoText.setText("Invoice No. - " + invoices.getInvoiceNumber());
                    }
                    if (!TextUtils.isEmpty(invoices.getInvoiceDate())) {
                        // Converts the stored pattern, date and time with a literal T, into day,
                        // short month name and year. The time is dropped.
                        invoiceDateText.setText("Invoice Date - " + Utils.changeDateFormat(invoices.getInvoiceDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
                    }
                    // The amount and the balance are written even when empty, unlike the guarded
                    // fields above.
                    invoiceAmtText.setText("Invoice Amount - " + invoices.getInvoiceAmt());
                    outStdAsOndateText.setText("Invoice O/s balance - " + invoices.getOutStdAsOndate());
                    if (!TextUtils.isEmpty(invoices.getInvoiceLink())) {
                        // The blue colour, underline and click handler are added only when the
                        // invoice has a link.
                        invoiceLinkTextView.setTextColor(getColor(R.color.blue));
                        invoiceLinkTextView.setPaintFlags(invoiceLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        invoiceLinkTextView.setText(invoices.getInvoiceLink());
                        invoiceLinkTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Opens the link with ACTION_VIEW. If no app can handle it,
                                    // startActivity throws and the exception is caught below.
                                    Intent opn = new Intent(Intent.ACTION_VIEW, Uri.parse(invoices.getInvoiceLink()));
                                    startActivity(opn);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    // Items are added in the order the database returned them.
                    binding.invoiceCallhistoryListView.addView(invoiceListItemView);
                }
            }
        } else {
            binding.invoiceCallhistoryListEmptyText.setVisibility(View.VISIBLE);
            binding.invoiceCallhistoryScrollView.setVisibility(View.GONE);
        }
    }

    private void displayCallHistoryList(String accountNo) {

        // Uses the same build-or-empty pattern as the invoice list, with the call-history item
        // layout.
        ArrayList<GetCollectionCallingDataResponseModel.Data.CallHistory> callHistoryList = CollectionCallingDatabaseUtils.getCallHistoryByAccountNumber(this, accountNo);
        if (callHistoryList.size() > 0) {
            binding.invoiceCallhistoryListEmptyText.setVisibility(View.GONE);
            binding.invoiceCallhistoryScrollView.setVisibility(View.VISIBLE);
            View callHistoryItemview;
            for (int i = 0; i < callHistoryList.size(); i++) {
                callHistoryItemview = LayoutInflater.from(this).inflate(R.layout.call_history_list_item, null);

                GetCollectionCallingDataResponseModel.Data.CallHistory callHistory = callHistoryList.get(i);
                if (callHistory != null) {
                    TextView accountNoText = (TextView) callHistoryItemview.findViewById(R.id.call_history_item_account_no_text);
                    TextView dispositionText = (TextView) callHistoryItemview.findViewById(R.id.call_history_item_disposition_text);
                    TextView subDispositionText = (TextView) callHistoryItemview.findViewById(R.id.call_history_item_sub_disposition_text);
                    TextView ptpDateText = (TextView) callHistoryItemview.findViewById(R.id.call_history_item_ptp_date_text);
                    TextView calledOnText = (TextView) callHistoryItemview.findViewById(R.id.call_history_item_called_on_text);
                    TextView remarksText = (TextView) callHistoryItemview.findViewById(R.id.call_history_item_remarks_text);

                    if (!TextUtils.isEmpty(callHistory.getAccountNumber())) {
                        accountNoText.setText("Account No - " + callHistory.getAccountNumber());
                    }
                    if (!TextUtils.isEmpty(callHistory.getDisposition())) {
                        dispositionText.setText("Disposition - " + callHistory.getDisposition());
                    }
                    if (!TextUtils.isEmpty(callHistory.getSubDisposition())) {
                        subDispositionText.setText("Sub Disposition - " + callHistory.getSubDisposition());
                    }
                    if (!TextUtils.isEmpty(callHistory.getPtpDate())) {
                        // PTP and called-on times keep the hour, minutes and AM/PM, unlike the
                        // invoice date.
                        ptpDateText.setText("PTP Date - " + Utils.changeDateFormat(callHistory.getPtpDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy hh:mm a"));
                    }
                    if (!TextUtils.isEmpty(callHistory.getCalledOn())) {
                        calledOnText.setText("Called On - " + Utils.changeDateFormat(callHistory.getCalledOn(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy hh:mm a"));
                    }
                    if (!TextUtils.isEmpty(callHistory.getAgentRemark())) {
                        remarksText.setText("Remarks - " + callHistory.getAgentRemark());
                    }


                    // Call-history items go into the same container that the invoice list uses.
                    binding.invoiceCallhistoryListView.addView(callHistoryItemview);
                }
            }
        } else {
            binding.invoiceCallhistoryListEmptyText.setVisibility(View.VISIBLE);
            binding.invoiceCallhistoryScrollView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Only finishes this screen without starting another, so the user returns to whichever
        // screen opened it.
        finish();
    }
}
