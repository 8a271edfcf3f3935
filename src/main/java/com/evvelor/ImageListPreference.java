/*
 * List preference that shows an asset image beside its title and an image next to each choice in
 * its dialog. The constructor picks the row icon from the stored choice for a known key, falling
 * back to the styled attribute, and reads the array of per-entry image names. When the dialog is
 * built, onPrepareDialogBuilder loads one drawable per entry and passes them, with the current
 * selection, to an ImageChoiceAdapter that writes the choice back. setIconLocation lets callers
 * swap the row icon, and the resulting notification makes onBindView redraw it.
 */
package com.evvelor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belveria.MainActivity;
import com.belveria.R;

import java.io.IOException;
import java.io.InputStream;

public class ImageListPreference extends ListPreference {

	private Drawable icon;
	private int listStyle;
	private String entryIconNames[] = null;
	private Drawable entryIcons[] = null;
	private SharedPreferences preferences;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		setLayoutResource(R.layout.preference_icon);

		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.IconPreferenceScreen);
		String iconName = arr.getString(0);

		preferences = context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE);

		// For these five keys the value stored in the app's preferences file wins over the
		// attribute, so the row shows the last choice. getKey() is null when no key attribute is
		// set.
		if (this.getKey() != null) {
			if (this.getKey().equalsIgnoreCase("optionGlasses")) {
				iconName = preferences.getString("optionGlasses", iconName);
			} else if (this.getKey().equalsIgnoreCase("optionNecklace")) {
				iconName = preferences.getString("optionNecklace", iconName);
			} else if (this.getKey().equalsIgnoreCase("optionHat")) {
				iconName = preferences.getString("optionHat", iconName);
			} else if (this.getKey().equalsIgnoreCase("optionBackground")) {
				iconName = preferences.getString("optionBackground", iconName);
			} else if (this.getKey().equalsIgnoreCase("optionBad")) {
				iconName = preferences.getString("optionBad", iconName);
			}
		}

		this.icon = loadIcon(iconName);

		TypedArray styleArr = context.obtainStyledAttributes(attrs, R.styleable.TypeOfPreferenceList);
		listStyle = styleArr.getInt(0, 0);

		TypedArray imagesArr = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		// The string-array resource id is read at index getIndexCount() - 1 of this styled
		// attribute set, and its names line up with getEntries() by index.
		int resArray = imagesArr.getResourceId(imagesArr.getIndexCount() - 1, -1);
		entryIconNames = context.getResources().getStringArray(resArray);
		imagesArr.recycle();
		arr.recycle();
		styleArr.recycle();

	}

	Drawable loadIcon(String iconName) {
		Drawable d = null;

		// For "none" the default asset is chosen by exact title; for example, title "Hat" loads
		// the name in defaultHatIconLocation. Any other title leaves null.
		if (iconName.equalsIgnoreCase("none")) {
			try {
				if (this.getTitle().equals("Glasses")) {
					InputStream is = getContext().getAssets().open("gfx/images/" + getContext().getString(R.string.defaultGlassesIconLocation));
					d = Drawable.createFromStream(is, null);
					is.close();
				} else if (this.getTitle().equals("Necklace")) {
					InputStream is = getContext().getAssets().open("gfx/images/" + getContext().getString(R.string.defaultNeckalceIconLocation));
					d = Drawable.createFromStream(is, null);
					is.close();
				} else if (this.getTitle().equals("Hat")) {
					InputStream is = getContext().getAssets().open("gfx/images/" + getContext().getString(R.string.defaultHatIconLocation));
					d = Drawable.createFromStream(is, null);
					is.close();
				} else if (this.getTitle().equals("Bad")) {
					InputStream is = getContext().getAssets().open("gfx/images/" + getContext().getString(R.string.defaultBadIconLocation));
					d = Drawable.createFromStream(is, null);
					is.close();
				} else if (this.getTitle().equals("Background")) {
					InputStream is = getContext().getAssets().open("gfx/images/" + getContext().getString(R.string.defaultBgIconLocation));
					d = Drawable.createFromStream(is, null);
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				InputStream is = getContext().getAssets().open("gfx/images/" + iconName);
				d = Drawable.createFromStream(is, null);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return d;

	}

	public void updateIcon(Drawable icon) {
		// Notifies only when the drawable changes, which triggers a rebind of the row.
		if (icon == null && this.icon != null || icon != null && !icon.equals(this.icon)) {
			this.icon = icon;
			notifyChanged();
		}

	}

	Drawable[] loadEntryIcons(Context context) {
		Drawable d = null;

		Drawable iconArray[] = new Drawable[getEntries().length];

		for (int i = 0; i < getEntries().length; i++) {

			try {
				InputStream is = context.getAssets().open("gfx/images/" + entryIconNames[i]);
				d = Drawable.createFromStream(is, null);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				// Reset so that a failed entry gets null instead of the previous entry's drawable.
				d = null;
			}

			iconArray[i] = d;

		}
		return iconArray;
	}

	public void setIconLocation(String iconName) {
		Drawable d = loadIcon(iconName);
		updateIcon(d);
	}

	@Override
	public Drawable getIcon() {
		return this.icon;
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);

		final ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		if (imageView != null && this.icon != null) {
			imageView.setImageDrawable(this.icon);
		}
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		SharedPreferences prefs = getSharedPreferences();
		// A missing stored value defaults to "1". findIndexOfValue gives -1 when the value is not
		// an entry value, and then no row is checked.
		String currentValue = prefs.getString(getKey(), "1");
		int selectedIndex = findIndexOfValue(currentValue);

		// Entry icons are reloaded from assets every time the dialog is prepared.
		entryIcons = loadEntryIcons(getContext());
		builder.setAdapter(new ImageChoiceAdapter(getContext(), R.layout.listitem, getEntries(), entryIcons, selectedIndex, this), this);

		super.onPrepareDialogBuilder(builder);

	}
}
