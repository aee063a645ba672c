/*
 * Stand-in for the sliding-panel library's builder (see SlideUp).
 */
package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Collects the settings passed on to SlideUp; unlike the library's builder, it offers no listener,
 * gesture or duration options.
 */
public class SlideUpBuilder {

    private final View view;
    private SlideUp.State startState = SlideUp.State.HIDDEN;
    private int startGravity = Gravity.BOTTOM;
    private TimeInterpolator interpolator = new DecelerateInterpolator();

    public SlideUpBuilder(View view) {
        this.view = view;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    public SlideUpBuilder withStartGravity(int startGravity) {
        this.startGravity = startGravity;
        return this;
    }

    /** A switch that the screen sets and clears again; this stand-in has nothing it turns on. */
    public SlideUpBuilder b(boolean enabled) {
        return this;
    }

    public SlideUpBuilder withInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(view, startState, startGravity, interpolator);
    }
}
