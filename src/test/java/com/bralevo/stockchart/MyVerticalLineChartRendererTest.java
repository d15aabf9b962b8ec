/*
 * Draws a labelled price series through MyVerticalLineChartRenderer onto a 400 by 200 Robolectric
 * canvas, then reads the canvas's text and path history back. The tests check that the lowest and
 * highest prices are each written once, in plain, per-segment-colour and stepped modes. They also
 * check that nothing is written when showText is off, and that a filled set draws exactly one path
 * in its fill colour.
 */
package com.bralevo.stockchart;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyVerticalLineChartRendererTest {

    private static final float[] PRICES = {3, 1, 4, 1, 5, 9, 2};
    /**
     * The lowest price, 1, occurs twice (x indices 1 and 3), yet it is expected only once. The low
     * comes before the high, and each is written as Float.toString, so 1f appears as "1.0".
     */
    private static final List<String> LABELS = Arrays.asList("1.0", "9.0");

    private MyLineDataSet dataSet;

    @Before
    public void setUp() {
        // A fresh set is built for each test, so a colour, stepped or fill setting never carries
        // over into the next test.
        dataSet = labelledSet(PRICES);
    }

    /** The prices at x indices 0, 1, ..., with labels on and values off. */
    private static MyLineDataSet labelledSet(float... prices) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < prices.length; i++)
            entries.add(new Entry(prices[i], i));
        MyLineDataSet set = new MyLineDataSet(entries, "price");
        set.setShowText(true);
        set.setDrawValues(false);
        return set;
    }

    /** Lays out a chart of the data set with the project's renderer and draws it. */
    private ShadowCanvas draw() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        chart.setRenderer(new MyVerticalLineChartRenderer(chart, chart.getAnimator(),
                chart.getViewPortHandler()));
        chart.setData(new LineData(dataSet));
        // Layout alone gives the view its size, and the chart draws nothing without a size, so no
        // measure step is needed here.
        chart.layout(0, 0, 400, 200);
        // Each call draws onto a new canvas, so its text and path history hold that one draw only.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        return Shadows.shadowOf(canvas);
    }

    private static List<String> texts(ShadowCanvas canvas) {
        List<String> texts = new ArrayList<>();
        // The text events are collected in the order they were drawn, which is why the expected
        // lists are ordered.
        for (int i = 0; i < canvas.getTextHistoryCount(); i++)
            texts.add(canvas.getDrawnTextEvent(i).text);
        return texts;
    }

    @Test
    public void labelsLowestAndHighestPrice() {
        assertEquals(LABELS, texts(draw()));
    }

    @Test
    public void everyLineModeLabelsTheSameValues() {
        // Two colours alternate from segment to segment, because getColor takes the index modulo
        // the number of colours.
        dataSet.setColors(Color.RED, Color.GREEN);
        assertEquals("one colour per segment", LABELS, texts(draw()));
        // Stepped mode is combined with the alternating colours first, then with a single colour.
        dataSet.setDrawStepped(true);
        assertEquals("stepped, one colour per segment", LABELS, texts(draw()));
        dataSet.setColor(Color.BLUE);
        assertEquals("stepped", LABELS, texts(draw()));
    }

    @Test
    public void labelsAHighAtTheLastPrice() {
        // The highest price, 3, sits on the last entry, at x index 2, and the lowest, 1, sits in
        // the middle.
        dataSet = labelledSet(2, 1, 3);
        assertEquals(Arrays.asList("1.0", "3.0"), texts(draw()));
        dataSet.setColors(Color.RED, Color.GREEN);
        assertEquals("one colour per segment", Arrays.asList("1.0", "3.0"), texts(draw()));
    }

    @Test
    public void noLabelsWhenShowTextIsOff() {
        dataSet.setShowText(false);
        // With values also switched off, no text at all may be drawn.
        assertEquals(Collections.emptyList(), texts(draw()));
    }

    @Test
    public void filledSetDrawsItsFill() {
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.GREEN);
        ShadowCanvas canvas = draw();
        // Exactly one path is drawn, and its paint carries the fill colour.
        assertEquals(1, canvas.getPathPaintHistoryCount());
        assertEquals(Color.GREEN, canvas.getDrawnPathPaint(0).getColor());
    }
}
