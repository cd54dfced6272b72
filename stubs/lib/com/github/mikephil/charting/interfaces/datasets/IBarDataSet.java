/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which is not served. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * What a bar chart reads from one data set.
 */
public interface IBarDataSet {

    String getLabel();

    int getColor();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
