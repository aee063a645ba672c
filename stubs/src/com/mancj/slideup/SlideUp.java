/*
 * Stand-in for the sliding-panel library that the screen was written against, which no package
 * registry serves: slides a view in from the side of its start gravity and out again.
 */
package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.Gravity;
import android.view.View;

/**
 * Slides the view to or from the parent's edge named by its start gravity by translating it, and
 * sets it GONE once out; unlike the SlideUp library, it takes no touch drags and calls no
 * listeners.
 */
public class SlideUp {

    public enum State {
        HIDDEN,
        SHOWED
    }

    private final View view;
    private final int gravity;
    private final TimeInterpolator interpolator;

    SlideUp(View view, State startState, int gravity, TimeInterpolator interpolator) {
        this.view = view;
        this.gravity = gravity;
        this.interpolator = interpolator;
        if (startState == State.HIDDEN) {
            hideImmediately();
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Slides the panel in. */
    public void show() {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            moveOut();
            view.setVisibility(View.VISIBLE);
        }
        view.animate().translationX(0).translationY(0).setInterpolator(interpolator).start();
    }

    /** Slides the panel out, then hides it. */
    public void hide() {
        View parent = (View) view.getParent();
        view.animate().translationX(outX(parent)).translationY(outY(parent)).setInterpolator(interpolator)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /** Hides the panel at once. */
    public void hideImmediately() {
        view.animate().cancel();
        moveOut();
        view.setVisibility(View.GONE);
    }

    private void moveOut() {
        View parent = (View) view.getParent();
        view.setTranslationX(outX(parent));
        view.setTranslationY(outY(parent));
    }

    private float outX(View parent) {
        int side = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.RIGHT ? parent.getWidth() : side == Gravity.LEFT ? -parent.getWidth() : 0;
    }

    private float outY(View parent) {
        int side = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        return side == Gravity.BOTTOM ? parent.getHeight() : side == Gravity.TOP ? -parent.getHeight() : 0;
    }
}
