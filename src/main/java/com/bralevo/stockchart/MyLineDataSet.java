package com.bralevo.stockchart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * A line data set that can ask its renderer to label its lowest and highest value.
 */
public class MyLineDataSet extends LineDataSet {

    private boolean showText = false;

    public MyLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public boolean isShowText() {
        return showText;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }
}
