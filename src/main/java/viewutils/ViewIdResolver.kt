package viewutils

import com.bravenor.R

/**
 * Looks up a view id resource by its name.
 */
object ViewIdResolver {
    /** The id of the `R.id` resource called [name], or 0 when there is none. */
    fun resolveId(name: String): Int = try {
        R.id::class.java.getField(name).getInt(null)
    } catch (e: ReflectiveOperationException) {
        0
    }
}
