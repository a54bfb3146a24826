/*
 * Holds an optional reason string, null when none is given.
 */
package app.maintenance

data class MaintenanceEntity (
    val reason: String? = null
)
