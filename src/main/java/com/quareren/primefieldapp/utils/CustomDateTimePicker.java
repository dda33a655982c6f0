package com.quareren.primefieldapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date-and-time dialog: a DatePicker and a TimePicker (one shown at a time, switched with the
 * Date / Time buttons at the top) with Cancel and Set buttons, all built in code.
 * Set passes the chosen moment (seconds 0) to ICustomDateTimeListener.onSet; Cancel or back
 * calls onCancel.
 */
public class CustomDateTimePicker {

    public interface ICustomDateTimeListener {
        /**
         * @param monthNumber   0-based month (Calendar.MONTH)
         * @param date          day of month
         * @param hour24        0-23
         * @param hour12        1-12
         * @param AM_PM         "AM" or "PM"
         */
        void onSet(Dialog dialog, Calendar calendarSelected, Date dateSelected, int year, String monthFullName,
                   String monthShortName, int monthNumber, int date, String weekDayFullName,
                   String weekDayShortName, int hour24, int hour12, int min, int sec, String AM_PM);

        void onCancel();
    }

    private Activity activity;
    private ICustomDateTimeListener iCustomDateTimeListener;
    private Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Button btnDate, btnTime;
    private boolean is24HourView = true;
    private Calendar calendarDate = Calendar.getInstance();

    public CustomDateTimePicker(Activity activity, ICustomDateTimeListener customDateTimeListener) {
        this.activity = activity;
        this.iCustomDateTimeListener = customDateTimeListener;
    }

    /** Whether the time picker shows 24-hour (true) or AM/PM (false) hours. */
    public void set24HourFormat(boolean is24HourFormat) {
        this.is24HourView = is24HourFormat;
        if (timePicker != null) {
            timePicker.setIs24HourView(is24HourFormat);
        }
    }

    /** The date and time the pickers start at. */
    public void setDate(Calendar calendar) {
        if (calendar != null) {
            this.calendarDate = (Calendar) calendar.clone();
        }
    }

    /** Builds and shows the dialog with the pickers at the date set by setDate. */
    public void showDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView());
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (iCustomDateTimeListener != null) {
                    iCustomDateTimeListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(8);
        root.setPadding(padding, padding, padding, padding);

        // Date / Time switch
        LinearLayout switchLay = new LinearLayout(activity);
        switchLay.setOrientation(LinearLayout.HORIZONTAL);
        btnDate = new Button(activity);
        btnDate.setText("Date");
        btnTime = new Button(activity);
        btnTime.setText("Time");
        switchLay.addView(btnDate, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        switchLay.addView(btnTime, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(switchLay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Pickers
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout pickerLay = new LinearLayout(activity);
        pickerLay.setOrientation(LinearLayout.VERTICAL);
        pickerLay.setGravity(Gravity.CENTER_HORIZONTAL);

        datePicker = new DatePicker(activity);
        datePicker.init(calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH),
                calendarDate.get(Calendar.DAY_OF_MONTH), null);

        timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(is24HourView);
        setTimePickerTime(calendarDate.get(Calendar.HOUR_OF_DAY), calendarDate.get(Calendar.MINUTE));
        timePicker.setVisibility(View.GONE);

        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        pickerLay.addView(datePicker, pickerParams);
        pickerLay.addView(timePicker, new LinearLayout.LayoutParams(pickerParams));
        scrollView.addView(pickerLay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Cancel / Set
        LinearLayout buttonLay = new LinearLayout(activity);
        buttonLay.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(activity);
        btnCancel.setText("Cancel");
        Button btnSet = new Button(activity);
        btnSet.setText("Set");
        buttonLay.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttonLay.addView(btnSet, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttonLay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(true);
            }
        });
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(false);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCustomDateTimeListener != null) {
                    iCustomDateTimeListener.onCancel();
                }
                dialog.dismiss();
            }
        });
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetClicked();
            }
        });
        showDatePicker(true);
        return root;
    }

    private void showDatePicker(boolean showDate) {
        datePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(showDate ? View.GONE : View.VISIBLE);
        btnDate.setEnabled(!showDate);
        btnTime.setEnabled(showDate);
    }

    private void onSetClicked() {
        datePicker.clearFocus();
        timePicker.clearFocus();

        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                getTimePickerHour(), getTimePickerMinute(), 0);
        calendarDate = (Calendar) selected.clone();

        if (iCustomDateTimeListener != null) {
            int hour24 = selected.get(Calendar.HOUR_OF_DAY);
            int hour12 = selected.get(Calendar.HOUR);
            if (hour12 == 0) {
                hour12 = 12;
            }
            String amPm = hour24 < 12 ? "AM" : "PM";
            iCustomDateTimeListener.onSet(dialog, selected, selected.getTime(),
                    selected.get(Calendar.YEAR),
                    new SimpleDateFormat("MMMM", Locale.ENGLISH).format(selected.getTime()),
                    new SimpleDateFormat("MMM", Locale.ENGLISH).format(selected.getTime()),
                    selected.get(Calendar.MONTH),
                    selected.get(Calendar.DAY_OF_MONTH),
                    new SimpleDateFormat("EEEE", Locale.ENGLISH).format(selected.getTime()),
                    new SimpleDateFormat("EEE", Locale.ENGLISH).format(selected.getTime()),
                    hour24, hour12,
                    selected.get(Calendar.MINUTE),
                    selected.get(Calendar.SECOND),
                    amPm);
        }
        dialog.dismiss();
    }

    @SuppressWarnings("deprecation")
    private void setTimePickerTime(int hour, int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
    }

    @SuppressWarnings("deprecation")
    private int getTimePickerHour() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getHour();
        }
        return timePicker.getCurrentHour();
    }

    @SuppressWarnings("deprecation")
    private int getTimePickerMinute() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getMinute();
        }
        return timePicker.getCurrentMinute();
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /** Two-digit zero padding for date parts: 5 -> "05", 12 -> "12". */
    public static String pad(int value) {
        if (value >= 0 && value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }
}
