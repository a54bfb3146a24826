/*
 * Reads whether the resubmit button should show from an IxraVexState.
 */
package ixravex

internal object IsResubmitVisibleGetter : Function1<IxraVexState, Boolean> {
	override fun invoke(it: IxraVexState): Boolean {
		return it.isResubmitButtonVisible
	}
}
