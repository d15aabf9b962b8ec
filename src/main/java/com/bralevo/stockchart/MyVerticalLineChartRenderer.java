/*
 * Draws a line data set as plain or stepped segments over the visible x range, cut short by the
 * animation's X phase and scaled by its Y phase, while tracking the smallest and largest scaled
 * values it passes. Multi-colour sets are drawn one segment at a time; single-colour sets are
 * gathered into one buffer for a single drawLines call. When the MyLineDataSet asks for text, the
 * min and max are labelled in rounded boxes, then the inherited fill is drawn.
 */
package com.bralevo.stockchart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyVerticalLineChartRenderer extends MyLineChartRenderer {

    public MyVerticalLineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                       ViewPortHandler viewPortHandler) {
        super(chart,animator,viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {

        // Adds nothing; value drawing is left to the base class.
        super.drawValues(c);

    }


    @Override
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {


        int entryCount = dataSet.getEntryCount();

        boolean isDrawSteppedEnabled = dataSet.isDrawSteppedEnabled();
        // A stepped pair needs four points (across, then up or down), a plain pair two; each point
        // takes two floats.
        int pointsPerEntryPair = isDrawSteppedEnabled ? 4 : 2;

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        // phaseX is clamped to 0..1 because it scales the drawn index range; phaseY is used
        // unclamped to scale values.
        float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
        float phaseY = mAnimator.getPhaseY();

        mRenderPaint.setStyle(Paint.Style.STROKE);

        Canvas canvas = null;

        // if the data-set is dashed, draw on bitmap-canvas
        if (dataSet.isDashedLineEnabled()) {
            // Lines may go to the bitmap canvas, but the min and max labels below always use c.
            canvas = mBitmapCanvas;
        } else {
            canvas = c;
        }


        Entry entryFrom = dataSet.getEntryForXIndex(Math.max(mMinX, 0), DataSet.Rounding.DOWN);
        Entry entryTo = dataSet.getEntryForXIndex(mMaxX, DataSet.Rounding.UP);

        // When both bounds land on one entry, min steps back one so a segment can still form; max
        // stays at least two past min but within entryCount. Example: entryCount 10, both bounds
        // at index 5, gives min 4 and max 6.
        int diff = (entryFrom == entryTo) ? 1 : 0;
        int min = Math.max(dataSet.getEntryIndex(entryFrom) - diff, 0);
        int max = Math.min(Math.max(min + 2, dataSet.getEntryIndex(entryTo) + 1), entryCount);

        // last index to draw, scaled by the animation phase
        int range = (int) Math.ceil((max - min) * phaseX + min);

        // Example for range: min 3, max 8 and phaseX 0.5 give ceil(2.5 + 3) = 6, so indices 3 to 5
        // are visited. minF and maxF stay 0, with null entries, if no entry is visited.
        float minF = 0;
        float maxF = 0;
        boolean isFirstPoint = true;

        Entry minEntry = null;
        Entry maxEntry = null;

        // more than one color per dataset
        if (dataSet.getColors().size() > 1) {

            // Resized to hold a single pair: 4 floats for plain lines, 8 for stepped.
            if (mLineBuffer.length != pointsPerEntryPair * 2)
                mLineBuffer = new float[pointsPerEntryPair * 2];

            for (int j = min; j < range ; j++) {


                Entry e = dataSet.getEntryForIndex(j);

                if (e == null)
                    continue;



                mLineBuffer[0] = e.getXIndex();
                mLineBuffer[1] = e.getVal() * phaseY;

                // find max & min
                if (isFirstPoint) {
                    minEntry = e;
                    maxEntry = e;
                    minF     = e.getVal() * phaseY;
                    maxF     = e.getVal() * phaseY;

                    isFirstPoint = false;
                }

                // Comparisons are strict, so on a tie the earlier entry keeps the min or max.
                if (e.getVal() * phaseY > maxF) {
                    maxEntry = e;
                    maxF     = e.getVal() * phaseY;

                }
                if (e.getVal() * phaseY < minF) {
                    minEntry = e;
                    minF     = e.getVal() * phaseY;
                }

                // Each pass draws j to j + 1, so index range - 1 is only counted for min and max
                // and ends no segment.
                if (range > 1 && j == range -1 ) {
                    //next point (previous is taken already, no need to search)
                    break;
                }

                if (j + 1 < range) {

                    e = dataSet.getEntryForIndex(j + 1);

                    if (e == null)
                        break;

                    // Stepped: a horizontal run at the current value to the next x, then a
                    // vertical run to the next value.
                    if (isDrawSteppedEnabled) {
                        mLineBuffer[2] = e.getXIndex();
                        mLineBuffer[3] = mLineBuffer[1];
                        mLineBuffer[4] = mLineBuffer[2];
                        mLineBuffer[5] = mLineBuffer[3];
                        mLineBuffer[6] = e.getXIndex();
                        mLineBuffer[7] = e.getVal() * phaseY;
                    } else {
                        mLineBuffer[2] = e.getXIndex();
                        mLineBuffer[3] = e.getVal() * phaseY;
                    }
                } else {
                    // Only reached when range is 1, giving a zero-length segment at the single
                    // point.
                    mLineBuffer[2] = mLineBuffer[0];
                    mLineBuffer[3] = mLineBuffer[1];
                }

                // Determine the start and end coordinates of the line, and make sure they
                // differ.
                trans.pointValuesToPixel(mLineBuffer);

                // Stops at the first segment that starts past the right edge of the content area.
                if (!mViewPortHandler.isInBoundsRight(mLineBuffer[0])) {
                    break;
                }

                // make sure the lines don't do shitty things outside bounds
                if (mViewPortHandler.isInBoundsLeft(mLineBuffer[2])
                        && (mViewPortHandler.isInBoundsTop(mLineBuffer[1])
                        || mViewPortHandler.isInBoundsBottom(mLineBuffer[3]))) {

                    // get the color that is set for this line-segment
                    mRenderPaint.setColor(dataSet.getColor(j));
                    canvas.drawLines(mLineBuffer, 0, pointsPerEntryPair * 2,
                            mRenderPaint);
                }

            }
        } else { // only one color per dataset

            // Sized for every pair in the whole set, at least one. Example: entryCount 10, plain
            // lines: max(9 × 2, 2) × 2 = 36 floats.
            if (mLineBuffer.length != Math.max((entryCount - 1) * pointsPerEntryPair, pointsPerEntryPair) * 2)
                mLineBuffer = new float[Math.max((entryCount - 1) * pointsPerEntryPair, pointsPerEntryPair) * 2];

            Entry e1 = dataSet.getEntryForIndex(min);
            Entry e2 = null;

            if (e1 != null) {

                int j = min;
                // Each pass joins j - 1 to j, so j starts one past min; when range is 1 and min is
                // 0, j stays 0 and the index-0 guard below pairs entry 0 with itself.
                if (range > 1)
                    j++;

                int pos = 0;

                for (; j < range; j++) {

                    e1 = dataSet.getEntryForIndex(j == 0 ? 0 : (j - 1));
                    e2 = dataSet.getEntryForIndex(j);

                    if (e1 == null || e2 == null)
                        continue;

                    mLineBuffer[pos++] = e1.getXIndex();
                    mLineBuffer[pos++] = e1.getVal() * phaseY;

                    // find max & min
                    if (isFirstPoint) {
                        // The first pair's start seeds min and max; after that only each end point
                        // is compared, since every later start was the previous end.
                        minEntry = e1;
                        maxEntry = e1;
                        minF     = e1.getVal() * phaseY ;
                        maxF     = e1.getVal() * phaseY ;

                        isFirstPoint = false;
                    }

                    if (e2.getVal() * phaseY > maxF) {
                        maxEntry = e2;
                        maxF     = e2.getVal() * phaseY;

                    }
                    if (e2.getVal() * phaseY < minF) {
                        minEntry = e2;
                        minF     = e2.getVal() * phaseY;
                    }

                    if (isDrawSteppedEnabled) {
                        mLineBuffer[pos++] = e2.getXIndex();
                        mLineBuffer[pos++] = e1.getVal() * phaseY;
                        mLineBuffer[pos++] = e2.getXIndex();
                        mLineBuffer[pos++] = e1.getVal() * phaseY;
                    }

                    mLineBuffer[pos++] = e2.getXIndex();
                    mLineBuffer[pos++] = e2.getVal() * phaseY;
                }

                if (pos > 0) {

                    trans.pointValuesToPixel(mLineBuffer);

                    // Floats to draw: (range - min - 1) pairs, at least one. Example: min 3, range
                    // 6, plain lines: max(2 × 2, 2) × 2 = 8 floats, two segments.
                    int size = Math.max((range - min - 1) * pointsPerEntryPair, pointsPerEntryPair) * 2;
                    mRenderPaint.setColor(dataSet.getColor());
                    canvas.drawLines(mLineBuffer, 0, size, mRenderPaint);
                }
            }
        }


        // show text here
        if ( ((MyLineDataSet)dataSet).isShowText()) {

            Paint paint = new Paint();
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            // The arrow-prefixed text is only measured for box size; the label drawn is the bare
            // number.
            String showMin = "\u2190 " + Float.toString(minF);

            Paint bg = new Paint();
            bg.setAntiAlias(true);
            bg.setStyle(Paint.Style.FILL_AND_STROKE);
            bg.setColor(Color.parseColor("#bb707070"));
            bg.setStrokeWidth(2);
            int show_min_width = Utils.calcTextWidth(paint,showMin);
            int show_min_height = Utils.calcTextHeight(paint,showMin);

            // draw min

            float[] min_pot = new float[2];
            min_pot[0] = minEntry == null ? 0 : minEntry.getXIndex();
            min_pot[1] = minEntry == null ? 0 : minF;
            trans.pointValuesToPixel(min_pot);

            // draw left arrow
            if (show_min_width > min_pot[0]) {

                String minStr = Float.toString(minF);

                c.drawRoundRect(min_pot[0] + 5, min_pot[1] - show_min_height - 2,min_pot[0] + show_min_width - 5,min_pot[1] + 2,10f,10f,bg);
                c.drawText(minStr, min_pot[0] + show_min_width/2, min_pot[1], paint);

            } else {

                String minStr = Float.toString(minF);

                c.drawRoundRect(min_pot[0] - show_min_width + 5, min_pot[1] - show_min_height - 2,min_pot[0] - 5,min_pot[1] + 2,10f,10f,bg);
                c.drawText(minStr, min_pot[0] - show_min_width/2, min_pot[1], paint);
            }


            // draw max

            String show_left_max = "\u2190 " + Float.toString(maxF);
            int show_max_left_width = Utils.calcTextWidth(paint,show_left_max);
            float[] max_pot = new float[2];
            max_pot[0] = maxEntry == null ? 0: maxEntry.getXIndex();
            max_pot[1] = maxEntry == null ? 0: maxF;
            trans.pointValuesToPixel(max_pot);

            // Mirrors the min choice with the max label's own width, and places the text lower by
            // the min label's height.
            if ( max_pot[0] > show_max_left_width) {

                String maxStr = Float.toString(maxF);

                c.drawRoundRect(max_pot[0] - show_max_left_width + 5, max_pot[1] + show_min_height + 2,max_pot[0] - 5,max_pot[1] - 2,10f,10f,bg);
                c.drawText(maxStr, max_pot[0] - show_max_left_width/2, max_pot[1] + show_min_height, paint);

            } else {

                String maxStr = Float.toString(maxF);

                c.drawRoundRect(max_pot[0] + 5, max_pot[1] + show_min_height + 2,max_pot[0] + show_max_left_width - 5,max_pot[1] - 2,10f,10f,bg);
                c.drawText(maxStr, max_pot[0] + show_max_left_width/2, max_pot[1] + show_min_height, paint);
            }


        }


        mRenderPaint.setPathEffect(null);

        // if drawing filled is enabled
        if (dataSet.isDrawFilledEnabled() && entryCount > 0) {
            // The fill uses the unanimated bounds min and max, not range.
            drawLinearFill(c, dataSet, min, max,trans);
        }

    }




}
