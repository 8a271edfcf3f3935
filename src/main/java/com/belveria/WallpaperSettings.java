/*
 * Runs the wallpaper settings screen and ties it to banner ads, an interstitial and in-app
 * billing. onCreate loads the preference XML against MainActivity.PREFS_NAME and reads the stored
 * counter. It then either starts IabHelper for non-pro users or removes the upgrade button and
 * banner for pro users. Billing runs asynchronously: a successful setup queries the inventory, and
 * the inventory listener sets selected, isProUser, price and billingReady before it calls
 * updateAdState. updateAdState either rebuilds the screen ad-free through setupNoAdsPreferences or
 * loads the banner and limits the background list by counter. The static UIApplication.isProUser
 * flag is shared with the purchase listener and onResume.
 */
package com.belveria;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;
import android.widget.TextView;
import android.widget.Toast;

import com.billing.BillingSetup;
import com.billing.util.ConsumeFinishedListener;
import com.billing.IabHelper;
import com.billing.util.BillingResult;
import com.billing.PurchaseRegistry;
import com.billing.Purchase;
import com.billing.util.PurchaseFinishedListener;
import com.billing.SelectionListener;
import com.billing.util.SetupListener;
import com.billing.SkuDetails;
import com.evvelor.IconCheckBoxPreference;
import com.evvelor.ImageListPreference;
import com.evvelor.LatestAppCallback;
import com.evvelor.LatestAppPreference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * The activity listens for shared preference changes, acts as the billing SelectionListener whose
 * onSelected starts a purchase, and acts as LatestAppCallback for removing the latest-app
 * category.
 */
public class WallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, SelectionListener, LatestAppCallback {
	ImageListPreference glassesPref;
	ImageListPreference necklacePref;
	ImageListPreference hatPref;
	ImageListPreference backgroundPref;
	ImageListPreference pedestalPref;
	IconCheckBoxPreference parallaxPref;
	CheckBoxPreference animationPref;
	CheckBoxPreference messagesPref;
	CheckBoxPreference settingsIconPref;

	ListPreference particleColorPref;
	AdView adView;
	/**
	 * Holds the value stored under "Reklama"; updateAdCounter cycles it.
	 */
	public int adCounter;
	Context context = this;
	String logTag = "FrenchBuldogLOG";
	private InterstitialAd interstitialAd;
	TextView upgradeButton;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	public boolean selected;
	/**
	 * Sets how many background entries are offered. It is read from "Brojac" with default 5 and
	 * used by setBackgroundEntries and animateUpgradeText.
	 */
	int counter;
	IabHelper billingHelper;
	BillingSetup billingManager;
	String price = "";
	/**
	 * Set true once the inventory query is started, and set false by a failed setup or a failed
	 * query. purchaseAdRemoval refuses to start while it is false.
	 */
	boolean billingReady = false;

	// Maps an ad error code to a readable message.
	final String errorText(final int error) {
		// Codes other than the four handled ones return this empty string.
		String message = "";

		switch (error) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			message = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			message = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			message = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			message = "No fill";
			break;
		}

		return message;
	}

	/**
	 * Purchase callback. A failed result is only logged; success sets the static pro flag and
	 * selected, then rebuilds the screen without ads.
	 */
	private PurchaseFinishedListener purchaseListener = new PurchaseFinishedListener() {

		@Override
		public void onPurchaseFinished(final BillingResult result,
				final Purchase purchase) {
			if (result.isFailure()) {
				Log.e(logTag, "Error purchasing: " + result);
				return;
			}

			UIApplication.isProUser = true;
			selected = true;
			setupNoAdsPreferences();
		}
	};

	/**
	 * Inventory callback. Both the failure and the success branch end in updateAdState, so the
	 * screen is refreshed even when the query failed.
	 */
	com.billing.util.InventoryListener queryListener = new com.billing.util.InventoryListener() {

		@Override
		public void onInventoryQueried(final BillingResult result,
				final PurchaseRegistry inventory) {
			if (result.isFailure()) {
				billingReady = false;
			} else {
				// does the user have the premium upgrade?
				selected = inventory
						.containsPurchase("frenchbulldog.permanent.adremoval");
				// update UI accordingly

				if (UIApplication.isProUser
						|| ((UIApplication) getApplicationContext())
								.loadProStatus()) {
					// Reached when the static pro flag or the stored pro status is already set;
					// the inventory result is then ignored for selected.
					selected = true;
				} else {
					selected = inventory
							.containsPurchase("frenchbulldog.permanent.adremoval");
				}

				// The price label is built only for users not marked selected. It falls back to a
				// plain label when the inventory holds no details for the SKU; details priced
				// "0.99" give "Purchase remove ads for 0.99".
				if (!selected) {
					String sku = "frenchbulldog.permanent.adremoval";
					SkuDetails skuDetails;
					String skuPrice;
					if (inventory.hasDetails(sku)) {
						skuDetails = inventory.getSkuDetails(sku);
						skuPrice = skuDetails.getPrice();
						price = "Purchase remove ads for " + skuPrice;
					} else {
						price = "Purchase remove ads";
					}
				}

				// Unlike selected, isProUser follows only the inventory: with no purchase record
				// for the SKU it becomes false, whatever the stored pro status says.
				Purchase removeAds = inventory
						.getPurchase("frenchbulldog.permanent.adremoval");

				if (removeAds == null) {
					UIApplication.isProUser = false;
				} else {
					UIApplication.isProUser = true;
				}

				billingReady = true;
			}

			updateAdState();
		}
	};

	/**
	 * Only logs the consumption result.
	 */
	ConsumeFinishedListener consumeListener = new ConsumeFinishedListener() {

		@Override
		public void onConsumeFinished(final Purchase purchase,
				final BillingResult result) {
			Log.d(logTag, "Consumption finished: " + result);
		}
	};

	/**
	 * Creates the helper once, so a call while billingHelper is set does nothing. Setup is
	 * asynchronous, and the inventory query starts from its callback.
	 */
	private void initBilling() {
		if (billingHelper == null) {
			billingHelper = new IabHelper(this, UIApplication.getBillingKey());
			billingHelper.enableDebugLogging(true);
			billingHelper.startSetup(new SetupListener() {

				@Override
				public void onSetupFinished(BillingResult result) {
					if (!result.isSuccess()) {
						System.out.println("hmm. in app billing is not yes set up.");
						billingReady = false;
					} else {
						// setup async task to query for inventory
						try {

							// If this throws IllegalStateException, billingReady keeps its earlier
							// value and the exception is ignored.
							billingHelper.queryInventoryAsync(queryListener);
							// Set as soon as the query is started; queryListener sets it back to
							// false if the query result is a failure.
							billingReady = true;

						} catch (final IllegalStateException exception) {

						}
					}
				}
			});
		}
	}

	/**
	 * Removes the latest app category if it is found.
	 */
	@Override
	public void removeLatestAppCategory() {
		// Nothing happens unless both the screen and the category are found. removePreference
		// reports whether the category was actually removed, and only then is the message logged.
		final PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("settings");
		final PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference("latestApp");

		boolean removed = false;

		if (preferenceScreen != null && preferenceCategory != null) {
			removed = preferenceScreen.removePreference(preferenceCategory);

			if (removed)
				Log.v(getApplicationInfo().name, "Ode latest app!");

		}

	}

	/**
	 * Pro users get the ad free preferences. Everyone else gets a banner ad
	 * and the background entries that fit the billing state.
	 */
	void updateAdState() {

		// The decision uses the application's loadProStatus, not the static isProUser flag that
		// the inventory listener sets.
		final UIApplication application = (UIApplication) getApplicationContext();
		final boolean proStatus = application.loadProStatus();

		if (proStatus) {

			setupNoAdsPreferences();

		} else {
			// a banner that was destroyed and taken off the screen (no network) loads nothing
			if (adView.getParent() != null && GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
				// The Play services check guards the load. The banner is made visible and given a
				// BannerAdListener only in the same case.
				adView.loadAd(new AdRequest.Builder().build());
				adView.setVisibility(View.VISIBLE);
				adView.setAdListener(new BannerAdListener(this));
			}

			// Without billing, the upgrade button is removed and only the background list is
			// limited. With billing, the list is limited the same way and the upgrade text starts
			// animating.
			if (!billingReady)
				setBackgroundEntries();
			else
				animateUpgradeText();

		}

	}
	
	/**
	 * Offers the first counter entries of the background name and value arrays. Counter 5 to 9
	 * gives that many entries; any other value up to 10, including 0 or negatives, gives all ten;
	 * a counter above 10 leaves the list unchanged. The resource arrays must hold at least as many
	 * items as are copied.
	 */
	void setBackgroundEntries(){
		// The button is removed through its parent as a ViewManager; a null or already detached
		// button is skipped.
		if (upgradeButton != null)
			if (upgradeButton.getParent() != null)
				((ViewManager) upgradeButton.getParent()).removeView(upgradeButton);

		// For example, counter 7 copies list[0..6] and listValues[0..6], so the dialog offers
		// seven backgrounds.
		if (counter == 5) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			// Names and values are copied at the same indices, so each shown entry keeps its
			// matching stored value.
			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 6) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 7) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 8) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6], list[7] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6], listValues[7] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 9) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6], list[7], list[8] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6], listValues[7], listValues[8] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter <= 10) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6], list[7], list[8], list[9] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6], listValues[7], listValues[8], listValues[9] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		}
	}

	/**
	 * Limits the background list exactly as setBackgroundEntries does for the same counter, but
	 * keeps the upgrade button on screen and animates its text color.
	 */
	void animateUpgradeText() {
		if (counter == 5) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 6) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 7) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 8) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6], list[7] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6], listValues[7] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter == 9) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6], list[7], list[8] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6], listValues[7], listValues[8] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		} else if (counter <= 10) {
			final String[] list = getResources().getStringArray(
					R.array.optionBackground_names);

			final String[] listValues = getResources().getStringArray(
					R.array.optionBackground_values);

			final CharSequence[] entries = { list[0], list[1], list[2], list[3],
					list[4], list[5], list[6], list[7], list[8], list[9] };

			final CharSequence[] entryValues = { listValues[0], listValues[1],
					listValues[2], listValues[3], listValues[4], listValues[5],
					listValues[6], listValues[7], listValues[8], listValues[9] };

			backgroundPref.setEntries(entries);
			backgroundPref.setEntryValues(entryValues);
		}
		// Runs only when the button exists. The "textColor" property is driven through
		// setTextColor, and ArgbEvaluator blends the two colors channel by channel instead of as
		// plain ints.
		if (upgradeButton != null) {
			// text color cycles between blue and gold every 3 seconds
			ObjectAnimator colorValAnim = ObjectAnimator.ofObject(upgradeButton,
					"textColor", new ArgbEvaluator(), Color.rgb(0, 128, 255),
					Color.rgb(255, 215, 0));
			// REVERSE makes every other cycle run from gold back to blue, and INFINITE keeps the
			// animator going until it is stopped.
			colorValAnim.setRepeatMode(ValueAnimator.REVERSE);
			colorValAnim.setRepeatCount(ValueAnimator.INFINITE);
			colorValAnim.setDuration(3000L);
			colorValAnim.start();
		}
	}

	/**
	 * Cancels the alarm, removes the ads and enables every preference with
	 * all background entries.
	 */
	void setupNoAdsPreferences() {

		// A fresh scheduler is enough, because cancelAlarm rebuilds the matching broadcast
		// PendingIntent even though this instance never scheduled anything.
		final AlarmScheduler scheduler = new AlarmScheduler(
				getApplicationContext());
		scheduler.cancelAlarm();

		if (upgradeButton != null)
			if (upgradeButton.getParent() != null)
				((ViewManager) upgradeButton.getParent())
						.removeView(upgradeButton);

		// The banner is destroyed and detached, so a later updateAdState fails its parent check
		// and loads nothing.
		if (adView != null) {
			adView.destroy();
			if (adView.getParent() != null)
				((ViewManager) adView.getParent()).removeView(adView);

		}

		// Clearing and reloading the XML creates new Preference objects, so every field below must
		// be looked up again; the old references would point at removed items.
		getPreferenceScreen().removeAll();
		addPreferencesFromResource(R.xml.wp_settings_no_inapp_or_pro);
		// The listener is registered again on the preference manager's shared preferences after
		// the reload.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		glassesPref = (ImageListPreference) findPreference("optionGlasses");
		necklacePref = (ImageListPreference) findPreference("optionNecklace");
		hatPref = (ImageListPreference) findPreference("optionHat");
		backgroundPref = (ImageListPreference) findPreference("optionBackground");
		pedestalPref = (ImageListPreference) findPreference("optionBad");
		parallaxPref = (IconCheckBoxPreference) findPreference("optionParallax");
		animationPref = (CheckBoxPreference) findPreference("optionAnimation");
		particleColorPref = (ListPreference) findPreference("optionParticleColor");
		messagesPref = (CheckBoxPreference) findPreference("optionMessages");
		settingsIconPref = (CheckBoxPreference) findPreference("optionSettingsIcon");

		glassesPref.setEnabled(true);
		necklacePref.setEnabled(true);
		hatPref.setEnabled(true);
		backgroundPref.setEnabled(true);
		pedestalPref.setEnabled(true);
		parallaxPref.setEnabled(true);
		animationPref.setEnabled(true);
		particleColorPref.setEnabled(true);
		messagesPref.setEnabled(true);

		// Pro users get all ten backgrounds whatever counter holds, so both arrays must contain at
		// least ten items.
		final String[] list = getResources().getStringArray(
				R.array.optionBackground_names);

		final String[] listValues = getResources().getStringArray(
				R.array.optionBackground_values);

		final CharSequence[] entries = { list[0], list[1], list[2], list[3],
				list[4], list[5], list[6], list[7], list[8], list[9] };

		final CharSequence[] entryValues = { listValues[0], listValues[1],
				listValues[2], listValues[3], listValues[4], listValues[5],
				listValues[6], listValues[7], listValues[8], listValues[9] };

		backgroundPref.setEntries(entries);
		backgroundPref.setEntryValues(entryValues);

		
	}
	
	/**
	 * The billing helper gets the first chance at the result. super runs only when the helper
	 * exists and reports it did not handle the result, so with a null helper super is not called
	 * at all.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (billingHelper != null) {
			if (!billingHelper
					.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode,
						data);
			}
		}
	}

	/**
	 * Starts the in-app billing purchase flow for the ad removal.
	 */
	public void purchaseAdRemoval() {

		// Until setup and the inventory query have set billingReady, the user only sees the
		// noBillingMsg toast.
		if(!billingReady)
		{
			Toast.makeText(this, getString(R.string.noBillingMsg), Toast.LENGTH_LONG).show();
			return;
		}
		
		// The value from getPayload is passed as the last argument of launchPurchaseFlow, after
		// the fixed SKU string.
		final String sku = UIApplication
				.getPayload("frenchbulldog.permanent.adremoval");
		
		try {
			if (billingHelper != null) {
				// UIApplication.REQUEST_CODE marks the request whose result onActivityResult hands
				// to billingHelper.
				billingHelper.launchPurchaseFlow(this,
						"frenchbulldog.permanent.adremoval",
						UIApplication.REQUEST_CODE, new PurchaseResponseListener(this),
						sku);
			}
		} catch (final IllegalStateException ise) {
			Log.e(getApplicationInfo().name, "Error purchasing: " + ise.getMessage());
			((UIApplication) getApplication()).trackEvent("SettingsActivity", "Billing",
					"ERROR_BILLING_PURCHASE_ISE_SettingsActivity");
			Toast.makeText(this, getString(R.string.errorPurchasingMsg), Toast.LENGTH_LONG).show();
			billingHelper.flagEndAsync();
		}
		
		// Checked after the try block, so a missing helper is reported with an analytics event and
		// the error toast instead of doing nothing.
		if (billingHelper == null) {
			((UIApplication) getApplication()).trackEvent("SettingsActivity", "Billing",
					"ERROR_BILLING_mHELPER_NULL_SettingsActivity");

			Toast.makeText(this, getString(R.string.errorPurchasingMsg), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Cycles the stored value between 1 and 2, starting from default 3. On the first call 3
	 * becomes 1 and the interstitial shows if loaded; then 1 becomes 2, and 2 becomes 1 with
	 * another show. The interstitial is therefore offered on every second call.
	 */
	void updateAdCounter() {
		adCounter = prefs.getInt("Reklama", 3);
		if (adCounter < 2)
			adCounter++;
		else {
			adCounter = 1;
			if (interstitialAd != null)
				if (interstitialAd.isLoaded())
					interstitialAd.show();
		}

		// The new value is written through a fresh editor, and commit below saves it synchronously
		// before the method returns.
		prefsEditor = prefs.edit();

		prefsEditor.putInt("Reklama", adCounter);

		// and now save the changes
		prefsEditor.commit();
		prefsEditor.apply();
	}

	/**
	 * Creates the interstitial and starts loading it on each onCreate. updateAdCounter shows it
	 * only after isLoaded reports true, so a slow or failed load just skips the display.
	 */
	void initInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getString(R.string.interstitialNum));
		// create a new ad request
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	@Override
	public void onSelected() {
		// Only forwards to purchaseAdRemoval, which does its own readiness checks.
		purchaseAdRemoval();

	}

	@Override
	public void onBackPressed() {
		// super runs first, and then the stored "Selektovano" flag is read back into selected.
		super.onBackPressed();
		final String PREFS_NAME = MainActivity.PREFS_NAME;

		// Mode 0 is MODE_PRIVATE, the same file that onCreate opens.
		final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		selected = settings.getBoolean("Selektovano", false);

		getPreferenceManager().getSharedPreferences().edit().apply();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout supplies the adView and btnUpgradeToPRO views looked up below; preferences
		// are added from XML afterwards.
		setContentView(R.layout.main);

		DisplayMetrics metrics = getBaseContext().getResources().getDisplayMetrics();
		final int widthPixels = metrics.widthPixels;
		final int heightPixels = metrics.heightPixels;

		final int dpi = metrics.densityDpi;
		// This is the diagonal in inches. For example, 1080x1920 at 480 dpi gives sqrt(1166400 +
		// 3686400) ≈ 2203 px, about 4.59 inches, so portrait is forced.
		final double screenInches = Math.sqrt(widthPixels * widthPixels
				+ heightPixels * heightPixels)
				/ dpi;

		if (screenInches < 6) // screens under six inches (phones) are
								// locked to portrait
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		
		// we get the settings from a xml preference file
		prefs = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE);
		// onSharedPreferenceChanged reads icon locations from this same prefs object.
		prefs.registerOnSharedPreferenceChangeListener(this);
		prefsEditor = prefs.edit();
		selected = prefs.getBoolean("Selektovano", false);
		// With no stored "Brojac", the default 5 makes setBackgroundEntries offer five
		// backgrounds.
		counter = prefs.getInt("Brojac", 5);

		// The name must be set before addPreferencesFromResource so the XML preferences read and
		// write MainActivity.PREFS_NAME rather than the default file.
		getPreferenceManager().setSharedPreferencesName(
				MainActivity.PREFS_NAME);
		addPreferencesFromResource(R.xml.wp_settings_no_inapp_or_pro);

		// The cast below expects a LatestAppPreference under "latestAppPref"; if findPreference
		// returned null, setListener would throw NullPointerException.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		((LatestAppPreference) findPreference("latestAppPref"))
				.setListener(WallpaperSettings.this);

		// These lookups are repeated in setupNoAdsPreferences after it reloads the XML.
		upgradeButton = (TextView) findViewById(R.id.btnUpgradeToPRO);
		glassesPref = (ImageListPreference) findPreference("optionGlasses");
		necklacePref = (ImageListPreference) findPreference("optionNecklace");
		hatPref = (ImageListPreference) findPreference("optionHat");
		backgroundPref = (ImageListPreference) findPreference("optionBackground");
		pedestalPref = (ImageListPreference) findPreference("optionBad");
		parallaxPref = (IconCheckBoxPreference) findPreference("optionParallax");
		animationPref = (CheckBoxPreference) findPreference("optionAnimation");
		particleColorPref = (ListPreference) findPreference("optionParticleColor");
		messagesPref = (CheckBoxPreference) findPreference("optionMessages");
		settingsIconPref = (CheckBoxPreference) findPreference("optionSettingsIcon");

		// Kept here because the latest-app category may be removed under two separate conditions
		// further down.
		final PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("settings");
		final PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference("latestApp");

		// find an ad view
		adView = (AdView) findViewById(R.id.adView);
		// The banner stays hidden until updateAdState loads an ad and makes it visible.
		adView.setVisibility(View.GONE);

		// If init throws, onCreate stops here, and no interstitial, billing, latest-app handling
		// or upgrade click listener is set up.
		billingManager = new BillingSetup(getApplicationContext());
		
		if (billingManager != null) {
			try {
				billingManager.init();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		initInterstitialAd();

		final UIApplication application = (UIApplication) getApplicationContext();
		final boolean proStatus = application.loadProStatus();

		// Only non-pro users start IabHelper. For pro users the upgrade button and banner are
		// removed directly, with the same steps as setupNoAdsPreferences.
		if (!proStatus) {
			initBilling();
		} else {

			if (upgradeButton != null)
				if (upgradeButton.getParent() != null)
					((ViewManager) upgradeButton.getParent())
							.removeView(upgradeButton);

			if (adView != null) {
				adView.destroy();
				if (adView.getParent() != null)
					((ViewManager) adView.getParent()).removeView(adView);

			}
		}

		// getActiveNetworkInfo returns null when no network is active, which the check below
		// treats as offline.
		final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		// This is a one-shot static flag: the category is removed once and the flag is reset, so
		// later launches keep the category.
		if (UIApplication.adsRemoved) {
			if (preferenceScreen != null && preferenceCategory != null)
				preferenceScreen.removePreference(preferenceCategory);
			UIApplication.adsRemoved = false;

		}

		// if there is no network connection remove latest app from settings
		if (activeNetwork == null || !activeNetwork.isConnected()) {

			// Offline, the banner is also destroyed and detached, so updateAdState's parent check
			// later skips loading it.
			if (preferenceScreen != null && preferenceCategory != null)
				preferenceScreen.removePreference(preferenceCategory);

			if (adView != null) {
				adView.destroy();
				if (adView.getParent() != null)
					((ViewManager) adView.getParent()).removeView(adView);
			}

		}

		// The click listener is attached last, so it is missing whenever onCreate returned early.
		if (upgradeButton != null)
			upgradeButton.setOnClickListener(new FullVersionClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Undoes the onCreate registration. billingHelper is disposed and nulled, so
		// onActivityResult and purchaseAdRemoval see no helper afterwards.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);

		if (adView != null)
			adView.destroy();

		if (billingHelper != null) {
			billingHelper.dispose();
			billingHelper = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The banner is paused before super; onResume resumes it only for non-pro users.
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Users who are pro by the static flag get the banner hidden and destroyed. Others resume
		// it only if the stored pro status is also false, so a user who is pro by stored status
		// alone leaves the banner untouched.
		if (UIApplication.isProUser) {
			if (adView != null) {
				adView.setVisibility(View.GONE);
				adView.destroy();
			}
		} else if (!UIApplication.isProUser
				&& !((UIApplication) getApplicationContext()).loadProStatus()) {
			if (adView != null)
				adView.resume();

		}
		super.onResume();
	}

	@Override
	public void onSharedPreferenceChanged(
			final SharedPreferences sharedPreferences, final String s) {

		// Every change, whatever the key s, refreshes all five icon locations from prefs, and
		// resource defaults cover keys never stored.
		if (necklacePref != null)
			necklacePref.setIconLocation(prefs.getString("optionNecklace",
					getString(R.string.defaultNeckalceIconLocation)));
		if (hatPref != null)
			hatPref.setIconLocation(prefs.getString("optionHat",
					getString(R.string.defaultHatIconLocation)));
		if (glassesPref != null)
			glassesPref.setIconLocation(prefs.getString("optionGlasses",
					getString(R.string.defaultGlassesIconLocation)));
		if (backgroundPref != null)
			backgroundPref.setIconLocation(prefs.getString("optionBackground",
					getString(R.string.defaultBgIconLocation)));
		if (pedestalPref != null)
			pedestalPref.setIconLocation(prefs.getString("optionBad",
					getString(R.string.defaultBadIconLocation)));

	}

	// For Google Analytics bellow 

	/**
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() {
		// The start report here pairs with the stop report in onStop.
		super.onStart();

		// Report the activity start to Google Analytics
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/**
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();

		// Stop tracking the activity
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
