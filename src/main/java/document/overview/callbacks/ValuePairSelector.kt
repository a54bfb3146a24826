package document.overview.callbacks

/**
 * The pair is (steps, currentStep), in that order; either may be null.
 */
class ValuePairSelector : (DocumentOverviewState) -> Pair<Int?, Int?> {

	override fun invoke(state: DocumentOverviewState): Pair<Int?, Int?> {
		return state.steps to state.currentStep
	}
}
