package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart parts (description, legend); the chart stand-ins draw neither. */
public class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
