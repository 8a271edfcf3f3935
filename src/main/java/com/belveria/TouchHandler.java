/*
 * Callback contract for any object that accepts a raw Android MotionEvent.
 */
package com.belveria;

import android.view.MotionEvent;

public interface TouchHandler {
    public void handleTouch(MotionEvent event);
}
