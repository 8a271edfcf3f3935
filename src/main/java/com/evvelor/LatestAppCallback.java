package com.evvelor;

/**
 * Told by the latest-app preference when the feed has no apps to show.
 */
public interface LatestAppCallback {
    void removeLatestAppCategory();
}
