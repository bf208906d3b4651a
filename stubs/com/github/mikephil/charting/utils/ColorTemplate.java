package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for MPAndroidChart's colour sets. */
public class ColorTemplate {
    /**
     * The library has more sets, such as PASTEL_COLORS.
     */
    public static final int[] MATERIAL_COLORS = {Color.rgb(46, 204, 113), Color.rgb(241, 196, 15),
            Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)};
    public static final int[] COLORFUL_COLORS = {Color.rgb(193, 37, 82), Color.rgb(255, 102, 0),
            Color.rgb(245, 199, 0), Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)};
}
