/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members
 * DashBoardFragment calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws the slices of its data (clockwise from 12 o'clock, sized by the entries' values), the hole
 * with the centre text, and each slice's value. A tap on a slice calls the listener with the
 * slice's entry and a Highlight whose x is the slice index.
 */
public class PieChart extends Chart {

    private PieData mData;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private float mCenterTextOffsetX;
    private float mCenterTextOffsetY;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mEntryLabelTextSize = 10f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextOffset(float x, float y) {
        mCenterTextOffsetX = x;
        mCenterTextOffsetY = y;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * Stored but never read: this stub draws no entry labels, whereas the library draws each
     * entry's label at this size.
     */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    private float total() {
        float total = 0f;
        for (PieEntry entry : mData.getDataSet().getEntries()) {
            total += entry.getValue();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getDataSet().getEntries().isEmpty() || total() <= 0f) {
            canvas.drawText("No chart data available.", 10f, getHeight() / 2f, mInfoPaint);
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float radius = Math.min(getWidth(), getHeight()) / 2f - 4f * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = total();
        float angle = -90f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircle, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        // values in the middle of each slice's ring
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(set.getValueTextSize() * density);
        mPaint.setColor(set.getValueTextColor());
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.6f;
        angle = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            double middle = Math.toRadians(angle + sweep / 2f);
            float value = entries.get(i).getValue();
            String text = mData.getValueFormatter() != null ? mData.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            canvas.drawText(text, cx + (float) (labelRadius * Math.cos(middle)), cy + (float) (labelRadius * Math.sin(middle)), mPaint);
            angle += sweep;
        }
        // centre text, one line per "\n"
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(mCenterTextSize * density);
        String[] lines = mCenterText.toString().split("\n");
        float lineHeight = mPaint.getTextSize() * 1.2f;
        float y = cy + mCenterTextOffsetY * density - lineHeight * (lines.length - 1) / 2f + mPaint.getTextSize() / 3f;
        for (String line : lines) {
            canvas.drawText(line, cx + mCenterTextOffsetX * density, y, mPaint);
            y += lineHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled && mSelectionListener != null) {
            int index = getIndexForPoint(event.getX(), event.getY());
            if (index >= 0) {
                mSelectionListener.onValueSelected(mData.getDataSet().getEntries().get(index), new Highlight(index, 0));
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        return true;
    }

    /**
     * Index of the slice under the point, -1 for the hole or outside the pie.
     */
    public int getIndexForPoint(float x, float y) {
        if (mData == null || total() <= 0f) {
            return -1;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - 4f * density;
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadius / 100f)) {
            return -1;
        }
        // clockwise from 12 o'clock
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90d + 360d) % 360d;
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float total = total();
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
