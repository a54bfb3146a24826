/*
 * A deprecated, empty class with no fields or methods.
 */
package net.jalvovia.client;

@Deprecated
public final class LegacyRegistry {
}
