/*
 * Reads the in-progress flag out of an IxraVexState snapshot.
 */
package ixravex

internal object IsInProgressGetter : Function1<IxraVexState, Boolean> {
	override fun invoke(it: IxraVexState): Boolean {
		return it.isInProgress
	}
}
