// Stand-in for the chart library's LineChart (not the real library): a View that shows its
// LineData through its renderer over the whole x range, with no zoom, no axes and no legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {

    /** The space between the chart's edges and its content, in dp. */
    private static final float OFFSET_DP = 15f;

    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Transformer mTransformer = new Transformer(mViewPortHandler);
    protected LineChartRenderer mRenderer;
    protected LineData mData;

    public LineChart(Context context) {
        super(context);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(LineChartRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // The axis argument is ignored and one transformer serves both sides, unlike the library,
        // which keeps a separate transformer for each axis.
        return mTransformer;
    }

    @Override
    public float getYChartMin() {
        // Gives the lowest data value here, where the library takes the lower of the two axis
        // minimums.
        return mData == null ? 0f : mData.getYMin();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h, Utils.convertDpToPixel(OFFSET_DP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || getWidth() == 0 || getHeight() == 0)
            return;
        int xMax = mData.getXMax();
        mTransformer.setValueRange(0, xMax, mData.getYMin(), mData.getYMax());
        mRenderer.setXBounds(0, xMax);
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }
}
