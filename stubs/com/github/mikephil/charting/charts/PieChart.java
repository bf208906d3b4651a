package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's pie chart: see {@link Chart}. It draws one slice per entry, sized by
 * its value, in the data set's colours; the highlighted slice stands out from the centre. Its
 * styling calls change nothing.
 */
public class PieChart extends Chart<PieData> {
    private final ComponentBase legend = new ComponentBase();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationAngle(float angle) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null)
            return;
        PieDataSet set = getData().getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry entry : entries)
            total += entry.getValue();
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360 * entries.get(i).getValue() / total;
            // The highlighted slice moves out along its middle by an eighth of the radius.
            float shift = i == highlightedX ? radius / 8 : 0;
            double middle = Math.toRadians(start + sweep / 2);
            float x = getWidth() / 2f + shift * (float) Math.cos(middle);
            float y = getHeight() / 2f + shift * (float) Math.sin(middle);
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(x - radius, y - radius, x + radius, y + radius), start, sweep, true, paint);
            start += sweep;
        }
    }
}
