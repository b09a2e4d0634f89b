/*
 * A main-thread Handler runs a Runnable kept in tick, which posts itself again every second until
 * the count reaches 0. stopTimer removes that pending Runnable. Each start calls it first, so only
 * one countdown runs at a time. The listener gets a step call every second and one finished call
 * at the end.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The splash "skip" button. startCountDownTime shows "跳过 N" and counts down once a second; a
 * click runs the skip action, and reaching 0 tells the listener the time is up.
 */
public class CountDownTimerButton extends AppCompatTextView {

    public interface TimeCountFinishedListener {
        void onTimeCountFinished();

        void onTimeCountStep(int counter, int max);
    }

    /**
     * Bound to the main looper, so each tick updates the text on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDownTime(int seconds, Runnable onClickSkip, TimeCountFinishedListener listener) {
        // Stopping first prevents a restart from leaving two chains of ticks running.
        stopTimer();
        setVisibility(VISIBLE);
        setOnClickListener(v -> {
            if (onClickSkip != null) {
                onClickSkip.run();
            }
        });
        // A one-element array, because the Runnable can capture only an effectively final variable
        // while the count must change.
        final int[] counter = {seconds};
        setText("跳过 " + counter[0]);
        tick = new Runnable() {
            @Override
            public void run() {
                // With seconds = 3: after 1s, step(2,3) and "跳过 2"; after 2s, step(1,3); after 3s,
                // step(0,3) then finished, with "跳过 1" left as the text. If seconds is 0 or less,
                // the first tick finishes at once.
                counter[0]--;
                if (listener != null) {
                    listener.onTimeCountStep(counter[0], seconds);
                }
                if (counter[0] <= 0) {
                    // Clearing tick makes a later stopTimer call do nothing.
                    tick = null;
                    if (listener != null) {
                        listener.onTimeCountFinished();
                    }
                    return;
                }
                setText("跳过 " + counter[0]);
                // Here this is the anonymous Runnable, the same object as tick, so stopTimer can
                // still remove it.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(tick, 1000);
    }

    public void stopTimer() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
