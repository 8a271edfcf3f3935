/*
 * Drives MainActivity under Robolectric with a PaidStore bound as the store's billing service.
 * Tests cover the banner and interstitial ads, the social and rate intents, analytics hits, the
 * notification alarm, purchase checks and the alarm delay by hour of day. setUp clears
 * UIApplication's static purchase flags, because statics carry over between tests that run in one
 * process. The helpers launch an activity and drain the main looper, press views with a touch down
 * and up, and read the data of the next started intent.
 */
package com.belveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.billing.BillingSetup;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private UIApplication app;
	private PaidStore store;

	@Before
	public void setUp() {
		UIApplication.isProUser = UIApplication.adsRemoved = UIApplication.adRemovalPurchased = false;
		UIApplication.billingUnavailable = UIApplication.purchaseBlocked = false;
		app = (UIApplication) RuntimeEnvironment.getApplication();
		store = new PaidStore();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), store);
	}

	private MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void press(View view) {
		// Sends a real down and up pair, both at 0,0 with time 0, so the view's own touch handling
		// runs rather than a direct performClick.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static AlertDialog rateDialog(MainActivity activity) {
		// Relies on the click having built a dialog; the latest AlertDialog is returned as it
		// stands.
		activity.findViewById(R.id.rateButton).performClick();
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String started(MainActivity activity) {
		// Each call removes the next queued start, so the checks must follow the order of the
		// presses.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void launcherShowsBannerForUnpaidUser() {
		MainActivity activity = launch();
		assertTrue(activity.showAds);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void setButtonOpensPickerAndShowsInterstitialLater() {
		MainActivity activity = launch();
		press(activity.setButton);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(app, WallpaperActivity.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertEquals(0, activity.interstitialAd.shownCount);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, activity.interstitialAd.shownCount);
	}

	@Test
	public void socialButtonsStartTheirIntents() {
		MainActivity activity = launch();
		press(activity.moreButton);
		assertEquals("market://search?q=pub:Belveria", started(activity));
		press(activity.shareButton);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.belveria", share.getStringExtra(Intent.EXTRA_TEXT));
		press(activity.facebookButton);
		assertEquals("https://www.facebook.com/belveria", started(activity));
		press(activity.twitterButton);
		assertEquals("twitter://user?screen_name=belveria", started(activity));
		press(activity.googlePlusButton);
		assertEquals("https://plus.google.com/communities/belveria", started(activity));
	}

	@Test
	public void rateButtonOpensStorePage() {
		MainActivity activity = launch();
		rateDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("https://play.google.com/store/apps/details?id=com.belveria", started(activity));
	}

	@Test
	public void backShowsExitInterstitialAndCloses() {
		MainActivity activity = launch();
		activity.onBackPressed();
		assertEquals(1, activity.interstitialAd.shownCount);
		assertTrue(activity.isFinishing());
		// The exit interstitial is logged on the app tracker under this label.
		assertEquals("InterstitalAd_PRESSED_ON_EXIT_MainActivity", app.getTracker(TrackerType.APP_TRACKER).lastHit.get("label"));
		// In a second launch the set button's interstitial has already shown, so back does not
		// finish at once. Finishing waits for queued work, after which the count reaches 2.
		MainActivity again = launch();
		press(again.setButton);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		again.onBackPressed();
		assertFalse(again.isFinishing());
		idle();
		assertEquals(2, again.interstitialAd.shownCount);
		assertTrue(again.isFinishing());
	}

	@Test
	public void scheduledAlarmPostsNotification() throws Exception {
		launch();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Fires the alarm that launch scheduled; its receiver must post the notification under
		// AlarmReceiver.NOTIFICATION_ID.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		idle();
		assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(AlarmReceiver.NOTIFICATION_ID));

		// With the launcher and settings both created, removeAds must cancel every scheduled
		// alarm.
		launch();
		Robolectric.buildActivity(WallpaperSettings.class).create();
		app.removeAds();
		idle();
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void contextCheckTaskAnswersNetworkAvailability() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// BillingSetup runs once on a connected network and once on a disconnected one, and
		// isReady must match each state.
		for (boolean connected : new boolean[] {true, false}) {
			shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
					connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, connected));
			BillingSetup setup = new BillingSetup(app);
			setup.init();
			assertEquals(connected, setup.isReady());
		}
	}

	@Test
	public void rateDialogCancelWritesAnalyticsEvent() {
		MainActivity activity = launch();
		AlertDialog dialog = rateDialog(activity);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		Map<String, String> hit = app.getTracker(TrackerType.APP_TRACKER).lastHit;
		assertEquals("MainActivity", hit.get("category"));
		assertEquals("ButtonPressed", hit.get("action"));
		assertEquals("CancelRateAppDialog_MainActivity", hit.get("label"));
		assertFalse(dialog.isShowing());

		// A banner click on the settings screen is tracked with its own category and label.
		Robolectric.buildActivity(WallpaperSettings.class).setup().get().adView.performClick();
		hit = app.getTracker(TrackerType.APP_TRACKER).lastHit;
		assertEquals("SettingsActivity", hit.get("category"));
		assertEquals("BannerAd_PRESSED_SettingsActivity", hit.get("label"));
	}

	@Test
	public void ownedItemWithoutValidSignatureKeepsAds() throws Exception {
		// The owned record carries an empty signature, so it must not count as a purchase: the
		// flag stays false, ads stay visible and UIApplication logs under its tag.
		store.markOwned("frenchbulldog.permanent.adremoval");
		MainActivity activity = launch();
		assertFalse(UIApplication.adRemovalPurchased);
		assertFalse(app.loadProStatus());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertFalse(ShadowLog.getLogsForTag("UIApplication").isEmpty());
	}

	@Test
	public void storedAdRemovalSurvivesNewApplication() {
		app.removeAds();
		// A new UIApplication attached to the same base context must read the stored ad removal
		// from the shared storage.
		UIApplication fresh = new UIApplication();
		ReflectionHelpers.callInstanceMethod(fresh, "attachBaseContext",
				ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
		assertTrue(fresh.loadProStatus());
		MainActivity activity = launch();
		// With ads removed, back finishes without any interstitial, the banner is GONE and no
		// alarm is scheduled.
		activity.onBackPressed();
		assertEquals(0, activity.interstitialAd.shownCount);
		assertTrue(activity.isFinishing());
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
	}

	@Test
	public void alarmDelayFollowsHourBands() {
		TimeZone saved = TimeZone.getDefault();
		// Each pair gives a local hour of day and the delay in hours expected at that hour.
		int[][] bands = {{5, 34}, {15, 24}, {22, 14}};
		try {
			for (int[] band : bands) {
				Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
				// Chooses a GMT offset in -12..11 that makes the local hour equal band[0]; adding
				// 36 lifts Java's negative remainder. Example: target 5 with UTC hour 20 gives
				// (-15 + 36) % 24 - 12 = 9, and 20 + 9 = 29, which is hour 5.
				int offset = ((band[0] - utc.get(Calendar.HOUR_OF_DAY)) % 24 + 36) % 24 - 12;
				// %+d always writes a sign, as in GMT+9 or GMT-5, which TimeZone.getTimeZone
				// parses.
				TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
				new AlarmScheduler(app).scheduleAlarm();
				ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
						.getNextScheduledAlarm();
				// The delay must be exact whole hours past elapsedRealtime, for example 34 h =
				// 122400000 ms at hour 5.
				assertEquals(band[1] * 3600000L, alarm.triggerAtTime - SystemClock.elapsedRealtime());
			}
		} finally {
			// Restores the default zone so that later tests see the original clock.
			TimeZone.setDefault(saved);
		}
	}
}
