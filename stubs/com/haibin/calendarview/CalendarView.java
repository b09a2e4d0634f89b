// Stand-in for haibin CalendarView (not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A month grid (starting on Sunday) with "‹" / "›" to change month. Days given as scheme dates are
 * marked; tapping a day selects it and reports it to the OnCalendarSelectListener.
 */
public class CalendarView extends LinearLayout {
    private static final int SCHEME_COLOR = Color.parseColor("#FFCC80");
    private static final int SELECTED_COLOR = Color.parseColor("#FF6D00");

    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    /**
     * This listener hears only taps on a day, always with isClick true, and onCalendarOutOfRange
     * is never called; the library also reports selections made by paging months, with isClick
     * false.
     */
    private OnCalendarSelectListener listener;
    private int year;
    private int month;
    private Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selected = day(year, month, today.get(java.util.Calendar.DAY_OF_MONTH));

        // The ‹ title › header row is built in here, though the library draws no such row; months
        // change only through these arrows, not by swiping as in the library.
        LinearLayout header = row();
        TextView previous = cell(header, "‹");
        title = cell(header, "");
        TextView next = cell(header, "›");
        previous.setOnClickListener(v -> changeMonth(-1));
        next.setOnClickListener(v -> changeMonth(1));
        LinearLayout week = row();
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            cell(week, name);
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final TextView cell = cell(line, "");
                cells[r * 7 + c] = cell;
                cell.setOnClickListener(v -> {
                    if (cell.getTag() != null) {
                        selected = (Calendar) cell.getTag();
                        showMonth();
                        if (listener != null) {
                            listener.onCalendarSelect(selected, true);
                        }
                    }
                });
            }
        }
        showMonth();
    }

    public void addSchemeDate(Map<String, Calendar> dates) {
        schemeDates.putAll(dates);
        showMonth();
    }

    public void clearSchemeDate() {
        schemeDates.clear();
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private void changeMonth(int step) {
        month += step;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        showMonth();
    }

    private void showMonth() {
        title.setText(String.format(Locale.CHINA, "%d年%d月", year, month));
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // The week here always starts on Sunday, since nothing sets a start day.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setActivated(false);
                cell.setSelected(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar calendar = day(year, month, d);
            boolean scheme = schemeDates.containsKey(calendar.toString());
            boolean isSelected = calendar.toString().equals(selected.toString());
            cell.setText(String.valueOf(d));
            cell.setTag(calendar);
            cell.setActivated(scheme);
            cell.setSelected(isSelected);
            cell.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            cell.setBackgroundColor(isSelected ? SELECTED_COLOR : scheme ? SCHEME_COLOR : Color.TRANSPARENT);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
