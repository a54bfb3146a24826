/*
 * Read-only base collection: subclasses supply size, contains and an unmodifiable iterator, and
 * the shared methods build iteration, array copies and a list view from them. Every mutator throws
 * UnsupportedOperationException. toArray prefers a subclass's backing array, exposed through
 * internalArray with its start and end bounds, and otherwise walks the iterator through
 * copyIntoArray. asList picks a list type by size, and CapacityCalculator holds the growth rule
 * for buffers that gather elements.
 */
package app.immutable;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Predicate;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static abstract class CapacityCalculator<E> {
        // Grows by half plus one, or to the next power of two when that is not enough.
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // A negative minimum is treated as an overflowed element count and rejected with
            // AssertionError.
            if (minCapacity >= 0) {
                int newCapacity = oldCapacity + (oldCapacity >> 1);
                newCapacity++;
                if (newCapacity < minCapacity) {
                    // Example: oldCapacity 4 and minCapacity 20 give 4 + 2 + 1 = 7, too small, so
                    // highestOneBit(19) = 16 is shifted to 32.
                    newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
                }
                // The growth or the shift can pass int range and turn negative; the result is then
                // clamped to Integer.MAX_VALUE.
                if (newCapacity < 0) {
                    return Integer.MAX_VALUE;
                }
                return newCapacity;
            }
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
    }

    /**
     * Chooses the list type by size: the shared empty list, a one-element list built from the
     * first iterated element, or a regular list given both this collection and a fresh array copy
     * of it.
     */
    public ImmutableList<E> asList() {
        ImmutableCollection immutableCollection = this;
        switch (immutableCollection.size()) {
            case 0:
                return EmptyImmutableList.EMPTY;
            case 1:
                return new SingletonImmutableList(immutableCollection.unmodifiableIterator().next());
            default:
                return new RegularImmutableList(immutableCollection, immutableCollection.toArray(EMPTY_ARRAY));
        }
    }

    /**
     * Writes elements in iteration order from index 0 and returns the count written; dst must hold
     * at least size() slots or an ArrayIndexOutOfBoundsException follows.
     */
    public int copyIntoArray(Object[] dst) {
        int index = 0;
        Iterator iterator = unmodifiableIterator();
        while (iterator.hasNext()) {
            dst[index] = iterator.next();
            index++;
        }
        return index;
    }

    /**
     * Null means no backing array, so toArray copies through the iterator; a subclass returning an
     * array must also override the start and end bounds, which otherwise throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<E> iterator() {
        return unmodifiableIterator();
    }

    @Override
    public Spliterator<E> spliterator() {
        // The spliterator takes its size from this collection's size(), with characteristic flags
        // fixed by the constant.
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] other) {
        int mySize = size();
        if (other.length >= mySize) {
            int otherSize = other.length;
            if (otherSize > mySize) {
                other[mySize] = null;
            }
        } else {
            // Fast path: copies the backing range directly, typed to the caller's array class.
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return (T[]) Arrays.copyOfRange(internalArray, internalArrayStart(), internalArrayEnd(), other.getClass());
            }
            other = (T[]) Array.newInstance(other.getClass().getComponentType(), mySize);
        }
        copyIntoArray((Object[]) other);
        return other;
    }

    /**
     * All mutators throw, so contents never change after construction; being final, subclasses
     * cannot reopen them.
     */
    @Override
    @Deprecated
    public final boolean add(E unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeIf(Predicate<? super E> unused) {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object obj);

    public abstract boolean isPartialView();

    public abstract UnmodifiableIterator<E> unmodifiableIterator();
}
