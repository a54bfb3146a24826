/*
 * The events that ActionHandler reacts to; each new subtype needs a matching branch there.
 */
package com.bravenor.ui.selranex.reports.clients.filter

sealed class FilterAction {
	object Dismiss : FilterAction()
	data class NavigateBack(val result: AppliedFilters) : FilterAction()
	object ClearAmountFilter : FilterAction()
	object ClearCommissionFilter : FilterAction()
	object FocusVolumeField : FilterAction()
	object FocusCommissionField : FilterAction()
}
