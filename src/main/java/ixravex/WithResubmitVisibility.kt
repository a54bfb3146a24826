/*
 * Builds a state reducer that keeps the in-progress flag and replaces the resubmit visibility.
 */
package ixravex

internal class WithResubmitVisibility(
	private val isResubmitButtonVisible: Boolean
) : Function1<IxraVexState, IxraVexState> {
	override fun invoke(it: IxraVexState): IxraVexState {
		return IxraVexState(
			isInProgress = it.isInProgress,
			isResubmitButtonVisible
		)
	}
}
