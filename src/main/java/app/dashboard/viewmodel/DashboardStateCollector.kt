/*
 * Turns each emitted pair of account status and document statuses into the dashboard's unverified
 * banner, or into the plain pager when no banner applies. Every banner branch calls
 * showUnverifiedState on the TabsScreenBinding with a description, a ButtonType, a boolean flag,
 * an optional title, a command built around the fragment and a demoBtnText resource. Strings are
 * resolved through the fragment. Despite the type parameter, every value must be that Pair, or the
 * cast fails.
 */
package app.dashboard.viewmodel

import androidx.core.view.isVisible
import app.account.model.User.AccountStatus
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import app.ui.binding2.TabsScreenBinding
import com.bravenor.domain.model.document.DocumentCategoryStatus
import dashboard.ButtonType

/**
 * Shows the account status banner that matches the emitted [AccountStatus].
 */
class DashboardStateCollector<T> constructor(
    private val state: TabsScreenBinding,
    private val fragment: DashboardFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only Pair is checked at runtime because the element types are erased, so a list of the
        // wrong type fails later, where its items are read.
        val (status, processingDocuments) = value as Pair<AccountStatus?, List<DocumentCategoryStatus>>
        with(fragment) {
            // READY_TO_TRADE falls into the same no-op as null, so this collector leaves the
            // screen untouched for it; statuses with no branch of their own reach else.
            when (status) {
                // A null status leaves the banner and pager exactly as the previous emission set
                // them; a client ready to trade once funded gets the fragment's funding banner.
                null, AccountStatus.READY_TO_TRADE -> Unit
                AccountStatus.DOCUMENT_UPLOAD_NEEDED -> {
                    val title = getString(2131952063)
                    val description = getString(2131952062)
                    // Positional order here is description, ButtonType, flag, title, command and
                    // then demoBtnText; the named-argument calls below leave the title out.
                    state.showUnverifiedState(
                        description,
                        ButtonType.PRIMARY,
                        true,
                        title,
                        OpenDocumentManagementClick(fragment),
                        2131952061,
                    )
                }

                // Laid out like DOCUMENT_UPLOAD_NEEDED, with the same flag and demoBtnText, but
                // with OpenAddressProofClick as the command.
                AccountStatus.EXPEDITED_VERIFICATION_PENDING_WITH_DOCUMENT_UPLOAD_NEEDED -> {
                    val title = getString(2131952058)
                    val description = getString(2131952057)
                    state.showUnverifiedState(
                        description,
                        ButtonType.PRIMARY,
                        true,
                        title,
                        OpenAddressProofClick(fragment),
                        2131952061,
                    )
                }
                // CLOSED and DORMANT_CLOSED share their description and demoBtnText with
                // VERIFICATION_ACTION_REQUIRED and KYC_UPDATE_FORCED, so editing one of those
                // strings changes all four banners.
                AccountStatus.CLOSED -> state.showUnverifiedState(
                    getString(2131952067),
                    ButtonType.PRIMARY,
                    false,
                    command = OpenDormantClosedAccountActivation(fragment),
                    demoBtnText = 2131952066,
                )
                AccountStatus.DORMANT_CLOSED -> state.showUnverifiedState(
                    getString(2131952067),
                    ButtonType.PRIMARY,
                    false,
                    command = OpenDormantClosedAccountActivationAlt(fragment),
                    demoBtnText = 2131952066,
                )
                // The description is built from the documents still processing, not from a fixed
                // string; the same holds for DormantPendingMisaLioDemo.
                AccountStatus.VERIFICATION_PENDING -> state.showUnverifiedState(
                    buildDocumentsSummary(processingDocuments),
                    ButtonType.PRIMARY,
                    false,
                    command = OpenDocumentManagementFromHeaderClick(fragment),
                    demoBtnText = 2131952068,
                )
                // This is the only branch that uses ButtonType.SECONDARY.
                AccountStatus.INCOMPLETE_ACCOUNT -> state.showUnverifiedState(
                    getString(2131952073),
                    ButtonType.SECONDARY,
                    false,
                    command = OpenMyAccountClick(fragment),
                    demoBtnText = 2131952072,
                )
                // With ButtonType.NONE no click listener is passed, so this banner offers no
                // action.
                AccountStatus.ON_HOLD -> {
                    // Both title and description are passed, the flag is false, and an imageTint
                    // takes the place of demoBtnText.
                    val title = getString(2131952075)
                    val description = getString(2131952074)
                    state.showUnverifiedState(
                        description,
                        ButtonType.NONE,
                        false,
                        title,
                        imageTint = 2131100478,
                    )
                }
                // Shows the same document summary and demoBtnText as VERIFICATION_PENDING; only
                // the command, DormantMisaLioClick, differs.
                AccountStatus.KYC_UPDATE_DORMANT -> state.showUnverifiedState(
                    buildDocumentsSummary(processingDocuments),
                    ButtonType.PRIMARY,
                    false,
                    command = DormantMisaLioClick(fragment),
                    demoBtnText = 2131952068,
                )
                // The KYC update asked of the client, as the IB dashboard's banner offers it (same texts).
                AccountStatus.VERIFICATION_ACTION_REQUIRED, AccountStatus.KYC_UPDATE_FORCED -> state.showUnverifiedState(
                    getString(2131952067),
                    ButtonType.PRIMARY,
                    false,
                    command = MisaLioClick(fragment),
                    demoBtnText = 2131952066,
                )
                // Passes true for the flag, like the upload branches, but passes no title.
                AccountStatus.BRISAREN_FAILED -> state.showUnverifiedState(
                    getString(2131952051),
                    ButtonType.PRIMARY,
                    true,
                    command = RetakeFailedBrisaRenClick(fragment),
                    demoBtnText = 2131952049,
                )
                else -> {
                    // Hides both banner views and shows the pager, which undoes anything an
                    // earlier banner branch set.
                    state.unverifiedTabView.isVisible = false
                    state.unverifiedView.isVisible = false
                    state.pager.isVisible = true
                }
            }
        }
    }
}
