/*
 * Formats each value the chart library asks for as a whole number with grouping separators,
 * followed by " %".
 */
package com.v6.ui.notification.poll;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * The poll chart's slice labels: the share of the votes as a whole percentage, "40 %".
 */
public class CxPercentFormatter implements IValueFormatter {
    /**
     * The pattern has no decimal places, so values are rounded (39.6 gives "40", 1234.4 gives
     * "1,234"), with separators from the default locale.
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The value is printed as given, so it must already be a percentage, for example 40 rather
        // than 0.4.
        return mFormat.format(value) + " %";
    }
}
