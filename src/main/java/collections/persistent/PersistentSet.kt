/*
 * Declares add and remove that return a D0.b_2.
 */
package collections.persistent

interface PersistentSet<out E> : Set<E> {
    fun add(element: @UnsafeVariance E): D0.b_2<E>
    fun remove(element: @UnsafeVariance E): D0.b_2<E>
}
