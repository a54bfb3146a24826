/*
 * Immutable UI state recording whether work is running and whether resubmit shows.
 */
package ixravex

data class IxraVexState(
	val isInProgress: Boolean = false,
	val isResubmitButtonVisible: Boolean = false
)
