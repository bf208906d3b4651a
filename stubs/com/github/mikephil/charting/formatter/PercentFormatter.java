package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart's percent value formatter; the chart stand-ins draw no values. */
public class PercentFormatter {
}
