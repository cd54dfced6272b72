package com.cyretor.news.match.detail.lineup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyretor.news.net.entity.MatchLineupEntity;

import java.util.ArrayList;

/**
 * Draws both starting lineups on a plain pitch seen from the side: the home team in the left half,
 * the away team in the right half. Each player is a dot with his shirt number and his name below
 * it, placed by player_x (0 at his own goal line, 100 at the halfway line) and player_y (0 to 100
 * across the pitch); the away side is mirrored.
 */
public class LineupFormationChartView extends View {

    private static final int PITCH_COLOR = Color.parseColor("#3C8D40");
    private static final int LINE_COLOR = Color.parseColor("#CCFFFFFF");
    private static final int HOME_COLOR = Color.parseColor("#E53935");
    private static final int AWAY_COLOR = Color.parseColor("#1E88E5");

    private ArrayList<MatchLineupEntity.FirstListEntity> mHomeList;
    private ArrayList<MatchLineupEntity.FirstListEntity> mAwayList;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public LineupFormationChartView(Context context) {
        this(context, null);
    }

    public LineupFormationChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineupFormationChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(mDensity);
        mFillPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
    }

    /**
     * Either list may be null; that side is then left empty.
     */
    public void loadData(ArrayList<MatchLineupEntity.FirstListEntity> homeList,
                         ArrayList<MatchLineupEntity.FirstListEntity> awayList) {
        mHomeList = homeList;
        mAwayList = awayList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        drawPitch(canvas, w, h);
        drawTeam(canvas, mHomeList, HOME_COLOR, false, w, h);
        drawTeam(canvas, mAwayList, AWAY_COLOR, true, w, h);
    }

    private void drawPitch(Canvas canvas, float w, float h) {
        canvas.drawColor(PITCH_COLOR);
        float inset = mDensity;
        canvas.drawRect(inset, inset, w - inset, h - inset, mLinePaint);
        canvas.drawLine(w / 2, inset, w / 2, h - inset, mLinePaint);
        canvas.drawCircle(w / 2, h / 2, h / 6, mLinePaint);
        // Penalty areas: a sixth of the length deep, three fifths of the width wide.
        float boxDepth = w / 6;
        float boxTop = h / 5;
        canvas.drawRect(inset, boxTop, boxDepth, h - boxTop, mLinePaint);
        canvas.drawRect(w - boxDepth, boxTop, w - inset, h - boxTop, mLinePaint);
    }

    private void drawTeam(Canvas canvas, ArrayList<MatchLineupEntity.FirstListEntity> players, int color,
                          boolean mirrored, float w, float h) {
        if (players == null) {
            return;
        }
        float radius = 9 * mDensity;
        float half = w / 2;
        for (MatchLineupEntity.FirstListEntity player : players) {
            if (player == null) {
                continue;
            }
            float x = player.player_x / 100f * half;
            float y = player.player_y / 100f * h;
            if (mirrored) {
                x = w - x;
                y = h - y;
            }
            mFillPaint.setColor(color);
            canvas.drawCircle(x, y, radius, mFillPaint);

            mTextPaint.setTextSize(10 * mDensity);
            String number = player.player_shirt_number != null ? player.player_shirt_number : "";
            canvas.drawText(number, x, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);

            mTextPaint.setTextSize(9 * mDensity);
            String name = player.player_name != null ? player.player_name : "";
            canvas.drawText(name, x, y + radius - mTextPaint.ascent(), mTextPaint);
        }
    }
}
