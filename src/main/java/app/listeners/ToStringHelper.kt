package app.listeners

/**
 * String building shared by screens that put a phone number together from its parts.
 */
object ToStringHelper {

    /** Joins the parts in order with nothing between them; null parts are left out. */
    fun join(vararg parts: String?): String = parts.filterNotNull().joinToString(separator = "")
}
