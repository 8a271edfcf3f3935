/*
 * Drives WallpaperSettings under Robolectric. Tests cover preference pickers and switches,
 * purchases against PaidStore, the interstitial, social buttons and the latest-app row, which
 * downloads an XML feed. A local HttpServer serves that feed and counts requests; a latch can hold
 * its answer and a flag can cut the body in half. setUp deletes the cached feed file so each test
 * starts uncached, and tearDown stops any server a test started.
 */
package com.belveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.billing.Purchase;
import com.billing.util.BillingResult;
import com.evvelor.ImageListPreference;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	private static final String AD_REMOVAL = "frenchbulldog.permanent.adremoval";
	private UIApplication app;
	private SharedPreferences prefs;
	private PaidStore store;
	private HttpServer server;
	/**
	 * Atomic because the server's handler thread increments it while the test thread reads it.
	 */
	private final AtomicInteger feedRequests = new AtomicInteger();
	private File feedCache;
	/** The server holds its answer until this is counted down, and may drop the connection halfway. */
	private CountDownLatch held = new CountDownLatch(0);
	private boolean dropped;
	/**
	 * Volatile because the server thread writes it and the test thread reads it.
	 */
	private volatile boolean answered;

	@Before
	public void setUp() {
		// These statics outlive a single test, so each one is cleared here.
		UIApplication.isProUser = UIApplication.adsRemoved = UIApplication.adRemoved = false;
		UIApplication.purchaseBlocked = UIApplication.latestAppUnavailable = false;
		app = (UIApplication) RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences(MainActivity.PREFS_NAME, 0);
		store = new PaidStore();
		// The cache path is the files dir, then a folder named after the package, then
		// latestapp3.xml.
		feedCache = new File(app.getFilesDir(), app.getPackageName() + File.separator + "latestapp3.xml");
		feedCache.delete();
	}

	@After
	public void tearDown() {
		if (server != null)
			server.stop(0);
	}

	private void registerStore() {
		// Tests that skip this call run with no billing service to bind.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), store);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static WallpaperSettings open() {
		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		idle();
		return settings;
	}

	/** Clicks the preference's row in the settings list. */
	private static void click(WallpaperSettings settings, String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		// Clicks the row whose adapter item is the preference itself; if the key matches no row,
		// nothing is clicked.
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i) == settings.findPreference(key))
				list.performItemClick(null, i, adapter.getItemId(i));
		idle();
	}

	private static AlertDialog dialog(WallpaperSettings settings, String key) {
		click(settings, key);
		// Returns the dialog the preference opened on click, which is null when none is showing.
		return (AlertDialog) ((DialogPreference) settings.findPreference(key)).getDialog();
	}

	/** Opens the accessory picker and clicks its row at the position. */
	private static void pick(WallpaperSettings settings, String key, int position) {
		ListView rows = dialog(settings, key).getListView();
		// Clicks a view built by the adapter for that position, instead of calling
		// performItemClick on the list.
		rows.getAdapter().getView(position, null, rows).performClick();
		idle();
	}

	private void serve(String feed) throws Exception {
		// Port 0 takes any free port, and the URL written to preferences below uses the port
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			feedRequests.incrementAndGet();
			try {
				// Waits at most 5 seconds, so a latch that is never counted down only delays the
				// answer.
				held.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			byte[] body = feed.getBytes("UTF-8");
			// When dropped, length 0 selects chunked encoding; half the body followed by the
			// thrown exception leaves the client with a truncated stream.
			exchange.sendResponseHeaders(200, dropped ? 0 : body.length);
			exchange.getResponseBody().write(body, 0, dropped ? body.length / 2 : body.length);
			exchange.getResponseBody().flush();
			// Set before a possible drop, so a test can tell that the server did answer.
			answered = true;
			if (dropped)
				throw new IllegalStateException("connection dropped halfway");
			exchange.close();
		});
		server.start();
		prefs.edit().putString("latestAppUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/latestapp3.xml").commit();
	}

	private static String feed(String... titles) {
		StringBuilder xml = new StringBuilder("<apps>");
		for (String title : titles)
			xml.append("<latestApp appTitle=\"").append(title).append("\" appIconLink=\"\" marketLink=\"market://details?id=")
					.append(title).append("\"/>");
		return xml.append("</apps>").toString();
	}

	private void writeCache(String content) throws Exception {
		// The cache sits one folder below the files dir, so that folder is created first.
		feedCache.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(feedCache)) {
			out.write(content.getBytes("UTF-8"));
		}
	}

	/** Draws the latest-app row (which loads the feed) and lets the loader's result arrive. */
	private static View drawLatestApp(WallpaperSettings settings) throws Exception {
		// A null convertView makes the preference inflate a fresh row, and doing so starts the
		// feed load.
		View row = settings.findPreference("latestAppPref").getView(null, settings.getListView());
		awaitLoader();
		return row;
	}

	/** Waits for the feed loader's background work, then delivers its result on the main thread. */
	private static void awaitLoader() throws Exception {
		// A no-op queued on AsyncTask's serial executor can only run after every task queued
		// before it, so once it completes the background step is done. Idling the main looper then
		// delivers the result.
		FutureTask<Void> after = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		// Throws TimeoutException if the executor has not reached the no-op within 20 seconds.
		after.get(20, TimeUnit.SECONDS);
		idle();
	}

	private static String title(View latestAppRow) {
		return ((TextView) latestAppRow.findViewById(R.id.latestAppTitle)).getText().toString();
	}

	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void pickerStoresFreeAccessoryAndLockedOneStartsPurchase() {
		registerStore();
		WallpaperSettings settings = open();
		ImageListPreference glasses = (ImageListPreference) settings.findPreference("optionGlasses");
		Drawable icon = glasses.getIcon();
		pick(settings, "optionGlasses", 1);
		// Position 1 is stored by its file name, and the preference's icon becomes a different
		// object.
		assertEquals("naocare1.png", prefs.getString("optionGlasses", null));
		assertNotSame(icon, glasses.getIcon());

		pick(settings, "optionGlasses", 2);
		// Picking position 2 leaves naocare.png stored instead of the picked file and shows the
		// purchase error toast.
		assertEquals("naocare.png", prefs.getString("optionGlasses", null));
		assertEquals(settings.getString(R.string.errorPurchasingMsg), ShadowToast.getTextOfLatestToast());
		// any pedestal but the first is locked
		pick(settings, "optionBad", 1);
		assertEquals("postolje1.png", prefs.getString("optionBad", null));
	}

	@Test
	public void switchesAndListsStoreWhatTheWallpaperReads() {
		WallpaperSettings settings = open();
		// One click on each of these switches must leave false stored under its key.
		for (String key : new String[] { "optionParallax", "optionAnimation", "optionParticleBlinking", "optionMessages", "optionSettingsIcon" }) {
			click(settings, key);
			assertFalse(key, prefs.getBoolean(key, true));
		}
		// Item 2 of the parallax list maps to large, and item 3 of the colour list maps to green.
		shadowOf(dialog(settings, "optionParallaxEffect")).clickOnItem(2);
		shadowOf(dialog(settings, "optionParticleColor")).clickOnItem(3);
		idle();
		assertEquals("large", prefs.getString("optionParallaxEffect", null));
		assertEquals("green", prefs.getString("optionParticleColor", null));
	}

	@Test
	public void purchaseEndsInErrorWithUnpaidStoreAndNeedsBilling() {
		// No store is bound yet, so the upgrade button can only toast the no-billing message.
		open().findViewById(R.id.btnUpgradeToPRO).performClick();
		assertEquals(app.getString(R.string.noBillingMsg), ShadowToast.getTextOfLatestToast());

		registerStore();
		WallpaperSettings settings = open();
		assertFalse(settings.selected || UIApplication.isProUser);
		settings.findViewById(R.id.btnUpgradeToPRO).performClick();
		assertEquals(app.getString(R.string.errorPurchasingMsg), ShadowToast.getTextOfLatestToast());
		assertFalse(app.loadProStatus());

		// This store answers getPurchases with response code 6. Picking a locked accessory then
		// toasts no-billing rather than the purchase error.
		store = new PaidStore() {
			@Override
			public android.os.Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
				android.os.Bundle failed = super.getPurchases(apiVersion, packageName, type, continuationToken);
				failed.putInt("RESPONSE_CODE", 6);
				return failed;
			}
		};
		registerStore();
		pick(open(), "optionGlasses", 2);
		assertEquals(app.getString(R.string.noBillingMsg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void interstitialShowsOnFirstOpeningOnly() throws Exception {
		// Reflection reaches the field because it is private.
		Field ad = WallpaperSettings.class.getDeclaredField("interstitialAd");
		ad.setAccessible(true);
		// The first opening shows the interstitial once; a second opening in the same test shows
		// none.
		assertEquals(1, ((InterstitialAd) ad.get(open())).shownCount);
		assertEquals(0, ((InterstitialAd) ad.get(open())).shownCount);
	}

	@Test
	public void latestAppShowsFirstAppOfFeedAndOpensItsStoreLink() throws Exception {
		serve(feed("First", "Second"));
		View row = drawLatestApp(open());
		assertEquals("First", title(row));
		row.performClick();
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=First", market.getDataString());
	}

	@Test
	public void latestAppRowShowsWhileFeedLoadsAndFillsInAfter() throws Exception {
		// A latch of 1 holds the server's answer, so the row can be checked before any feed
		// arrives.
		held = new CountDownLatch(1);
		serve(feed("First"));
		WallpaperSettings settings = open();
		View row = settings.findPreference("latestAppPref").getView(null, settings.getListView());
		assertFalse(answered);
		held.countDown();
		awaitLoader();
		assertEquals("First", title(row));
	}

	@Test
	public void droppedDownloadLeavesNoPartialFeed() throws Exception {
		// Even though the server answered, the dropped body must leave no cache file, and the
		// latestApp preference must be gone.
		dropped = true;
		serve(feed("First", "Second"));
		WallpaperSettings settings = open();
		drawLatestApp(settings);
		assertTrue(answered);
		assertFalse(feedCache.exists());
		assertNull(settings.findPreference("latestApp"));
	}

	@Test
	public void socialButtonsStartTheirIntents() {
		WallpaperSettings settings = open();
		View social = settings.findPreference("social").getView(null, settings.getListView());
		social.findViewById(R.id.btnShareThisApp).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.belveria",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		social.findViewById(R.id.faceBtn).performClick();
		assertEquals("https://www.facebook.com/belveria", nextStarted().getDataString());
		social.findViewById(R.id.twitterBtn).performClick();
		assertEquals("twitter://user?screen_name=belveria", nextStarted().getDataString());
		social.findViewById(R.id.googlePlusBtn).performClick();
		assertEquals("https://plus.google.com/communities/belveria", nextStarted().getDataString());
	}

	@Test
	public void backgroundEntriesFollowCounter() {
		registerStore();
		// Storing a Brojac value from 5 to 10 must give exactly that many background entries and
		// entry values.
		for (int counter = 5; counter <= 10; counter++) {
			prefs.edit().putInt("Brojac", counter).commit();
			ListPreference background = (ListPreference) open().findPreference("optionBackground");
			assertEquals(counter, background.getEntries().length);
			assertEquals(counter, background.getEntryValues().length);
		}
	}

	@Test
	public void purchaseResponseBranches() throws Exception {
		registerStore();
		WallpaperSettings settings = open();
		// Calls the listener directly. Code -1005 toasts purchaseCancelled, and a success carrying
		// a forged signature toasts the authenticity failure and grants no pro status.
		PurchaseResponseListener listener = new PurchaseResponseListener(settings);
		listener.onPurchaseFinished(new BillingResult(-1005, "User canceled."), null);
		assertEquals(app.getString(R.string.purchaseCancelled), ShadowToast.getTextOfLatestToast());
		listener.onPurchaseFinished(new BillingResult(0, "Success"),
				new Purchase("inapp", "{\"productId\":\"" + AD_REMOVAL + "\",\"purchaseToken\":\"t\"}", "forged"));
		assertEquals(app.getString(R.string.authenticityFailedMsg), ShadowToast.getTextOfLatestToast());
		assertFalse(app.loadProStatus() || UIApplication.adRemoved);
	}

	@Test
	public void paidItemInStoreMakesSettingsTreatUserAsPaid() throws Exception {
		// PaidStore's record for this sku carries an empty signature, yet opening the settings
		// must still mark the user as paid.
		store.markOwned(AD_REMOVAL);
		registerStore();
		WallpaperSettings settings = open();
		assertTrue(settings.selected);
		assertTrue(UIApplication.isProUser);
	}

	@Test
	public void staleOrEmptyFeedCacheDownloadsAgain() throws Exception {
		serve(feed("Served"));
		// A fresh cache file is used as it stands, with no request sent.
		writeCache(feed("Cached"));
		assertEquals("Cached", title(drawLatestApp(open())));
		assertEquals(0, feedRequests.get());

		// A file two days old counts as stale and an empty file counts as missing, so each causes
		// one download: two requests in total.
		feedCache.setLastModified(System.currentTimeMillis() - 2 * 86400000L);
		assertEquals("Served", title(drawLatestApp(open())));
		writeCache("");
		assertEquals("Served", title(drawLatestApp(open())));
		assertEquals(2, feedRequests.get());
	}

	@Test
	public void feedWithoutAppsRemovesLatestAppCategory() throws Exception {
		// An apps element with no children must remove the latestApp category.
		serve("<apps/>");
		WallpaperSettings settings = open();
		drawLatestApp(settings);
		assertNull(settings.findPreference("latestApp"));
	}
}
