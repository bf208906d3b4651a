package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's data set: the entries of one series. Its colours are not drawn. */
public class DataSet<T extends Entry> {
    private final List<T> entries;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
    }

    public void setColors(int... colors) {
    }
}
