/*
 * Copies the given extras at construction; writes here leave the source untouched, and missing
 * keys read as null.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    operator fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    operator fun <T> set(key: Key<T>, value: T?) {
        map[key] = value
    }
}
