package com.evvelor;

import android.os.AsyncTask;

import com.sybemex.LatestAppParser;

/**
 * Loads the latest-app feed off the UI thread and answers the number of apps; a failure counts as none.
 * When done, it binds the preference's row again with the result.
 */
class LatestAppLoader extends AsyncTask<Integer, Void, Integer> {
    final LatestAppPreference preference;
    boolean done = false;

    LatestAppLoader(LatestAppPreference p) {
        this.preference = p;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        preference.parser = new LatestAppParser(preference.getContext(), 1);
        try {
            preference.parser.loadLatestApps(preference.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return preference.parser.appCount;
    }

    @Override
    protected void onPostExecute(Integer appCount) {
        done = true;
        preference.bindAppViews(preference.container);
        if (appCount == 0 && preference.listener != null) {
            preference.listener.removeLatestAppCategory();
        }
    }
}
