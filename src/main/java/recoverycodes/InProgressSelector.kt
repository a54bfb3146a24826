/*
 * Reads whether a recovery codes request is in progress.
 */
package recoverycodes

val InProgressSelector: (RecoveryCodesState) -> Boolean = { it.isInProgress }
