package com.belveria;

import android.service.wallpaper.WallpaperService;

/**
 * The wallpaper service's glue to the engine: builds the engine from the options when created, gives out
 * WallpaperScene as the wallpaper engine and, the first time the wallpaper shows, creates the resources and
 * the scene through their callbacks before the game resumes.
 */
public abstract class BaseWallpaperService extends WallpaperService {

	protected org.andengine.b.a_2 engine;
	private boolean gameCreated;

	/** The engine options. */
	public abstract org.andengine.b.c.b o();

	public org.andengine.b.a_2 a(org.andengine.b.c.b options) {
		return new org.andengine.b.a_2(options);
	}

	public abstract void a(org.andengine.e.b callback);

	public abstract void a(org.andengine.e.c callback);

	public abstract void a(org.andengine.c.c.e scene, org.andengine.e.d callback);

	/** Resumes the game, each time the wallpaper shows once the scene exists. */
	public void d() {
	}

	/** Pauses the game, each time the wallpaper is hidden. */
	public void g() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		engine = a(o());
	}

	@Override
	public void onDestroy() {
		engine.a(this);
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperScene(this, null, this instanceof TouchHandler ? (TouchHandler) this : null);
	}

	public org.andengine.b.a_2 getEngine() {
		return engine;
	}

	public org.andengine.opengl.c.TextureManager getTextureManager() {
		return engine.textureManager;
	}

	public org.andengine.opengl.a.FontManager getFontManager() {
		return engine.fontManager;
	}

	public org.andengine.opengl.VertexBufferObjectManager getVertexBufferObjectManager() {
		return engine.vertexBufferObjectManager;
	}

	public boolean enableAccelerationSensor(org.andengine.input.sensor.a.h listener) {
		return engine.enableAccelerationSensor(this, listener);
	}

	/** The wallpaper resumed: the first time, the resources, the scene and its content are created in order. */
	public void c() {
		if (gameCreated) {
			d();
			return;
		}
		a(() -> a(scene -> {
			engine.setScene(scene);
			a(scene, () -> {
				gameCreated = true;
				d();
			});
		}));
	}

	/** The wallpaper paused: the engine's time stops. */
	public void f() {
		engine.pause();
		g();
	}

	/** The home screen's offsets changed; the scene does not follow them. */
	public void a(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}
}
