package com.bravenor.ui.register.lead.step4

import androidx.navigation.ActionOnlyNavDirections
import app.ui.bindings.ObjectActionClickListener
import com.google.android.material.snackbar.Snackbar
import com.bravenor.R
import com.bravenor.databinding.FragmentLeadStep4Binding
import app.ui.directions.DialogDirections
import util.getRiskWarningMessageRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbarWithAction

/**
 * Maps each Step4Event to a single UI effect. Navigation always goes through navigateWhenResumed,
 * so nothing navigates while the fragment is not resumed.
 */
internal class LeadStep4ActionHandler(
    private val fragment: LeadStep4Fragment,
    private val binding: FragmentLeadStep4Binding,
) : (Step4Event) -> Unit {
    override fun invoke(action: Step4Event) {
        when (action) {
            is Step4Event.ShowCurrentUserResidentMessage -> {
                // requireView throws if the fragment has no view, so this event must only arrive
                // while the view exists.
                val view = fragment.requireView()
                Snackbar.make(
                    view,
                    view.resources.getText(R.string.current_user_resident_message),
                    Snackbar.LENGTH_LONG,
                ).show()
            }
            is Step4Event.ShowError -> fragment.showErrorSnackbarWithAction(
                e = action.e,
                listener = ObjectActionClickListener(action = 6, target = fragment),
            )

            is Step4Event.NavigateToRiskWarning -> {
                // The risk warning text is a format string chosen per legal entity, with
                // action.riskWarning filled in as its argument.
                fragment.navigateWhenResumed(
                    LeadStep4Directions.createDialog(
                        requestCode = "dialog_rc_info",
                        title = fragment.getString(R.string.risk_warning),
                        message = fragment.getString(
                            getRiskWarningMessageRes(action.legalEntity),
                            action.riskWarning,
                        ),
                    ),
                )
            }

            is Step4Event.NavigateToLiveChat -> fragment.navigateWhenResumed(
                directions = DialogDirections.liveChat(
                    visitorName = action.name,
                    visitorEmail = action.email,
                    groupId = action.liveChatGroupId,
                    screen = "Screen=Sign up. Part 1/3 Step 4/6",
                ),
            )

            is Step4Event.NavigateToCountryCode -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.navigate_to_country_code),
            )

            is Step4Event.NavigateToNext -> fragment.navigateWhenResumed(
                directions = LeadStep4Directions.nextStep(user = action.user),
            )

            is Step4Event.NavigateToLogin -> fragment.navigateWhenResumed(
                directions = DialogDirections.login(
                    email = "",
                    error = null,
                    isTokenRefreshFailed = false,
                    isReferral = false,
                ),
            )

            is Step4Event.ShowCancelFlowDialog -> {
                // Overrides both button labels, so "never mind" is primary and cancel is
                // secondary. The request code lets the result listener tell this dialog apart from
                // the info dialogs.
                fragment.navigateWhenResumed(
                    directions = LeadStep4Directions.createDialog(
                        requestCode = "dialog_rc_cancel_flow",
                        title = fragment.getString(R.string.register_dialog_title),
                        message = fragment.getString(R.string.register_dialog_content),
                        primaryButtonRes = R.string.never_mind,
                        secondaryButtonRes = R.string.cancel,
                    ),
                )
            }

            is Step4Event.ScrollDown -> {
                // The vertical offset is the measured height of thirdLayout, which is 0 if that
                // layout has not been laid out yet.
                with(receiver = binding) {
                    scrollView.smoothScrollTo(0, binding.thirdLayout.height)
                }
            }
            is Step4Event.OpenNationalityPicker -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.nationalityFragment),
            )
            is Step4Event.ShowTinInfoDialog -> fragment.navigateWhenResumed(
                directions = LeadStep4Directions.createDialog(
                    requestCode = "dialog_rc_tin_info",
                    title = fragment.getString(R.string.tin_info),
                    message = fragment.getString(R.string.lead_step_4_tin_info_message),
                ),
            )
            is Step4Event.ShowPoliticallyExposedPersonInfo -> fragment.navigateWhenResumed(
                directions = LeadStep4Directions.createDialog(
                    requestCode = "dialog_rc_info",
                    title = fragment.getString(R.string.lead_step_4_politically_exposed),
                    message = fragment.getString(R.string.lead_step_4_politically_exposed_info),
                ),
            )
            is Step4Event.ShowReferralDialog -> fragment.navigateWhenResumed(
                directions = LeadStep4Directions.createDialog(
                    requestCode = "dialog_rc_info",
                    title = fragment.getString(R.string.referral_dialog_title),
                    message = fragment.getString(R.string.referral_dialog_content),
                ),
            )

            is Step4Event.NavigateToReferralCodeInfoView -> fragment.navigateWhenResumed(
                directions = LeadStep4Directions.createDialog(
                    requestCode = "dialog_rc_info",
                    title = fragment.getString(R.string.label_referral_code),
                    message = if (action.isPrefilled) {
                        // A prefilled referral code gets different explanatory text from one the
                        // user enters.
                        fragment.getString(R.string.referral_info_view_prefilled)
                    } else {
                        fragment.getString(R.string.referral_info_view)
                    },
                ),
            )
            else -> Unit
        }
    }
}
