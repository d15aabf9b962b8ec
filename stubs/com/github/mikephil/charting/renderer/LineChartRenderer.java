// Stand-in for the chart library's LineChartRenderer (not the real library): draws each data set
// of a LineDataProvider as a line, onto the view's canvas or, for dashed sets, onto a bitmap of
// the chart's size that is then drawn onto it, and writes the values above their points.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {

    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;

    /** The first and last x index to draw. */
    protected int mMinX = 0;
    protected int mMaxX = 0;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                             ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1.5f));
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    public void setXBounds(int minX, int maxX) {
        mMinX = minX;
        mMaxX = maxX;
    }

    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width
                || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);

        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.getEntryCount() > 0) {
                mRenderPaint.setPathEffect(set.getDashPathEffect());
                // Each non-empty set goes straight to drawLinear here, unlike the library, whose
                // linear draw also handles stepped sets and adds the fill when it is enabled.
                drawLinear(c, set);
            }
        }
        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    /** Straight segments between neighbouring entries, each in the colour of its start. */
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        Canvas canvas = dataSet.isDashedLineEnabled() ? mBitmapCanvas : c;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        for (int j = 1; j < dataSet.getEntryCount(); j++) {
            Entry from = dataSet.getEntryForIndex(j - 1);
            Entry to = dataSet.getEntryForIndex(j);
            float[] line = {from.getXIndex(), from.getVal() * mAnimator.getPhaseY(),
                    to.getXIndex(), to.getVal() * mAnimator.getPhaseY()};
            trans.pointValuesToPixel(line);
            mRenderPaint.setColor(dataSet.getColor(j - 1));
            canvas.drawLines(line, mRenderPaint);
        }
        mRenderPaint.setPathEffect(null);
    }

    public void drawValues(Canvas c) {
        float offset = Utils.convertDpToPixel(4f);
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isDrawValuesEnabled())
                continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getXIndex() < mMinX || e.getXIndex() > mMaxX)
                    continue;
                float[] point = {e.getXIndex(), e.getVal() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(point);
                c.drawText(Float.toString(e.getVal()), point[0], point[1] - offset, mValuePaint);
            }
        }
    }

    /** Fills between the line of the entries at positions minx to maxx - 1 and the lowest value. */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, int minx, int maxx,
                                  Transformer trans) {
        int count = maxx - minx;
        if (count < 1)
            return;
        float bottom = mChart.getYChartMin();
        float[] pts = new float[(count + 2) * 2];
        pts[0] = dataSet.getEntryForIndex(minx).getXIndex();
        pts[1] = bottom;
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(minx + i);
            pts[2 + i * 2] = e.getXIndex();
            pts[3 + i * 2] = e.getVal() * mAnimator.getPhaseY();
        }
        pts[pts.length - 2] = dataSet.getEntryForIndex(maxx - 1).getXIndex();
        pts[pts.length - 1] = bottom;
        trans.pointValuesToPixel(pts);

        Path fill = new Path();
        fill.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2)
            fill.lineTo(pts[i], pts[i + 1]);
        fill.close();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dataSet.getFillColor());
        c.drawPath(fill, paint);
    }
}
