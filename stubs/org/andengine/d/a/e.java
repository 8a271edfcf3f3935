/* Stand-in for the engine's GL wallpaper engine (no GL surface): a WallpaperService.Engine that keeps its config
 * chooser, renderer and render mode, and resumes or pauses as it becomes visible or hidden. */
package org.andengine.d.a;

import android.service.wallpaper.WallpaperService;

public class e extends WallpaperService.Engine {
	public org.andengine.opengl.e.a configChooser;
	public org.andengine.opengl.e.g renderer;
	public int renderMode;
	public boolean resumed;

	public e(WallpaperService service) {
		service.super();
	}

	public void a(org.andengine.opengl.e.a configChooser) {
		this.configChooser = configChooser;
	}

	public void a(org.andengine.opengl.e.g renderer) {
		this.renderer = renderer;
	}

	public void a(int renderMode) {
		this.renderMode = renderMode;
	}

	/** Resumes. */
	public void a() {
		resumed = true;
	}

	/** Pauses. */
	public void b() {
		resumed = false;
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			a();
		} else {
			b();
		}
	}
}
