/*
 * Draws the use button as a FrameLayout with three stacked children: a horizontal bar, a centred
 * label and a centred spinner. Every setter stores its value and calls render, which derives
 * visibility, the enabled state and the label text from all the stored fields at once.
 * startCountdown runs a CountDownTimer that updates millisLeft and re-renders on each tick, then
 * calls back once; the caller sets the states.
 */
package no.dravanor.loyaltyapp.components.offers.tools.customViews;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import loyalty.app.lib.modules.offers.R;

/**
 * The use button. READY shows the button text and the use's duration and takes clicks; ACTIVE
 * shows a bar and the seconds left of the countdown; USED shows the used label. While loading it
 * shows a spinner. Only READY, not loading, takes clicks.
 */
public class OfferDetailsProgressView extends FrameLayout {

    public enum ViewState {
        READY,
        ACTIVE,
        USED
    }

    private final TextView label;
    private final ProgressBar bar;
    private final ProgressBar spinner;
    /**
     * Starts as READY, so the button takes clicks until a state is set.
     */
    private ViewState viewState = ViewState.READY;
    private String buttonText;
    /**
     * Zero means the READY label shows the button text alone.
     */
    private long durationSeconds;
    /**
     * Both the bar's progress and the seconds shown derive from this value, which is changed only
     * by startCountdown and its timer.
     */
    private long millisLeft;
    private boolean loading;
    /**
     * The running countdown, or null; a new countdown cancels the old one first.
     */
    private CountDownTimer timer;

    public OfferDetailsProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonText = context.getString(R.string.offers_use);
        setBackgroundResource(R.drawable.use_button_bg);
        // The bar is added first, so the label and the spinner draw on top of it.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Renders once with the defaults, so the view is correct before any setter runs.
        render();
    }

    public void setClickListener(Function0<Unit> listener) {
        // Clicks are filtered by isEnabled, which render sets, so a click while loading, ACTIVE or
        // USED is dropped even though the listener stays set.
        setOnClickListener(view -> {
            if (isEnabled()) {
                listener.invoke();
            }
        });
    }

    public void setButtonText(String text) {
        buttonText = text;
        render();
    }

    public void setDuration(int duration, TimeUnit unit) {
        // Converted to whole seconds, rounding down; for example, 90,000 ms gives 90 and 1,500 ms
        // gives 1.
        durationSeconds = unit.toSeconds(duration);
        render();
    }

    public void setLoadingInProgress(boolean loading) {
        this.loading = loading;
        render();
    }

    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
        render();
    }

    /** Counts down, then calls back once. */
    public void startCountdown(long millis, Function0<Unit> onFinished) {
        // Cancelling the old timer stops two timers from both writing millisLeft and calling back
        // twice.
        if (timer != null) {
            timer.cancel();
        }
        // The bar's range is the countdown length in milliseconds and its progress is millisLeft,
        // so it empties from full to zero. The int cast fits countdowns shorter than about 24.8
        // days.
        bar.setMax((int) millis);
        millisLeft = millis;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                render();
            }

            @Override
            public void onFinish() {
                // The field is cleared before the callback, so a callback that starts a new
                // countdown keeps its timer. There is no render here; the view is redrawn when the
                // callback changes the state.
                timer = null;
                millisLeft = 0;
                onFinished.invoke();
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach keeps the timer from calling back into a screen that is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void render() {
        boolean active = viewState == ViewState.ACTIVE;
        setEnabled(viewState == ViewState.READY && !loading);
        spinner.setVisibility(loading ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the label's space, so the view does not change size
        // while the spinner shows.
        label.setVisibility(loading ? INVISIBLE : VISIBLE);
        bar.setVisibility(active ? VISIBLE : GONE);
        bar.setProgress((int) millisLeft);
        Context context = getContext();
        if (active) {
            // Rounds up to whole seconds, so 0 shows only when no time is left; for example, 4,001
            // ms left shows 5 and 4,000 ms shows 4.
            label.setText(context.getString(R.string.offers_seconds_left, (millisLeft + 999) / 1000));
        } else if (viewState == ViewState.USED) {
            label.setText(R.string.offers_used);
        } else {
            // With a duration, the button text and the seconds are combined through
            // offers_use_duration; with zero, the text stands alone.
            label.setText(durationSeconds > 0 ? context.getString(R.string.offers_use_duration, buttonText, durationSeconds) : buttonText);
        }
    }
}
