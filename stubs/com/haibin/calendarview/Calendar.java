// Stand-in for haibin CalendarView's Calendar (not served): only the members this app calls.
package com.haibin.calendarview;

/**
 * One day: year, month (1-12), day of month.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * yyyyMMdd, e.g. 20240307; CalendarView looks scheme dates up by this key.
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
