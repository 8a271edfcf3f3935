/*
 * Declares an empty final class that holds no members and cannot be subclassed.
 */
package com.belveria;

public final class ParallaxConstants {
}
