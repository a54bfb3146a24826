/*
 * Reads the pending copy text from state, or null.
 */
package recoverycodes

val TextToCopySelector: (RecoveryCodesState) -> String? = { it.textToCopy }
