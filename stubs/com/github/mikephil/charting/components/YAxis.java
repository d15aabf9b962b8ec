// Stand-in for the chart library's YAxis (not the real library): only the axis a data set is
// plotted against.
package com.github.mikephil.charting.components;

public class YAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
