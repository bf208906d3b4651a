package com.miveren.buttocksapp;

/**
 * One day of the report's week strip: the short weekday name and the day of the month.
 */
public class HorizontalCalenderGetterSetter {
    String day_name;
    int date;

    public HorizontalCalenderGetterSetter(String day_name, int date) {
        this.day_name = day_name;
        this.date = date;
    }

    public String getDay_name() {
        return day_name;
    }

    public int getDate() {
        return date;
    }
}
