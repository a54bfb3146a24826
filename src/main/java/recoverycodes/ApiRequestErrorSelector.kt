/*
 * Reads the pending API request error from a recovery codes state, or null.
 */
package recoverycodes

val ApiRequestErrorSelector: (RecoveryCodesState) -> Exception? = { it.apiRequestError }
