/*
 * Parses the start and end times into dates once, then builds a fresh dialog on each show, with a
 * DatePicker bounded by the parsed range and an optional 24-hour TimePicker. The Calendar selected
 * carries the clamped initial choice into the pickers. On OK, the pickers' values, not selected,
 * are formatted and handed to the listener. The setters take effect on the next show.
 */
package com.fenmero.rice.android.ui.mine.certification.widget.timepick;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog to pick a date (and, when shown, a time) between a start and an end time. The times it
 * is given are "yyyy-MM-dd HH:mm" with or without seconds; the chosen one goes to the listener as
 * "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {
    private final Context context;
    private final OnTimeSelectedListener listener;
    private final Date start;
    private final Date end;
    /**
     * Starts at the current time and keeps it until a given time parses.
     */
    private final Calendar selected = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop;
    private boolean showDate = true;
    public AlertDialog dialog;
    public DatePicker datePicker;
    public TimePicker timePicker;

    public CustomDatePicker(Context context, OnTimeSelectedListener listener, String startTime, String endTime) {
        this.context = context;
        this.listener = listener;
        this.start = parse(startTime);
        this.end = parse(endTime);
    }

    /**
     * Tries the longest pattern first: a string without seconds fails the first pattern and
     * matches the second, and a bare date matches the third at midnight. Null input throws inside
     * parse and is caught, so null or unparsable text gives null, and that bound is left open.
     */
    private static Date parse(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return null;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    /** Whether the wheels wrap around at their ends; the platform pickers here always stop. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Moves the selection to the time (kept within the range) for the next time it shows. */
    public void setSelectedTime(String time) {
        // An unparsable time leaves the selection as it was.
        Date date = parse(time);
        if (date != null) {
            // Clamps the time into the range: a time before start becomes start, and one after end
            // becomes end. An open bound clamps nothing.
            if (start != null && date.before(start)) {
                date = start;
            }
            if (end != null && date.after(end)) {
                date = end;
            }
            selected.setTime(date);
            // Only the date wheel of a dialog that already exists is moved here.
            if (datePicker != null) {
                datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    public void show(String time) {
        // Selecting first means selected is already clamped when the pickers are filled.
        setSelectedTime(time);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        if (start != null) {
            // The bounds are set before updateDate so the initial date lands inside them.
            datePicker.setMinDate(start.getTime());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTime());
        }
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // A hidden date wheel still supplies the date on OK, so the result keeps the selected
        // date.
        datePicker.setVisibility(showDate ? android.view.View.VISIBLE : android.view.View.GONE);
        content.addView(datePicker);
        if (showTime) {
            timePicker = new TimePicker(context);
            // setHour and setMinute need API level 23 or later.
            timePicker.setIs24HourView(true);
            timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(selected.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    // Any seconds left over from getInstance are dropped by the format. Without a
                    // time picker the hour and minute are 0, so the result ends in 00:00.
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker == null ? 0 : timePicker.getHour(), timePicker == null ? 0 : timePicker.getMinute());
                    listener.onTimeSelected(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(chosen.getTime()));
                })
                .create();
        dialog.show();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }
}
