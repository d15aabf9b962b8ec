/*
 * Renders a seven-point price series through MyVerticalLineChartRenderer into a 600 by 300 bitmap
 * and writes it to target/chart.png. It then asks DemoHelper for the device ids and prints
 * whatever the updater receives, followed by the time the lookup took.
 */
package com.bralevo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.bralevo.oaid.DemoHelper;
import com.bralevo.stockchart.MyLineDataSet;
import com.bralevo.stockchart.MyVerticalLineChartRenderer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What an app does with this code: draws a price chart to target/chart.png, then asks for the device ids. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        // The renderer is swapped in before any data is set or drawn, so the first draw already
        // goes through it.
        LineChart chart = new LineChart(context);
        chart.setRenderer(new MyVerticalLineChartRenderer(chart, chart.getAnimator(),
                chart.getViewPortHandler()));
        float[] prices = {10.2f, 10.5f, 10.1f, 10.8f, 11.2f, 10.9f, 11.0f};
        List<Entry> entries = new ArrayList<>();
        // Entry takes the value first and the x index second, so 10.2 sits at x index 0, 10.5 at
        // index 1, and so on.
        for (int i = 0; i < prices.length; i++)
            entries.add(new Entry(prices[i], i));
        MyLineDataSet dataSet = new MyLineDataSet(entries, "price");
        // Labels are asked for and plain values switched off, so the only text on the chart comes
        // from the renderer's labels.
        dataSet.setShowText(true);
        dataSet.setDrawValues(false);
        chart.setData(new LineData(dataSet));

        // The chart has no parent to size it, so measure and layout give it its 600 by 300 size by
        // hand; with a width or height of 0 it draws nothing.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so it is painted white first to give
        // the PNG a solid background.
        canvas.drawColor(Color.WHITE);
        chart.draw(canvas);
        // FileOutputStream throws if the target directory does not exist, and the try block closes
        // the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/chart.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("chart saved: target/chart.png");

        DemoHelper helper = new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String ids) {
                System.out.println("ids:\n" + ids);
            }

            @Override
            public void onOAIDValid(String oaid) {
                System.out.println("OAID: " + oaid);
            }
        }, "msaoaidsec");
        helper.getDeviceIds(context);
        // The elapsed time is printed with a nanosecond unit.
        System.out.println("time consumed: " + helper.getTimeConsume() + " ns");
    }
}
