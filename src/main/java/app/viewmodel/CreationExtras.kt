/*
 * Holds key-value extras in an insertion-ordered map; EmptyCreationExtras starts with none.
 */
package app.viewmodel

abstract class CreationExtras {
    val map = LinkedHashMap<Key<*>, Any?>()

    interface Key<T>

    object EmptyCreationExtras : CreationExtras()
}
