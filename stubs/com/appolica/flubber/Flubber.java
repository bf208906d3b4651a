package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/** Stand-in for the Flubber animation builder, with the three presets that the splash runs. */
public class Flubber {

    /**
     * Only three presets exist here, while the Flubber library's AnimationPreset has many more,
     * such as SHAKE and POP.
     */
    public enum AnimationPreset {
        SLIDE_DOWN, ZOOM_IN, FLASH
    }

    public static AnimationBody with() {
        return new AnimationBody();
    }

    public static class AnimationBody {
        private AnimationPreset preset;
        private int repeatCount;
        private long duration;

        public AnimationBody animation(AnimationPreset preset) {
            this.preset = preset;
            return this;
        }

        public AnimationBody repeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public AnimationBody duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Animator createFor(View view) {
            PropertyValuesHolder[] values;
            switch (preset) {
                case SLIDE_DOWN:
                    values = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -300, 0)};
                    break;
                case ZOOM_IN:
                    values = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1)};
                    break;
                default:
                    values = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0, 1, 0, 1)};
            }
            ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values).setDuration(duration);
            animator.setRepeatCount(repeatCount);
            return animator;
        }
    }
}
