/*
 * Runs WallpaperActivity as a Robolectric service, with an accelerometer added to the sensor
 * manager. The engine is driven by visibility changes, onUpdate steps, taps, sensor events and
 * configuration changes. Preferences written before start, or before a hide-and-show cycle, decide
 * the textures, accessories, parallax strength, particle colour and messages that the tests check.
 * Tap tests wait 1100 ms of main-looper time for the tap timer before advancing engine time.
 */
package com.belveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	private Application app;
	private SharedPreferences prefs;
	private Sensor accelerometer;
	private WallpaperActivity wallpaper;
	private WallpaperService.Engine engine;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences(MainActivity.PREFS_NAME, 0);
		// Adds an accelerometer that the service can register with and that tests can send events
		// through.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
	}

	private void start() {
		wallpaper = Robolectric.setupService(WallpaperActivity.class);
		engine = wallpaper.onCreateEngine();
		engine.onVisibilityChanged(true);
	}

	private void resume() {
		// Hiding and then showing the engine is the step the tests use to make the service reread
		// changed preferences.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
	}

	private static java.util.List<String> sources(org.andengine.c.e.e sprite) {
		// The cast throws ClassCastException if the region's texture is of another class.
		return ((org.andengine.opengl.c.a.a.a_2) sprite.region.texture).sources;
	}

	private void tap(float x, float y) {
		wallpaper.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		wallpaper.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps away from the settings icon, lets the tap timer end, then runs 6 s of engine time; says whether the eyes or eyebrows left their rest frames. */
	private boolean reacts(int taps) {
		for (int i = 0; i < taps; i++)
			tap(250, 300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		boolean moved = false;
		// 120 steps of 0.05 s make the 6 s. Any step with the eyes off frame 2 or the eyebrows off
		// frame 0 counts as a reaction.
		for (int i = 0; i < 120; i++) {
			wallpaper.getEngine().onUpdate(0.05F);
			moved |= wallpaper.eyes.frame != 2 || wallpaper.eyebrows.frame != 0;
		}
		// After those 6 s both must be back at their rest frames.
		assertEquals(2, wallpaper.eyes.frame);
		assertEquals(0, wallpaper.eyebrows.frame);
		return moved;
	}

	private org.andengine.f.d.a particleColor() {
		for (Object o : wallpaper.dustParticles.initializersAndModifiers)
			if (o instanceof org.andengine.c.b.b.d)
				return ((org.andengine.c.b.b.d) o).color;
		throw new AssertionError("no colour initializer");
	}

	@Test
	public void startsWithStoredSceneAndReloadsChangedAccessory() {
		prefs.edit().putString("optionBackground", "bg3.png").putString("optionGlasses", "naocare2.png").commit();
		start();
		assertEquals(Collections.singletonList("gfx/bg3.jpg"), sources(wallpaper.background));
		assertEquals(Collections.singletonList("gfx/naocare2.png"), sources(wallpaper.glasses));
		assertTrue(wallpaper.glasses.visible);
		assertFalse(wallpaper.hat.visible);

		prefs.edit().putString("optionHat", "kapa3.png").commit();
		resume();
		assertEquals(Collections.singletonList("gfx/kapa3.png"), sources(wallpaper.hat));
		assertTrue(wallpaper.hat.visible);
	}

	@Test
	public void tapsRunTheirReactionsAndSettingsIconOpensSettings() {
		start();
		// One tap and two taps must each produce a reaction.
		assertTrue(reacts(1));
		assertTrue(reacts(2));

		float earY = wallpaper.earLeft.y;
		for (int i = 0; i < 3; i++)
			tap(250, 300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		// Three taps set both busy and startled once the tap timer ends.
		assertTrue(wallpaper.busy && wallpaper.startled);
		// After 0.7 s the eyes show frame 3 and the left ear has moved.
		wallpaper.getEngine().onUpdate(0.7F);
		assertEquals(3, wallpaper.eyes.frame);
		assertTrue(wallpaper.earLeft.y != earY && wallpaper.busy);
		// A 5 s step ends the reaction: the flag clears, the eyes rest, the ear modifiers are
		// removed and the ear's y is back within 0.01.
		wallpaper.getEngine().onUpdate(5F);
		assertFalse(wallpaper.busy);
		assertEquals(2, wallpaper.eyes.frame);
		assertTrue(wallpaper.earLeft.modifiers.isEmpty() && wallpaper.earRight.modifiers.isEmpty());
		assertEquals(earY, wallpaper.earLeft.y, 0.01F);
		// each new clip releases the one before
		assertEquals(1, wallpaper.getEngine().j().sounds.size());

		// A tap at 50,50 lands on the settings icon, which starts WallpaperSettings and resets the
		// tap count to 0.
		tap(50, 50);
		assertEquals(WallpaperSettings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, wallpaper.touchCount);
	}

	@Test
	public void tiltOnBothAxesMovesBackgroundByChosenStrength() {
		prefs.edit().putString("optionParallaxEffect", "small").commit();
		start();
		// With strength small, a tilt of 0.5 and -0.3 gives parallax 2.5 and -1.5, five times each
		// reading.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 0.5F, -0.3F, 9.8F }).build());
		assertEquals(2.5F, wallpaper.parallaxBackground.parallaxX, 1e-4F);
		assertEquals(-1.5F, wallpaper.parallaxBackground.parallaxY, 1e-4F);
		assertEquals(wallpaper.parallaxBackground, wallpaper.getEngine().getScene().background);
	}

	@Test
	public void sixtySecondsBringANewMessage() {
		start();
		org.andengine.c.f.b_2 first = wallpaper.messageText;
		org.andengine.c.c.e scene = wallpaper.getEngine().getScene();
		for (int i = 0; i < 59; i++)
			wallpaper.getEngine().onUpdate(1F);
		assertEquals(first, wallpaper.messageText);
		wallpaper.getEngine().onUpdate(1F);
		assertNotSame(first, wallpaper.messageText);
		assertFalse(scene.children.contains(first));
		assertTrue(scene.children.contains(wallpaper.messageText));
		assertTrue(Arrays.asList(wallpaper.textMessages).contains(wallpaper.messageText.text));
		wallpaper.getEngine().onUpdate(3F);
		assertTrue(wallpaper.messageText.alpha > 0 && wallpaper.cloud.visible && wallpaper.cloud.scaleX > 0 && wallpaper.cloud.alpha > 0);
	}

	@Test
	public void orientationChangeRescalesTheScene() {
		start();
		Configuration config = new Configuration(app.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		wallpaper.onConfigurationChanged(config);
		// In landscape the background scales 0.56 by 1.79, and the dog's 0.336 by 1.074 is 0.6
		// times those values.
		assertEquals(0.56F, wallpaper.background.scaleX, 1e-4F);
		assertEquals(1.79F, wallpaper.background.scaleY, 1e-4F);
		assertEquals(0.336F, wallpaper.dog.scaleX, 1e-4F);
		assertEquals(1.074F, wallpaper.dog.scaleY, 1e-4F);
		assertEquals(200F, wallpaper.settingsIcon.x, 0);

		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		wallpaper.onConfigurationChanged(config);
		assertEquals(1F, wallpaper.dog.scaleX, 0);
		assertEquals(1F, wallpaper.background.scaleY, 0);

		// After starting in landscape the roles swap: portrait gives the pedestal 1.79, and
		// landscape returns it to 1.
		RuntimeEnvironment.setQualifiers("+land");
		start();
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		wallpaper.onConfigurationChanged(config);
		assertEquals(1.79F, wallpaper.pedestal.scaleX, 1e-4F);
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		wallpaper.onConfigurationChanged(config);
		assertEquals(1F, wallpaper.pedestal.scaleX, 0);
		assertEquals(1F, wallpaper.pedestal.scaleY, 0);
	}

	@Test
	public void fourTapsPlayNothing() {
		start();
		// Four taps must play nothing, leave the ear modifiers empty and reset the count.
		assertFalse(reacts(4));
		assertFalse(wallpaper.busy);
		assertTrue(wallpaper.earLeft.modifiers.isEmpty());
		assertEquals(0, wallpaper.touchCount);
	}

	@Test
	public void tiltOnOneAxisLeavesBackground() {
		start();
		org.andengine.input.sensor.a.a data = new org.andengine.input.sensor.a.a();
		data.x = 0.5F;
		data.y = 0.1F;
		// Two readings, each with one axis small, must both leave the parallax offsets at 0.
		wallpaper.b(data);
		data.x = -0.1F;
		data.y = -0.9F;
		wallpaper.b(data);
		assertEquals(0F, wallpaper.parallaxBackground.parallaxX, 0);
		assertEquals(0F, wallpaper.parallaxBackground.parallaxY, 0);
	}

	@Test
	public void particleColourFollowsItsName() {
		prefs.edit().putString("optionParticleColor", "red").commit();
		start();
		org.andengine.f.d.a color = particleColor();
		// Red gives 1,0,0 at alpha 0.2; yellow's blue is 30/255 = 0.11764706.
		assertEquals(Arrays.asList(1F, 0F, 0F, 0.2F), Arrays.asList(color.red, color.green, color.blue, color.alpha));

		prefs.edit().putString("optionParticleColor", "yellow").commit();
		resume();
		color = particleColor();
		assertEquals(Arrays.asList(1F, 1F, 0.11764706F, 0.2F), Arrays.asList(color.red, color.green, color.blue, color.alpha));
		assertEquals(3, wallpaper.effectLayer.children.size());
	}

	@Test
	public void messagesOffHideTheCloud() {
		prefs.edit().putBoolean("optionMessages", false).commit();
		start();
		org.andengine.c.f.b_2 first = wallpaper.messageText;
		assertFalse(wallpaper.cloud.visible);
		assertFalse(first.visible);
		// With messages off, the timer is not in the scene's handlers, so 61 s of updates keep the
		// same text and leave the cloud hidden.
		assertFalse(wallpaper.getEngine().getScene().updateHandlers.contains(wallpaper.messageTimer));
		wallpaper.getEngine().onUpdate(61F);
		assertEquals(first, wallpaper.messageText);
		assertFalse(wallpaper.cloud.visible);
	}

	@Test
	public void roundToDecimalsRoundsHalfUp() {
		// Halves round away from zero: 0.155 gives 0.16 and -0.155 gives -0.16. 1.005 gives 1.01
		// even though its float value lies slightly below 1.005.
		assertEquals(0.16F, WallpaperActivity.roundToDecimals(2, 0.155F), 0);
		assertEquals(0.15F, WallpaperActivity.roundToDecimals(2, 0.154F), 0);
		assertEquals(-0.16F, WallpaperActivity.roundToDecimals(2, -0.155F), 0);
		assertEquals(1.01F, WallpaperActivity.roundToDecimals(2, 1.005F), 0);
	}
}
