package collections

/**
 * Size helpers for sizing new collections from an iterable.
 */
object CollectionUtils {
    /**
     * The size of a collection, or the given default for an iterable of unknown size.
     */
    fun <T> sizeOrDefault(iterable: Iterable<T>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
