/* Stand-in for the engine's font: an Android Paint with the typeface, size and colour, that measures text. */
package org.andengine.opengl.a;

import android.graphics.Paint;

public class a_2 {
	public final Paint paint;
	public boolean loaded;

	public a_2(Paint paint) {
		this.paint = paint;
	}

	public void d() {
		loaded = true;
	}
}
