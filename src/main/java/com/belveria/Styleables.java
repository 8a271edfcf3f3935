package com.belveria;

/**
 * The custom preferences' attribute sets, as aapt declares them from res/values/attrs.xml.
 */
public final class Styleables {
	public static final int[] CustomCheckBoxIconPreference = R.styleable.CustomCheckBoxIconPreference;
	public static final int[] IconPreferenceScreen = R.styleable.IconPreferenceScreen;
	public static final int[] TypeOfPreferenceList = R.styleable.TypeOfPreferenceList;
	public static final int[] ImageListPreference = R.styleable.ImageListPreference;
}
