/*
 * Runs the launcher, the settings screen and the live wallpaper service once under Robolectric,
 * and prints a text dump of each. For the launcher it prints its clickable or image views, for the
 * settings its preference tree, and for the wallpaper its background, parallax offsets and scene
 * children. Before any launch it binds a billing service object to the store's bind intent and
 * writes a local feed URL into the shared preferences the launcher reads. Each activity is given a
 * fixed 1080x1920 size and drawn to a PNG file.
 */
package com.belveria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example: Robolectric plays the host. It opens the launcher and the settings, starts the live
 * wallpaper, prints what each shows and saves screenshots of the two screens under target/.
 * Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// The device's Play Store billing service: the stand-in from stubs/.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), new IInAppBillingService.StandIn());

		// The latest-app feed is read from this machine (no feed served here: the entry is removed).
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS_NAME, 0).edit()
				.putString("latestAppUrl", "http://127.0.0.1:9/latestapp3.xml").commit();

		System.out.println("== 1. Launcher (MainActivity)");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work the activity posted to the main looper during setup, so the dump and the
		// screenshot include its effects.
		shadowOf(Looper.getMainLooper()).idle();
		printControls(main.getWindow().getDecorView());
		screenshot(main, "launcher.png");

		System.out.println("== 2. Settings (WallpaperSettings)");
		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		printPreferences(settings.getPreferenceScreen(), "");
		screenshot(settings, "settings.png");

		System.out.println("== 3. Live wallpaper (WallpaperActivity)");
		WallpaperActivity wallpaper = Robolectric.setupService(WallpaperActivity.class);
		// The engine is made visible first, then advanced by a single 3.0 step so the scene read
		// below has had one update pass.
		wallpaper.onCreateEngine().onVisibilityChanged(true);
		wallpaper.getEngine().onUpdate(3.0F);
		org.andengine.c.c.e scene = wallpaper.getEngine().getScene();
		// Both casts require the scene background to be a ParallaxBackground; any other background
		// type throws ClassCastException here.
		System.out.println("background " + describe(wallpaper.background) + " parallax "
				+ ((ParallaxBackground) scene.background).parallaxX + "," + ((ParallaxBackground) scene.background).parallaxY);
		for (org.andengine.c.a_2 entity : scene.children)
			System.out.println(describe(entity));
	}

	/**
	 * Builds one line per entity. It starts with the simple class name and adds extras only for
	 * the three type checks below: texture sources, frame index or quoted text. A child count
	 * follows when there are children, and position, scale, alpha and visibility always close the
	 * line.
	 */
	static String describe(org.andengine.c.a_2 entity) {
		String name = entity.getClass().getSimpleName();
		if (entity instanceof org.andengine.c.e.e && ((org.andengine.c.e.e) entity).region.texture instanceof org.andengine.opengl.c.a.a.a_2)
			name += " " + ((org.andengine.opengl.c.a.a.a_2) ((org.andengine.c.e.e) entity).region.texture).sources;
		if (entity instanceof org.andengine.c.e.a_2)
			name += " frame " + ((org.andengine.c.e.a_2) entity).frame;
		if (entity instanceof org.andengine.c.f.b_2)
			name += " \"" + ((org.andengine.c.f.b_2) entity).text + "\"";
		if (!entity.children.isEmpty())
			name += " children " + entity.children.size();
		return name + " at " + entity.x + "," + entity.y + " scale " + entity.scaleX + "x" + entity.scaleY
				+ " alpha " + entity.alpha + (entity.visible ? " visible" : " hidden");
	}

	/**
	 * Walks the tree depth first. A ViewGroup is never printed itself, even when clickable; only
	 * leaves are printed, and only those with an id that are clickable or are ImageViews.
	 */
	static void printControls(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printControls(((ViewGroup) view).getChildAt(i));
		} else if (view.getId() != View.NO_ID && (view.isClickable() || view instanceof ImageView)) {
			// Text views print their text; any other view prints its content description, which
			// String.valueOf turns into "null" when unset.
			String label = view instanceof TextView ? ((TextView) view).getText().toString() : String.valueOf(view.getContentDescription());
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + view.getClass().getSimpleName()
					+ " \"" + label + "\"" + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		}
	}

	/**
	 * Prints key, title and summary, then recurses into a group's children in order, adding two
	 * spaces of indent per level.
	 */
	static void printPreferences(Preference preference, String indent) {
		System.out.println(indent + preference.getKey() + " | " + preference.getTitle() + " | " + preference.getSummary());
		if (preference instanceof PreferenceGroup)
			for (int i = 0; i < ((PreferenceGroup) preference).getPreferenceCount(); i++)
				printPreferences(((PreferenceGroup) preference).getPreference(i), indent + "  ");
	}

	/**
	 * Measuring and laying out with EXACTLY specs gives the decor view a real size before draw;
	 * without them an unlaid view would draw at zero size. Quality 100 is ignored for PNG, which
	 * is lossless.
	 */
	static void screenshot(Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The mkdirs result is not checked; if the folder can't be made, the stream constructor
		// below throws FileNotFoundException.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File("target", file))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot target/" + file);
	}
}
