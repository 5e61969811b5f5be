package com.zalbevik.app.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.util.Calendar;

/**
 * Date dialog limited to today through seven days ahead; after a date is set, a time picker
 * follows.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this, year, month, day);
        // The minimum is the current instant, so earlier days are disabled. The maximum adds one
        // week.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // Allow picking up to one week ahead
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + DateUtils.WEEK_IN_MILLIS);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Log.d("DATEPICKER","Year: "+year+", month: "+month+", day: "+day);
        // Opens in 24-hour clock mode, preset to 12:00.
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setHour(12)
                .setMinute(0)
                .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .build();
        picker.addOnPositiveButtonClickListener(view -> {
            Log.d("DATEPICKER","Hour: "+picker.getHour()+", minute: "+picker.getMinute());
        });
        // Shown by the parent manager: the date dialog's dismissal removes this fragment and with
        // it any child.
        picker.show(getParentFragmentManager(), "time");
    }
}
