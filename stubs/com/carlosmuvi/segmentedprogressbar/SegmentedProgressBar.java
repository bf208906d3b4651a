package com.carlosmuvi.segmentedprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SegmentedProgressBar view: a row of segments, the completed ones filled, and
 * the next one filling over the time that playSegment gives.
 */
public class SegmentedProgressBar extends View {
    private final Paint paint = new Paint();
    private int segmentCount = 1;
    private int completedSegments;
    private float playing;

    /**
     * The view's XML attributes are not read, so segment count, colours and gap stay fixed, unlike
     * the library, which takes them from attributes such as segment_count and fill_color.
     */
    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        invalidate();
    }

    public void setCompletedSegments(int completedSegments) {
        this.completedSegments = completedSegments;
        invalidate();
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public int getCompletedSegments() {
        return completedSegments;
    }

    public void playSegment(long durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                playing = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / segmentCount;
        for (int i = 0; i < segmentCount; i++) {
            float filled = i < completedSegments ? 1 : i == completedSegments ? playing : 0;
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(i * width + 2, 0, (i + 1) * width - 2, getHeight(), paint);
            paint.setColor(Color.rgb(40, 186, 126));
            canvas.drawRect(i * width + 2, 0, i * width + 2 + (width - 4) * filled, getHeight(), paint);
        }
    }
}
