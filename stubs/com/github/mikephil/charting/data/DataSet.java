package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's data set: the entries of one series, and the colours they are drawn in. */
public class DataSet<T extends Entry> {
    private final List<T> entries;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors)
            this.colors.add(color);
    }

    /** The colour of the entry at the index: the colours given, in turn. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
