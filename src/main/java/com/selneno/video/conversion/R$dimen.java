/*
 * Declares an empty final class with no fields or methods.
 */
package com.selneno.video.conversion;

public final class R$dimen {
}
