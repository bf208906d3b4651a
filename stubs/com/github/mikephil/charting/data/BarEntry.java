package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's bar: a y value at x. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
