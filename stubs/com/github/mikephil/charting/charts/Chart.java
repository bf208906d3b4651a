package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.ChartData;

/**
 * Stand-in for MPAndroidChart's chart view. The chart library is a renderer and is not rebuilt:
 * this view keeps the data set on it and draws nothing.
 */
public abstract class Chart<T extends ChartData> extends View {
    private T data;
    private final ComponentBase description = new ComponentBase();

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
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
    }
}
