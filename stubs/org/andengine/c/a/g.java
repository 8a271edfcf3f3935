/* Stand-in for the engine's modifier listener; the entity comes as the data. */
package org.andengine.c.a;

public interface g {
	/** The modifier ended. */
	void a(org.andengine.f.h.e modifier, Object entity);

	/** The modifier started. */
	void b(org.andengine.f.h.e modifier, Object entity);
}
