package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.ChartData;

/**
 * Stand-in for MPAndroidChart's chart view. The chart library is a renderer and is not rebuilt:
 * this view keeps the data set on it, and its subclasses draw the entries as plain shapes, with no
 * axes, legend, labels, touch or animation.
 */
public abstract class Chart<T extends ChartData> extends View {
    private T data;
    private final ComponentBase description = new ComponentBase();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The x of the highlighted entry; for a pie, the slice's index. */
    protected float highlightedX = Float.NaN;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightedX = x;
        invalidate();
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
    }
}
