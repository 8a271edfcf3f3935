/*
 * Callback the image picker fires when a tapped choice is reset to the first entry.
 */
package com.billing;

public interface SelectionListener {
	void onSelected();
}
