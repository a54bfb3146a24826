/*
 * An empty deprecated class whose Class object ConnectionManager passes to Logs.getLog.
 */
package net.jalvovia.client;

@Deprecated
public final class LegacyStub {
}
