/*
 * Declares an empty final class with no fields or methods.
 */
package app.subscribe;

public final class UnusedMarker {}
