/*
 * Paints a filled light-green circle behind a line of text, sized from the screen dimensions
 * rather than from the text. Android calls drawBackground for each line the span covers.
 */
package com.cyretor.news.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.cyretor.news.main.community.utils.Utils;

public class CircleBackGroundSpan implements LineBackgroundSpan {

    @Override
    public void drawBackground(Canvas c, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {

        // The diameter is a seventh of the screen width, capped at a sixteenth of the height. For
        // example, 1080x1920 gives 154, capped to 120, so the radius is 60.
        int cwidth = Utils.getScreenWidth()/7;
        if (cwidth > Utils.getScreenHeight()/16){
            cwidth = Utils.getScreenHeight()/16;
        }


        Paint mValuePaint = new Paint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(Color.parseColor("#DAF2DC"));


        c.drawCircle((right - left)/2, (bottom - top)/2 + 1 , cwidth/2, mValuePaint);

    }

}
