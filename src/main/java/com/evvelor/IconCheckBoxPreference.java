/*
 * Checkbox preference whose row shows an image loaded from the app's assets. The asset name comes
 * from the first custom styled attribute at construction, and the drawable is held in a field.
 * Each time the row is bound, onBindView copies that drawable into the row's icon view. setIcon
 * replaces it and asks for a rebind.
 */
package com.evvelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belveria.R;

import java.io.IOException;
import java.io.InputStream;

public class IconCheckBoxPreference extends CheckBoxPreference {

	private Drawable icon;

	public IconCheckBoxPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IconCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setLayoutResource(R.layout.icon_checkbox_preference);
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBoxIconPreference);
		String iconName = arr.getString(0);
		this.icon = loadIcon(iconName);
		arr.recycle();
	}

	Drawable loadIcon(String iconName) {
		Drawable d = null;

		// The name "none", in any case, means no icon. A missing or unreadable asset also leaves
		// null, after the stack trace is printed.
		if (!iconName.equalsIgnoreCase("none")) {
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

	@Override
	public Drawable getIcon() {
		return this.icon;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		final ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		if (imageView != null && this.icon != null) {
			imageView.setImageDrawable(this.icon);
		}
	}

	@Override
	public void setIcon(Drawable icon) {
		if (icon == null && this.icon != null || icon != null && !icon.equals(this.icon)) {
			this.icon = icon;
			notifyChanged();
		}
	}

}
