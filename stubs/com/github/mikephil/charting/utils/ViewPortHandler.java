// Stand-in for the chart library's ViewPortHandler (not the real library): the chart's size and
// the content rectangle inside it that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    /** The chart's size; the content rectangle keeps offset pixels from each edge. */
    public void setChartDimens(float width, float height, float offset) {
        mChartWidth = width;
        mChartHeight = height;
        mContentRect.set(offset, offset, width - offset, height - offset);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x;
    }

    public boolean isInBoundsTop(float y) {
        return mContentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        return mContentRect.bottom >= y;
    }
}
