package com.belveria;

class PositionedTouchCallback implements org.andengine.b.b.c.a {
    final WallpaperActivity activity;
    private final float startX;
    private final float startY;

    /**
     * The coordinates are captured once at construction and reused on every callback.
     */
    PositionedTouchCallback(WallpaperActivity parent, float upperX, float upperY) {
        activity = parent;
        startX = upperX;
        startY = upperY;
    }

    @Override
    public void a(org.andengine.b.b.c.b event) {
        // A null messagesEnabled counts as inactive, which avoids unboxing a null.
        if (activity.messagesEnabled != null && activity.messagesEnabled.booleanValue()) {
            activity.showMessage(startX, startY);
        }
    }
}
