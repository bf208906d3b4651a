package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's bar data: see {@link ChartData}. */
public class BarData extends ChartData<BarDataSet> {

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    public void setBarWidth(float width) {
    }
}
