/*
 * Countdown that, once it expires, acts on the number of touches the activity counted in the
 * meantime.
 */
package com.belveria;

import android.os.CountDownTimer;
import android.view.MotionEvent;

class TouchTimerTask extends CountDownTimer {
    private final MotionEvent event;
    final WallpaperActivity activity;

    TouchTimerTask(WallpaperActivity activity, long millisInFuture, long countDownInterval, MotionEvent event) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        // The event passed at construction is kept so that the timeout handler can receive it in
        // onFinish.
        this.event = event;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // touchCount picks the action: 3 means a long press, and 2 or 1 pass the stored event to
        // handleTouchTimeout. Every case needs animation enabled and the activity not busy; a
        // count of 4, for example, does nothing.
        if (activity.touchCount == 3 && activity.animationEnabled) {
            if (!activity.busy) {
                activity.onLongPress();
            }
        } else if (activity.touchCount == 2 && activity.animationEnabled) {
            if (!activity.busy) {
                activity.handleTouchTimeout(event);
            }
        } else if (activity.touchCount == 1 && activity.animationEnabled && !activity.busy) {
            activity.handleTouchTimeout(event);
        }
        // The reset runs on every path, even when no action fired, so the next touch begins a new
        // count and a new timer.
        activity.touchCount = 0;
        activity.touchTimer = null;
    }
}
