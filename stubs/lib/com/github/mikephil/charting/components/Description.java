/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which is not served. */
package com.github.mikephil.charting.components;

/**
 * The chart's description label. No text is ever set on it here, so it draws nothing.
 */
public class Description extends ComponentBase {
}
