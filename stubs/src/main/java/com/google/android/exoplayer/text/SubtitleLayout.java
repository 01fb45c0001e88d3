// Stand-in for the ExoPlayer r1 fork's text.SubtitleLayout (not served by any registry): draws the
// current captions at the bottom centre, in the caption style, at a text size that is a fraction
// of the view's height.
package com.google.android.exoplayer.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each cue's text as one centred line stacked upward from the bottom, last cue lowest, sized
 * as a fraction of height (1000 px gives 53.3 px); ExoPlayer's layout also honours cue position
 * and wrapping.
 */
public final class SubtitleLayout extends View {
    public static final float DEFAULT_TEXT_SIZE_FRACTION = 0.0533f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final List<Cue> cues = new ArrayList<>();
    private float textSizeFraction = DEFAULT_TEXT_SIZE_FRACTION;

    public SubtitleLayout(Context context) {
        this(context, null);
    }

    public SubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setStyle(CaptionStyleCompat.DEFAULT);
    }

    public void setCues(List<Cue> cues) {
        this.cues.clear();
        if (cues != null) {
            this.cues.addAll(cues);
        }
        invalidate();
    }

    public void setStyle(CaptionStyleCompat style) {
        paint.setColor(style.foregroundColor);
        paint.setTypeface(style.typeface);
        backgroundPaint.setColor(style.backgroundColor);
        invalidate();
    }

    public void setFractionalTextSize(float fractionOfHeight) {
        textSizeFraction = fractionOfHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(getHeight() * textSizeFraction);
        float lineHeight = paint.getFontSpacing();
        float baseline = getHeight() - lineHeight / 2;
        for (int i = cues.size() - 1; i >= 0; i--) {
            String text = String.valueOf(cues.get(i).text);
            float half = paint.measureText(text) / 2;
            float x = getWidth() / 2f;
            canvas.drawRect(x - half, baseline - lineHeight, x + half, baseline + paint.descent(),
                    backgroundPaint);
            canvas.drawText(text, x, baseline, paint);
            baseline -= lineHeight;
        }
    }
}
