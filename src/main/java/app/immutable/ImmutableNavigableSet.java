/*
 * Sorted multiset contract: it adds to Multiset a comparator, first and last entry access with
 * polling, a navigable key set, and descending, head, tail and sub views bounded by BoundType and
 * typed as this interface.
 */
package app.immutable;

import java.util.Comparator;
import java.util.NavigableSet;
import java.util.Set;

public interface ImmutableNavigableSet<E> extends Multiset, Iterable {
    Comparator<? super E> comparator();

    @Override
    Set<Entry<E>> entrySet();

    Entry<E> firstEntry();

    Entry<E> lastEntry();

    Entry<E> pollFirstEntry();

    Entry<E> pollLastEntry();

    NavigableSet<E> navigableKeySet();

    ImmutableNavigableSet<E> descendingSet();

    ImmutableNavigableSet<E> headSet(E e, BoundType boundType);

    ImmutableNavigableSet<E> subSet(E e, BoundType boundType, E e2, BoundType boundType2);

    ImmutableNavigableSet<E> tailSet(E e, BoundType boundType);
}
