/* Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which is not served. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A bar chart view: draws its data's bars as rectangles, value labels above them, the left (and
 * right) axis labels with grid lines, the x axis labels and the legend. It has no touch gestures,
 * so the touch, drag and zoom switches are taken and have no effect.
 */
public class BarChart extends View {

    private BarData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private float mExtraBottomOffset;
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottomOffset = offsetDp;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Distance between labels: the range over the label count, but never below the granularity. */
    private static float step(AxisBase axis, float min, float max) {
        float step = Math.max(axis.getGranularity(), (max - min) / Math.max(1, axis.getLabelCount()));
        return step > 0 ? step : 1;
    }

    private float textHeight(float sizeDp) {
        return sizeDp * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        float half = mData.getBarWidth() / 2f;
        float xMin = mXAxis.getAxisMinimum(mData.getXMin() - half);
        float xMax = Math.max(mXAxis.getAxisMaximum(mData.getXMax() + half), xMin + 1);
        float yMin = mAxisLeft.getAxisMinimum(Math.min(0f, mData.getYMin()));
        float yData = mData.getYMax() + (mData.getYMax() - yMin) * mAxisLeft.getSpaceTop() / 100f;
        float yMax = Math.max(mAxisLeft.getAxisMaximum(yData), yMin + 1);
        float yStep = step(mAxisLeft, yMin, yMax);
        float xStep = step(mXAxis, xMin, xMax);

        float leftLabels = labelWidth(mAxisLeft, yMin, yMax, yStep);
        float rightLabels = labelWidth(mAxisRight, yMin, yMax, yStep);
        float legendH = mLegend.isEnabled() ? textHeight(mLegend.getTextSize()) + mLegend.getYOffset() * mDensity : 0;
        float xLabelH = mXAxis.isEnabled() ? textHeight(mXAxis.getTextSize()) + mXAxis.getYOffset() * mDensity : 0;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = getPaddingLeft() + leftLabels;
        float right = getWidth() - getPaddingRight() - rightLabels;
        float top = getPaddingTop() + textHeight(mAxisLeft.getTextSize()) / 2 + (legendTop ? legendH : 0) + (xTop ? xLabelH : 0);
        float bottom = getHeight() - getPaddingBottom() - mExtraBottomOffset * mDensity
                - (legendTop ? 0 : legendH) - (xTop ? 0 : xLabelH);
        if (right <= left || bottom <= top) {
            return;
        }
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        // left and right axes: grid lines and labels at each step
        for (float v = (float) Math.ceil(yMin / yStep) * yStep; v <= yMax + yStep / 1000f; v += yStep) {
            float y = bottom - (v - yMin) * yScale;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, mAxisLeft, left, y, right, y);
            }
            drawLabel(canvas, mAxisLeft, v, left - mAxisLeft.getXOffset() * mDensity, y, Paint.Align.RIGHT);
            drawLabel(canvas, mAxisRight, v, right + mAxisRight.getXOffset() * mDensity, y, Paint.Align.LEFT);
        }
        // x axis labels, on the steps or centred between them
        float labelY = xTop ? top - mXAxis.getYOffset() * mDensity : bottom + xLabelH;
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? xStep / 2f : 0f;
        for (float v = (float) Math.ceil(xMin / xStep) * xStep; v + shift <= xMax + xStep / 1000f; v += xStep) {
            float x = left + (v + shift - xMin) * xScale;
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, mXAxis, x, top, x, bottom);
            }
            drawLabel(canvas, mXAxis, v + shift, x, labelY, Paint.Align.CENTER);
        }
        drawAxisLine(canvas, mXAxis, left, xTop ? top : bottom, right, xTop ? top : bottom);
        drawAxisLine(canvas, mAxisLeft, left, top, left, bottom);
        drawAxisLine(canvas, mAxisRight, right, top, right, bottom);

        // bars and their values
        mPaint.setPathEffect(null);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(textHeight(mData.getValueTextSize()));
        mPaint.setTypeface(mData.getValueTypeface() != null ? mData.getValueTypeface() : Typeface.DEFAULT);
        float zeroY = bottom - (Math.max(0f, yMin) - yMin) * yScale;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = left + (e.getX() - half - xMin) * xScale;
                float r = left + (e.getX() + half - xMin) * xScale;
                float y = bottom - (e.getY() - yMin) * yScale;
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(l, top, r, bottom, mPaint);
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(l, Math.min(y, zeroY), r, Math.max(y, zeroY), mPaint);
                mPaint.setColor(mData.getValueTextColor());
                String text = mData.getValueFormatter() != null
                        ? mData.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(text, (l + r) / 2f, Math.min(y, zeroY) - 2 * mDensity, mPaint);
            }
        }
        mPaint.setTypeface(Typeface.DEFAULT);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, legendTop ? getPaddingTop() + textHeight(mLegend.getTextSize())
                    : getHeight() - getPaddingBottom() - mExtraBottomOffset * mDensity);
        }
    }

    private float labelWidth(YAxis axis, float min, float max, float step) {
        if (!axis.isEnabled()) {
            return 0;
        }
        mPaint.setTextSize(textHeight(axis.getTextSize()));
        float width = 0;
        for (float v = (float) Math.ceil(min / step) * step; v <= max + step / 1000f; v += step) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + axis.getXOffset() * mDensity;
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(textHeight(axis.getTextSize()));
        mPaint.setTextAlign(align);
        float baseline = align == Paint.Align.CENTER ? y : y + mPaint.getTextSize() / 3f;
        canvas.drawText(axis.getFormattedLabel(value), x, baseline, mPaint);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dash[0] * mDensity, dash[1] * mDensity}, dash[2]));
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(axis.getGridLineWidth() * mDensity);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (axis.isEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(axis.getAxisLineWidth() * mDensity);
            canvas.drawLine(x1, y1, x2, y2, mPaint);
        }
    }

    /** One row: a colour square and the label of each data set, placed by the alignment. */
    private void drawLegend(Canvas canvas, float baseline) {
        float size = textHeight(mLegend.getTextSize());
        float space = mLegend.getXEntrySpace() * mDensity;
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float width = 0;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            width += size * 1.5f + mPaint.measureText(String.valueOf(mData.getDataSetByIndex(s).getLabel())) + (s > 0 ? space : 0);
        }
        float x;
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - width) / 2f + mLegend.getXOffset() * mDensity;
        } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - getPaddingRight() - width - mLegend.getXOffset() * mDensity;
        } else {
            x = getPaddingLeft() + mLegend.getXOffset() * mDensity;
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size, x + size, baseline, mPaint);
            x += size * 1.5f;
            mPaint.setColor(mLegend.getTextColor());
            String label = String.valueOf(set.getLabel());
            canvas.drawText(label, x, baseline, mPaint);
            x += mPaint.measureText(label) + space;
        }
    }
}
