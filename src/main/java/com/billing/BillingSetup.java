package com.billing;

import android.content.Context;

import com.belveria.ContextCheckTask;

/**
 * Whether billing can be reached: init() runs the network check (ContextCheckTask) on the context, and
 * isReady() gives its answer.
 */
public class BillingSetup {
    final Context context;
    ContextCheckTask checkTask;

    public BillingSetup(Context context) {
        this.context = context;
    }

    public void init() {
        checkTask = new ContextCheckTask();
        checkTask.execute(context);
    }

    /**
     * Waits for the check when it is still running; false before init() or when the check fails.
     */
    public boolean isReady() {
        try {
            return checkTask != null && checkTask.get();
        } catch (Exception e) {
            return false;
        }
    }
}
