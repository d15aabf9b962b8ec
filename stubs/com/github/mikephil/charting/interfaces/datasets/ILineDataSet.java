// Stand-in for the chart library's ILineDataSet (not the real library): what a line renderer
// reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    Entry getEntryForXIndex(int xIndex, DataSet.Rounding rounding);

    int getEntryIndex(Entry e);

    YAxis.AxisDependency getAxisDependency();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    boolean isDrawSteppedEnabled();

    boolean isDashedLineEnabled();

    DashPathEffect getDashPathEffect();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawValuesEnabled();
}
