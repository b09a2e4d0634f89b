// Stand-in for Android-PickerView (UI widget, not served): only the members this app calls.
// Wheels for year, month, day, hour, minute and second (ids year, month, day, hour, min, second in a given
// layout), kept within the range given: each wheel lists the values its higher wheels allow.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar startDate;
    private final Calendar endDate;
    /** The chosen value of each field, months from 0 as in Calendar. */
    private final int[] values = new int[FIELDS.length];
    /** The value each wheel's first item stands for. */
    private final int[] firstValues = new int[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options, "year", "month", "day", "hour", "min", "second");
        startDate = options.startDate != null ? options.startDate : dateOf(1900, 0, 1, 0, 0, 0);
        endDate = options.endDate != null ? options.endDate : dateOf(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = date.get(FIELDS[i]);
            if (wheels[i] != null) {
                wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setOnItemSelectedListener(index -> {
                    readWheels();
                    fillWheels();
                });
            }
        }
        fillWheels();
        bindCustomLayout();
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private void readWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                values[i] = firstValues[i] + wheels[i].getCurrentItem();
            }
        }
    }

    /** Clamps every value into what the range and the values above it allow, and lists them on the wheels. */
    private void fillWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            // Day 1 of the chosen month gives that month's length.
            Calendar chosen = dateOf(values[0], i > 1 ? values[1] : 0, 1, 0, 0, 0);
            int min = i == 0 ? startDate.get(Calendar.YEAR) : chosen.getActualMinimum(FIELDS[i]);
            int max = i == 0 ? endDate.get(Calendar.YEAR) : chosen.getActualMaximum(FIELDS[i]);
            if (atStart) {
                min = Math.max(min, startDate.get(FIELDS[i]));
            }
            if (atEnd) {
                max = Math.min(max, endDate.get(FIELDS[i]));
            }
            values[i] = Math.max(min, Math.min(values[i], max));
            firstValues[i] = min;
            atStart = atStart && values[i] == startDate.get(FIELDS[i]);
            atEnd = atEnd && values[i] == endDate.get(FIELDS[i]);
            if (wheels[i] != null) {
                List<Integer> items = new ArrayList<>();
                for (int value = min; value <= max; value++) {
                    items.add(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(values[i] - min);
            }
        }
    }

    @Override
    public void returnData() {
        readWheels();
        options.timeSelectListener.onTimeSelect(
                dateOf(values[0], values[1], values[2], values[3], values[4], values[5]).getTime(), contentView);
    }
}
