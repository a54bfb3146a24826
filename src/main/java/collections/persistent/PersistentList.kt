/*
 * Defines a read-only list type and a sublist view of it. The view checks its bounds once, then
 * maps each index onto the parent by adding an offset.
 */
package collections.persistent

interface PersistentList<out E> : List<E> {

    class SubList<out E>(
        list: PersistentList<E>,
        fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {
        val list: PersistentList<E>
        val offset: Int
        val length: Int

        /**
         * Bounds are checked against the parent's size before any field is set.
         */
        init {
            E0.c_2.g(fromIndex, toIndex, list.size)

            this.list = list
            this.offset = fromIndex
            this.length = toIndex - fromIndex
        }

        override val size: Int
            get() = length

        override fun get(index: Int): E {
            E0.c_2.e(index, length)
            return list.get(index + offset)
        }

        /**
         * Nested sublists point at the same parent list with offsets added. For example,
         * SubList(list, 2, 8).subList(1, 3) becomes SubList(list, 3, 5).
         */
        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            E0.c_2.g(fromIndex, toIndex, length)
            return SubList(
                list,
                fromIndex + offset,
                toIndex + offset
            )
        }
    }
}
