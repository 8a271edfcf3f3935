package com.belveria;

class PositionedTouchCallback implements org.andengine.b.b.c.a {
    final WallpaperActivity activity;
    private final float scaleX;
    private final float scaleY;

    /**
     * The cloud's scales are captured once at construction and reused on every callback.
     */
    PositionedTouchCallback(WallpaperActivity parent, float scaleX, float scaleY) {
        activity = parent;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void a(org.andengine.b.b.c.b event) {
        // A null messagesEnabled counts as inactive, which avoids unboxing a null.
        if (activity.messagesEnabled != null && activity.messagesEnabled.booleanValue()) {
            activity.showMessage(scaleX, scaleY);
        }
    }
}
