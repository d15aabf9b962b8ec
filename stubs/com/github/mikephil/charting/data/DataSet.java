// Stand-in for the chart library's DataSet (not the real library): entries sorted by x index,
// looked up by x index or position, with the colours they are drawn in.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {

    /** Which way a lookup by x index goes when no entry sits at that index. */
    public enum Rounding {
        UP, DOWN
    }

    protected List<T> mYVals;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<T>() : yVals;
        mLabel = label;
        mColors.add(Color.BLUE);
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    /** The entry at that position, null outside the data. */
    public T getEntryForIndex(int index) {
        return index >= 0 && index < mYVals.size() ? mYVals.get(index) : null;
    }

    public int getEntryIndex(Entry e) {
        return mYVals.indexOf(e);
    }

    /**
     * The entry at that x index or, when none sits there, the next one up or down as rounding
     * says; past either end of the data the entry at that end. Null when there is no entry.
     */
    public T getEntryForXIndex(int xIndex, Rounding rounding) {
        if (mYVals.isEmpty())
            return null;
        int low = 0;
        int high = mYVals.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int x = mYVals.get(mid).getXIndex();
            if (x == xIndex)
                return mYVals.get(mid);
            if (x < xIndex)
                low = mid + 1;
            else
                high = mid - 1;
        }
        // low is now the first entry above xIndex, high the last one below it
        int index = rounding == Rounding.UP ? low : high;
        return mYVals.get(Math.max(0, Math.min(index, mYVals.size() - 1)));
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public int getColor() {
        return mColors.get(0);
    }

    /** The colour for that index; the colours repeat when there are fewer than entries. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors)
            mColors.add(color);
    }
}
