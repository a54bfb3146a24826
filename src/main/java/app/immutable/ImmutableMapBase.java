/*
 * Empty abstract layer below BaseMap, extended by ImmutableSortedMap; it declares no members of
 * its own.
 */
package app.immutable;

public abstract class ImmutableMapBase<K, V> extends BaseMap<K, V> {
}
