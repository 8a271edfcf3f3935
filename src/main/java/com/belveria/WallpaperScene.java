/*
 * Builds a rendering surface for a BaseWallpaperService. The constructor creates a config chooser
 * and a renderer around the owner's engine, hands both to the superclass, and turns on touch
 * delivery so onTouchEvent is called. The a and b overrides and the offset callback pass on to the
 * owner after the superclass. Each touch goes to the optional TouchHandler before the superclass
 * sees it.
 */
package com.belveria;

import android.view.MotionEvent;

public class WallpaperScene extends org.andengine.d.a.e {

	private org.andengine.opengl.e.g renderer;
	private org.andengine.opengl.e.a configChooser;
	final BaseWallpaperService owner;
	private TouchHandler touchListener;

	public WallpaperScene(final BaseWallpaperService owner, final org.andengine.opengl.e.h rendererListener, TouchHandler touchListener) {
		super(owner);
		this.owner = owner;
		if(configChooser == null)
			configChooser = new org.andengine.opengl.e.a(owner.engine.d().e().a());

		a(configChooser);

		renderer = new org.andengine.opengl.e.g(owner.engine, configChooser, rendererListener);

		a(renderer);
		
		a(1);
		setTouchEventsEnabled(true);
		
		this.touchListener = touchListener;
	}

	@Override
	public void a() {
		super.a();
		owner.getEngine().m();

		owner.c();
	}

	@Override
	public void b() {
		super.b();
		owner.f();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		renderer = null;
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		owner.a(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		
	}
	
	@Override
	public void onTouchEvent(MotionEvent event){
		
		// A null handler only skips this step; the superclass still gets the event.
		if(touchListener != null)
		{
			touchListener.handleTouch(event);
		}

		super.onTouchEvent(event);
	}
}
