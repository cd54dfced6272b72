/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which is not served. */
package com.github.mikephil.charting.components;

/**
 * A vertical axis. Without a set maximum, the top is the data maximum raised by spaceTop percent.
 */
public class YAxis extends AxisBase {

    private float mSpaceTop = 10f;

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }
}
