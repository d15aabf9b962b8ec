// Stand-in for the chart library's LineData (not the real library): the data sets of one chart
// and the range of their x indices and values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> mDataSets;

    public LineData(ILineDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    /** The largest x index of all entries, 0 with none. */
    public int getXMax() {
        int max = 0;
        for (ILineDataSet set : mDataSets)
            for (int i = 0; i < set.getEntryCount(); i++)
                max = Math.max(max, set.getEntryForIndex(i).getXIndex());
        return max;
    }

    /** The smallest value of all entries, 0 with none. */
    public float getYMin() {
        return yBound(false);
    }

    /** The largest value of all entries, 0 with none. */
    public float getYMax() {
        return yBound(true);
    }

    private float yBound(boolean max) {
        Float bound = null;
        for (ILineDataSet set : mDataSets)
            for (int i = 0; i < set.getEntryCount(); i++) {
                float val = set.getEntryForIndex(i).getVal();
                if (bound == null || (max ? val > bound : val < bound))
                    bound = val;
            }
        return bound == null ? 0 : bound;
    }
}
