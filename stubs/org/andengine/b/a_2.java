/* Stand-in for the engine (no GL): holds the options, the scene, update handlers and managers. Time moves only
 * when onUpdate is called with the elapsed seconds (a device's render loop does that), and only while it runs. */
package org.andengine.b;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.b.b.UpdateHandler;

public class a_2 {
	public final org.andengine.a.c.SoundManager soundManager = new org.andengine.a.c.SoundManager();
	public final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
	public final org.andengine.opengl.a.FontManager fontManager = new org.andengine.opengl.a.FontManager();
	public final org.andengine.opengl.VertexBufferObjectManager vertexBufferObjectManager = new org.andengine.opengl.VertexBufferObjectManager();
	public final List<UpdateHandler> updateHandlers = new ArrayList<UpdateHandler>();
	public boolean running;
	private final org.andengine.b.c.b options;
	private org.andengine.c.c.e scene;
	private SensorEventListener accelerometer;

	public a_2(org.andengine.b.c.b options) {
		this.options = options;
	}

	public org.andengine.b.c.b d() {
		return options;
	}

	/** The sound manager; as on a device, there is none unless the options ask for sound. */
	public org.andengine.a.c.SoundManager j() {
		if (!options.d().a()) throw new IllegalStateException("Sound is not enabled in the engine options");
		return soundManager;
	}

	public void a(UpdateHandler handler) {
		updateHandlers.add(handler);
	}

	/** Resumes: time moves again. */
	public void m() {
		running = true;
	}

	public void pause() {
		running = false;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	public void setScene(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	/** Advances the engine's handlers, then the scene, by the elapsed seconds. */
	public void onUpdate(float seconds) {
		if (!running) return;
		for (UpdateHandler handler : new ArrayList<UpdateHandler>(updateHandlers)) handler.onUpdate(seconds);
		if (scene != null) scene.onUpdate(seconds);
	}

	/** Registers a SensorManager listener that hands each accelerometer event to the listener. */
	public boolean enableAccelerationSensor(Context context, final org.andengine.input.sensor.a.h listener) {
		a(context);
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = new SensorEventListener() {
			private final org.andengine.input.sensor.a.a data = new org.andengine.input.sensor.a.a();

			@Override
			public void onSensorChanged(SensorEvent event) {
				data.x = event.values[0];
				data.y = event.values[1];
				data.z = event.values[2];
				listener.b(data);
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				data.a(accuracy);
				listener.a(data);
			}
		};
		return sensors.registerListener(accelerometer, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	/** Turns the accelerometer off; says whether it was on. */
	public boolean a(Context context) {
		if (accelerometer == null) return false;
		((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(accelerometer);
		accelerometer = null;
		return true;
	}
}
