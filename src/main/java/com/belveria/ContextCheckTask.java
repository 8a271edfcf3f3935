/*
 * Runs an availability check on the first Context passed to execute on a background thread, and
 * returns false when the check throws.
 */
package com.belveria;

import android.content.Context;
import android.os.AsyncTask;

import com.checker.util.AvailabilityChecker;

public  class ContextCheckTask extends AsyncTask<Context, Void, Boolean> {

    protected Boolean checkAvailability(Context... contexts) {

        Boolean result = false;

        try {
            // An empty argument array throws inside the try, so that case also yields false.
            result = AvailabilityChecker.check(contexts[0]);
        } catch (Exception e) {
            // Failure counts as unavailable
        }

        return result;
    }

    @Override
    protected Boolean doInBackground(Context... params) {
        return checkAvailability(params);
    }
}
