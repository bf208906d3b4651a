package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's bar chart: see {@link Chart}. It draws one filled bar per entry, at
 * its x, its height scaled to the largest y. Its styling calls change nothing.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean enabled) {
    }

    public void setBorderColor(int color) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null)
            return;
        BarDataSet set = getData().getDataSet();
        List<BarEntry> entries = set.getEntries();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (BarEntry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            maxY = Math.max(maxY, entry.getY());
        }
        if (maxY <= 0)
            return;
        // Each x from the smallest to the largest has a slot across the width; a bar fills the
        // middle of its slot.
        float slot = getWidth() / (maxX - minX + 1);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float left = (entry.getX() - minX) * slot;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left + slot / 10, getHeight() * (1 - entry.getY() / maxY), left + slot * 9 / 10, getHeight(), paint);
        }
    }
}
