/*
 * Declares list edits that return a new editor, rather than void or Boolean as in MutableList,
 * along with conversion to a builder and use with a mutator.
 */
package collections.persistent

import B0.`b_2$a`
import B0.f_2

interface PersistentListEditor<E> : PersistentList<E> {

    fun withMutator(mutator: `b_2$a`): PersistentListEditor<*>

    fun toBuilder(): f_2<E>

    fun removeAt(index: Int): PersistentListEditor<E>

    fun add(element: E): PersistentListEditor<E>

    fun add(index: Int, element: E): PersistentListEditor<E>

    fun addAll(elements: Collection<E>): PersistentListEditor<E>

    fun remove(element: E): PersistentListEditor<E>

    fun removeAll(elements: Collection<E>): PersistentListEditor<E>

    fun set(index: Int, element: E): PersistentListEditor<E>
}
