/*
 * Maps each LeadStep2Event from the lead step 2 screen to a fragment-side effect. ShowError shows
 * an error snackbar, and every other branch navigates through navigateWhenResumed, either to a
 * LeadStep2Directions destination or to a shared DialogDirections destination such as live chat or
 * a web view.
 */
package lead

import com.bravenor.ui.register.lead.step2.LeadStep2Directions
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import app.ui.directions.DialogDirections
import listeners.MultiplexClickListener
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbarWithAction

/**
 * Keeps the fragment that every effect runs against, and is itself a plain (LeadStep2Event) ->
 * Unit callback.
 */
class LeadStep2ActionHandler(
    val fragment: LeadStep2Fragment,
) : (LeadStep2Event) -> Unit {
    /**
     * The error snackbar's action is a MultiplexClickListener built with 1 and this fragment. Live
     * chat gets an empty second argument and a fixed text naming this sign-up screen and step.
     */
    override fun invoke(action: LeadStep2Event) {
        // NavigateToEntityInfo and NavigateToEntityPopup both build the same rcInfoArgs
        // destination from title and message. The country picker opens with request code
        // view_rc_country, phone codes hidden and only regulated countries listed.
        when (action) {
            is LeadStep2Event.ShowError -> fragment.showErrorSnackbarWithAction(
                e = action.e,
                listener = MultiplexClickListener(1, fragment),
            )

            is LeadStep2Event.NavigateToLiveChat -> fragment.navigateWhenResumed(
                DialogDirections.liveChat(
                    action.name,
                    "",
                    action.liveChatGroupId,
                    "Screen=Sign up. Part 1/3 Step 2/6",
                )
            )

            is LeadStep2Event.NavigateToCountrySelection -> {
                // The literal arguments configure the country picker.
                fragment.navigateWhenResumed(
                    LeadStep2Directions.Country(
                        requestCode = "view_rc_country",
                        navigationIconRes = 2131230942,
                        infoRes = 2131953045,
                        showPhoneCode = false,
                        onlyRegulatedCountries = true,
                        isObserveActionsEnabled = true,
                    ),
                )
            }

            is LeadStep2Event.NavigateToNextStep -> fragment.navigateWhenResumed(
                LeadStep2Directions.NextStep(action.user)
            )

            is LeadStep2Event.NavigateToPreviousStep -> fragment.navigateWhenResumed(
                LeadStep2Directions.PreviousStep(action.user)
            )

            is LeadStep2Event.NavigateToEntityInfo -> fragment.navigateWhenResumed(
                LeadStep2Directions.rcInfoArgs(
                    title = action.title,
                    message = action.message,
                ),
            )

            is LeadStep2Event.NavigateToEntityPopup -> fragment.navigateWhenResumed(
                LeadStep2Directions.rcInfoArgs(
                    title = action.title,
                    message = action.message,
                ),
            )

            is LeadStep2Event.NavigateToUrl -> fragment.navigateWhenResumed(
                DialogDirections.showWebView(action.url)
            )

            is LeadStep2Event.NavigateToLegalDocument -> fragment.navigateWhenResumed(
                LeadStep2Directions.ReadDocument(
                    action.legalDocument
                )
            )
        }
    }
}
