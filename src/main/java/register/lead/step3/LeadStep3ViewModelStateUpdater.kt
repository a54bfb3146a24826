/*
 * Acts as a state reducer that recomputes the next-button flag from the view model's form validity
 * and applies the given street-number flag.
 */
package register.lead.step3

internal class LeadStep3ViewModelStateUpdater(
    val viewModel: LeadStep3ViewModel,
    val isStreetNumberNotAvailable: Boolean,
) : (LeadStep3State) -> LeadStep3State {
    override fun invoke(state: LeadStep3State): LeadStep3State = state.copy(
        isNextButtonEnabled = viewModel.isFormValid(),
        isStreetNumberNotAvailable = isStreetNumberNotAvailable,
    )
}
