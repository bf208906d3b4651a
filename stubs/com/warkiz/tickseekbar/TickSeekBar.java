package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** Stand-in for the TickSeekBar view: a seek bar built in code, which can be made read-only. */
public class TickSeekBar extends SeekBar {
    private boolean userSeekable = true;

    TickSeekBar(Context context) {
        super(context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return userSeekable && super.onTouchEvent(event);
    }

    public static class Builder {
        private final TickSeekBar seekBar;

        Builder(Context context) {
            seekBar = new TickSeekBar(context);
        }

        /**
         * Floats are cut to ints here, unlike the library.
         */
        public Builder max(float max) {
            seekBar.setMax((int) max);
            return this;
        }

        public Builder min(float min) {
            seekBar.setMin((int) min);
            return this;
        }

        public Builder progress(float progress) {
            seekBar.setProgress((int) progress);
            return this;
        }

        public Builder userSeekable(boolean userSeekable) {
            seekBar.userSeekable = userSeekable;
            return this;
        }

        /**
         * Tints the thumb itself, where the library's thumbTextColor colours the text shown at the
         * thumb.
         */
        public Builder thumbTextColor(int color) {
            seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            return this;
        }

        public TickSeekBar build() {
            return seekBar;
        }
    }
}
