/* Stand-in for the engine's sound manager: keeps the sounds that are loaded and not yet released. */
package org.andengine.a.c;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	public final List<a_2> sounds = new ArrayList<a_2>();
}
