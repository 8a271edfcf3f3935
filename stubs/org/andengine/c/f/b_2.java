/* Stand-in for the engine's text: an entity the size its font measures the string. */
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 {
	public final String text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, String text, org.andengine.opengl.VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.text = text;
		width = font.paint.measureText(text);
		height = font.paint.getFontSpacing();
	}
}
