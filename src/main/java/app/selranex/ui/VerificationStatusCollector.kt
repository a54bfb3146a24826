/*
 * Collects account-status values and updates the screen's verification area to match. Each listed
 * problem status calls the fragment's showBanner with its own texts, button style, flag, click
 * handler and an extra resource id. Any other non-null status shows the verified view and hides
 * the unverified one. A null status changes nothing, so the views keep whatever the previous
 * emission set.
 */
package app.selranex.ui

import androidx.core.view.isVisible
import app.account.model.User
import app.ui.binding2.FragmentSelraNexBinding
import com.bravenor.ui.selranex.SelraNexFragment
import kotlinx.coroutines.flow.FlowCollector

class VerificationStatusCollector<T>(
    private val binding: FragmentSelraNexBinding,
    private val fragment: SelraNexFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unconstrained, so this cast throws if the flow emits anything other than a
        // User.AccountStatus or null.
        when (value as User.AccountStatus?) {
            // No status yet: leave the views untouched
            null -> Unit
            // DORMANT and ACTIVATION_FAILED are the only cases that pass true and a second text.
            // Apart from that they differ only in their strings and click handler.
            User.AccountStatus.DORMANT -> {
                fragment.showBanner(
                    binding,
                    fragment.getString(2131952062),
                    ButtonStyle.PRIMARY,
                    true,
                    DormantAccountActivationClick(fragment),
                    fragment.getString(2131952063),
                    2131952061,
                )
            }
            User.AccountStatus.ACTIVATION_FAILED -> {
                fragment.showBanner(
                    binding,
                    fragment.getString(2131952057),
                    ButtonStyle.PRIMARY,
                    true,
                    DormantAccountActivationRetryClick(fragment),
                    fragment.getString(2131952058),
                    2131952061,
                )
            }
            // DORMANT_CLOSED and VERIFICATION_ACTION_REQUIRED use identical texts and resource
            // ids. They differ only in the click handler: the dormant KycFlow update here, the
            // yearly update chosen by MisaLioClick below.
            User.AccountStatus.DORMANT_CLOSED -> {
                fragment.showBanner(
                    binding,
                    fragment.getString(2131952067),
                    ButtonStyle.PRIMARY,
                    false,
                    DormantUpdateClick(fragment),
                    null,
                    2131952066,
                )
            }
            User.AccountStatus.VERIFICATION_ACTION_REQUIRED -> {
                fragment.showBanner(
                    binding,
                    fragment.getString(2131952067),
                    ButtonStyle.PRIMARY,
                    false,
                    MisaLioClick(fragment),
                    null,
                    2131952066,
                )
            }
            // LEAD is the only status shown with the secondary button style. Its button opens the
            // settings dialog.
            User.AccountStatus.LEAD -> {
                fragment.showBanner(
                    binding,
                    fragment.getString(2131952073),
                    ButtonStyle.SECONDARY,
                    false,
                    SecondaryActionClick(fragment),
                    null,
                    2131952072,
                )
            }
            // The INDIVIDUAL_REFERRAL button navigates to the CalnoRix destination.
            User.AccountStatus.INDIVIDUAL_REFERRAL -> {
                fragment.showBanner(
                    binding,
                    fragment.getString(2131952254),
                    ButtonStyle.PRIMARY,
                    false,
                    PrimaryActionClick(fragment),
                    null,
                    2131953366,
                )
            }
            else -> {
                // Every status not listed above counts as verified, so the verified view is shown
                // and the unverified view hidden.
                binding.verifiedIbView.isVisible = true
                binding.unverifiedIbView.isVisible = false
            }
        }
    }
}
