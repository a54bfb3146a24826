/*
 * Sorted immutable map whose values and immutableValues both cast this to DescendingMap and
 * resolve a counterpart map: cachedView if set, otherwise descendingCache, otherwise a new
 * DescendingMap built from forward, reverseOrder and this, then stored in descendingCache. Each
 * returns that counterpart's entry set, created once and cached in entrySetCache.
 */
package app.immutable;

import java.util.Collection;

public abstract class ImmutableSortedMap<K, V> extends ImmutableMapBase<K, V> {
    @Override
    public final ImmutableCollection createValues() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final ImmutableCollection immutableValues() {
        ImmutableSet immutableSet;
        // Use the cached counterpart map (created lazily) and return its cached set.
        DescendingMap descendingMap = (DescendingMap) this;
        ImmutableSortedMap discardingSortedMap = descendingMap.cachedView;
        if (discardingSortedMap == null) {
            discardingSortedMap = descendingMap.descendingCache;
            if (discardingSortedMap == null) {
                // Storing the new map in descendingCache makes later calls on this map reuse it.
                DescendingMap descendingMap2 = new DescendingMap<>(descendingMap.forward, descendingMap.reverseOrder, descendingMap);
                discardingSortedMap = descendingMap2;
                descendingMap.descendingCache = descendingMap2;
            }
        }
        immutableSet = discardingSortedMap.entrySetCache;
        if (immutableSet == null) {
            immutableSet = discardingSortedMap.createEntrySet();
            discardingSortedMap.entrySetCache = immutableSet;
        }
        return immutableSet;
    }

    @Override
    public final Collection values() {
        ImmutableSet immutableSet;
        // Repeats the immutableValues lookup, so once the set exists both methods return the same
        // cached instance.
        DescendingMap descendingMap = (DescendingMap) this;
        ImmutableSortedMap discardingSortedMap = descendingMap.cachedView;
        if (discardingSortedMap == null) {
            discardingSortedMap = descendingMap.descendingCache;
            if (discardingSortedMap == null) {
                DescendingMap descendingMap2 = new DescendingMap<>(descendingMap.forward, descendingMap.reverseOrder, descendingMap);
                discardingSortedMap = descendingMap2;
                descendingMap.descendingCache = descendingMap2;
            }
        }
        immutableSet = discardingSortedMap.entrySetCache;
        if (immutableSet == null) {
            immutableSet = discardingSortedMap.createEntrySet();
            discardingSortedMap.entrySetCache = immutableSet;
        }
        return immutableSet;
    }
}
