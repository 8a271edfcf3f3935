/*
 * Supplies the rows of an image list preference's choice dialog and handles taps on them. Each row
 * shows an icon, a label and a check mark on the row matching the selected index. A tap calls
 * onClick, which writes the chosen entry value to the preference and to the app's preferences
 * file. For choices past the allowed range it writes the first entry instead, logs an event and
 * notifies the listener. Every handled tap dismisses the dialog.
 */
package com.evvelor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.ListPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.billing.SelectionListener;
import com.belveria.MainActivity;
import com.belveria.R;
import com.belveria.UIApplication;

public class ImageChoiceAdapter extends ArrayAdapter implements
		View.OnClickListener {

	private LayoutInflater inflater;
	ListPreference preference;
	private int selectedIndex = 0;
	private Drawable images[] = null;
	private SelectionListener listener;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	
	
	public ImageChoiceAdapter(Context context, int textViewResourceId,
			CharSequence[] strings, Drawable[] icons, int selected, ListPreference preference) {
		super(context, textViewResourceId, strings);
		this.preference = preference;
		this.selectedIndex = selected;
		this.images = icons;
		inflater = LayoutInflater.from(context);
		// The listener is set only when the context itself implements SelectionListener; otherwise
		// a reset choice notifies no one.
		if (context instanceof SelectionListener) listener = (SelectionListener) context;
		
		preferences = context.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored, so each row starts
		// unchecked and only the selected index gets checked. The context must be an Activity for
		// this cast to work.
		LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
		View row = inflater.inflate(R.layout.listitem, parent, false);
		
		ImageView iconView = (ImageView) row.findViewById(R.id.image);
		RelativeLayout rlViewholder = (RelativeLayout) row.findViewById(R.id.rlItemHolder);
		// The position tag is how onClick learns which entry was tapped.
		rlViewholder.setTag(position);
		rlViewholder.setOnClickListener(this);
		
		
		// images must have at least as many items as the list has entries.
		iconView.setBackgroundDrawable(images[position]);

		CheckedTextView textView = (CheckedTextView) row.findViewById(R.id.check);
		
			textView.setText((CharSequence) getItem(position));

		
		if (position == selectedIndex) {
			textView.setChecked(true);
		}
	

		return row;

	}

	@Override
	public void onClick(View v) {

		int position = (Integer) v.getTag();
		
		if (preference.getKey().equalsIgnoreCase("optionGlasses") || 
				preference.getKey().equalsIgnoreCase("optionNecklace") || 
				preference.getKey().equalsIgnoreCase("optionHat") || 
				preference.getKey().equalsIgnoreCase("optionBackground")
				) {
			
			// For these four keys only positions 0 and 1 are kept. For example, tapping position 3
			// on optionHat stores entry value 0, logs the hat event, notifies the listener and
			// closes the dialog.
			if (position>1) {
			
				preference.setValue(preference.getEntryValues()[0].toString());
				editor.putString(preference.getKey(), preference.getEntryValues()[0].toString());
			
			
				if (preference.getKey().equalsIgnoreCase("optionGlasses")) {
					((UIApplication) getContext().getApplicationContext()).trackEvent("SettingsActivity", "PreferencePressed", "InAppUser_GLASSES_Pressed_SettingsActivity");
				} else if (preference.getKey().equalsIgnoreCase("optionNecklace")) {
					((UIApplication) getContext().getApplicationContext()).trackEvent("SettingsActivity", "PreferencePressed", "InAppUser_NECKLACE_Pressed_SettingsActivity");
				} else if (preference.getKey().equalsIgnoreCase("optionHat")) {
					((UIApplication) getContext().getApplicationContext()).trackEvent("SettingsActivity", "PreferencePressed", "InAppUser_HAT_Pressed_SettingsActivity");
				} else if (preference.getKey().equalsIgnoreCase("optionBackground")) {
					((UIApplication) getContext().getApplicationContext()).trackEvent("SettingsActivity", "PreferencePressed", "InAppUser_BACKGROUND_Pressed_SettingsActivity");				
				}
			
				if (listener!=null) {
					listener.onSelected();
				}
				
				preference.getDialog().dismiss();
			
			} else {
			
				preference.setValue(preference.getEntryValues()[position].toString());
				editor.putString(preference.getKey(), preference.getEntryValues()[position].toString());
				preference.getDialog().dismiss();
			}

		} else if (preference.getKey().equalsIgnoreCase("optionBad")) {
			// For optionBad only position 0 is kept, and any later position falls back to entry
			// value 0.
			if (position>0) {
				((UIApplication) getContext().getApplicationContext()).trackEvent("SettingsActivity", "PreferencePressed", "InAppUser_FOREGROUND_Pressed_SettingsActivity");
				preference.setValue(preference.getEntryValues()[0].toString());
				editor.putString(preference.getKey(), preference.getEntryValues()[0].toString());
				if (listener!=null) {
					listener.onSelected();
				}
				
				preference.getDialog().dismiss();
			} else {
				preference.setValue(preference.getEntryValues()[position].toString());
				editor.putString(preference.getKey(), preference.getEntryValues()[position].toString());
				preference.getDialog().dismiss();
			}
		}
		
		// commit writes synchronously. For keys matching neither branch the editor holds no
		// change, nothing is stored and the dialog is not dismissed.
		editor.commit();

	}

}
