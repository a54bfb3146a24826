package app.dashboard.viewmodel

import androidx.core.view.isVisible
import app.account.model.User.AccountStatus
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import app.ui.binding2.TabsScreenBinding

/**
 * Shows the account status banner that matches the emitted [AccountStatus].
 */
class DashboardStateCollector<T> constructor(
    private val state: TabsScreenBinding,
    private val fragment: DashboardFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked; a value that is not a Pair fails here, while a wrong element type
        // only fails where that element is used.
        val (status, processingDocuments) = value as Pair<AccountStatus?, List<DocProcessing>>
        with(fragment) {
            when (status) {
                // A null status leaves the banner and pager exactly as the previous emission set
                // them.
                null -> Unit
                AccountStatus.PendingIdentityProof -> {
                    val title = getString(2131952063)
                    val description = getString(2131952062)
                    state.showUnverifiedState(
                        description,
                        ButtonStyle.PRIMARY,
                        true,
                        title,
                        OpenDocumentManagementClick(fragment),
                        2131952061,
                    )
                }

                AccountStatus.PendingAddressProof -> {
                    val title = getString(2131952058)
                    val description = getString(2131952057)
                    state.showUnverifiedState(
                        description,
                        ButtonStyle.PRIMARY,
                        true,
                        title,
                        OpenAddressProofClick(fragment),
                        2131952061,
                    )
                }
                AccountStatus.DormantClosed -> state.showUnverifiedState(
                    getString(2131952067),
                    ButtonStyle.PRIMARY,
                    false,
                    clickListener = OpenDormantClosedAccountActivation(fragment),
                    buttonTitle = 2131952066,
                )
                AccountStatus.DormantClosedAndDemo -> state.showUnverifiedState(
                    getString(2131952067),
                    ButtonStyle.PRIMARY,
                    false,
                    clickListener = OpenDormantClosedAccountActivationAlt(fragment),
                    buttonTitle = 2131952066,
                )
                // The description is built from the documents still processing, not from a fixed
                // string; the same holds for DormantPendingMisaLioDemo.
                AccountStatus.DisabledDocumentManagement -> state.showUnverifiedState(
                    buildDocumentsSummary(processingDocuments),
                    ButtonStyle.PRIMARY,
                    false,
                    clickListener = OpenDocumentManagementFromHeaderClick(fragment),
                    buttonTitle = 2131952068,
                )
                AccountStatus.Unverified -> state.showUnverifiedState(
                    getString(2131952073),
                    ButtonStyle.SECONDARY,
                    false,
                    clickListener = OpenMyAccountClick(fragment),
                    buttonTitle = 2131952072,
                )
                // With ButtonStyle.NONE no click listener is passed, so this banner offers no
                // action.
                AccountStatus.SuspendedAccount -> {
                    val title = getString(2131952075)
                    val description = getString(2131952074)
                    state.showUnverifiedState(
                        description,
                        ButtonStyle.NONE,
                        false,
                        title,
                        buttonTextColorRes = 2131100478,
                    )
                }
                AccountStatus.DormantPendingMisaLioDemo -> state.showUnverifiedState(
                    buildDocumentsSummary(processingDocuments),
                    ButtonStyle.PRIMARY,
                    false,
                    clickListener = DormantMisaLioClick(fragment),
                    buttonTitle = 2131952068,
                )
                AccountStatus.BrisaRenFailed -> state.showUnverifiedState(
                    getString(2131952051),
                    ButtonStyle.PRIMARY,
                    true,
                    clickListener = RetakeFailedBrisaRenClick(fragment),
                    buttonTitle = 2131952049,
                )
                else -> {
                    // Any status without its own branch hides both banner views and shows the
                    // pager again, undoing an earlier banner.
                    state.unverifiedTabView.isVisible = false
                    state.unverifiedView.isVisible = false
                    state.pager.isVisible = true
                }
            }
        }
    }
}
