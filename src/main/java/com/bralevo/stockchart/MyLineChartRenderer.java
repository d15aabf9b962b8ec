package com.bralevo.stockchart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A line renderer whose line buffer its subclasses can draw through; the library keeps its own
 * private.
 */
public class MyLineChartRenderer extends LineChartRenderer {

    /** Pairs of x index and value, turned into pixels in place before they are drawn. */
    protected float[] mLineBuffer = new float[4];

    public MyLineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                               ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
