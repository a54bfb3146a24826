/*
 * Holds several unrelated one-argument callbacks in one class; `kind` picks the branch, `target`
 * holds the object that branch acts on and `p1` is the call's argument. Branch 0 is the copy
 * callback made by PromoMaterialAdapter: PromoClickListener passes it an adapter position, and the
 * branch looks up that material and hands it to the adapter's onCopyClicked. Other branches
 * rebuild immutable screen state from `p1`, test navigation graph membership, navigate up or
 * launch a removal coroutine. Any kind without its own branch falls to the final branch, which
 * copies a FenteFenState with progress cleared and `target` as the referral URL. `target` and `p1`
 * must have the types the chosen branch casts to, or the call throws ClassCastException.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.register.document.nci.NciDescriptionFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.settings.document.DocumentManagementFragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.launch
import app.addbankaccount.AddBankAccountState
import app.addbankaccount.AddBankAccountViewModel
import app.ib.loyalty.SolvoViaProgramState
import app.ib.loyalty.SolvoViaTierItem
import app.fentefen.FenteFenState
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.RecyclerFormBinding
import document.overview.callbacks.removeDocumentClickedCoroutine
import kotlin.jvm.internal.Lambda
import documents.DocumentItem
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

// `kind` selects which of the merged one-argument callbacks this instance runs.
class PromoActionFunction(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen branch yields: an updated state copy, a Boolean, or Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // `p1` is a position in the adapter's current list. Positions outside that list throw
            // when indexed.
            0 -> {
                val material = (target as PromoMaterialAdapter).currentList[(p1 as Number).toInt()]
                target.onCopyClicked(material)
            }

            1 -> {
                // Returns true only when the destination's id is not a key in the controller
                // graph's direct nodes. For example, a destination whose id is already in the
                // graph gives false.
                !(target as NavController).graph.nodes.containsKey((p1 as NavDestination).id)
            }

            // Rebuilds AddBankAccountState from the view model's current documents, bank details
            // and pending file, and recomputes every validity flag from those values.
            2 -> {
                val vm = target as AddBankAccountViewModel
                val bankStatements = vm.documents
                // Confirm needs five fields to be non-blank: bank name, bank address, beneficiary
                // name, bank account and SWIFT code. Sort code may be blank. All six fields must
                // still pass both the emoji check and the length check. `newFile` gets a fresh
                // state holder with neverEqualPolicy, under which any write counts as a change
                // even when the value is equal. It holds null when no document is pending.
                val info = vm.bankDetails
                // Either a picked file (pendingDocument) or a selected document satisfies the
                // attachment requirement.
                val frontFile = vm.pendingDocument
                (p1 as AddBankAccountState).copy(
                    bankDetails = info,
                    bankStatements = bankStatements,
                    newFile = mutableStateOf(frontFile?.front, neverEqualPolicy()),
                    isConfirmEnabled =
                        !info.bankName.isBlank() &&
                            !info.bankAddress.isBlank() &&
                            !info.beneficiaryName.isBlank() &&
                            !info.bankAccount.isBlank() &&
                            !info.swiftCode.isBlank() &&
                            with(AddBankAccountViewModel) { info.bankName.hasNoEmoji() } &&
                            with(AddBankAccountViewModel) { info.bankName.isWithinMaxLength() } &&
                            with(AddBankAccountViewModel) { info.bankAddress.hasNoEmoji() } &&
                            with(AddBankAccountViewModel) { info.bankAddress.isWithinMaxLength() } &&
                            with(AddBankAccountViewModel) { info.beneficiaryName.hasNoEmoji() } &&
                            with(AddBankAccountViewModel) { info.beneficiaryName.isWithinMaxLength() } &&
                            with(AddBankAccountViewModel) { info.bankAccount.hasNoEmoji() } &&
                            with(AddBankAccountViewModel) { info.bankAccount.isWithinMaxLength() } &&
                            with(AddBankAccountViewModel) { info.swiftCode.hasNoEmoji() } &&
                            with(AddBankAccountViewModel) { info.swiftCode.isWithinMaxLength() } &&
                            with(AddBankAccountViewModel) { info.sortCode.hasNoEmoji() } &&
                            with(AddBankAccountViewModel) { info.sortCode.isWithinMaxLength() } &&
                            (frontFile != null || vm.selectedDocument != null),
                    isBankNameValid = with(AddBankAccountViewModel) { info.bankName.hasNoEmoji() },
                    isBankNameLengthValid = with(AddBankAccountViewModel) { info.bankName.isWithinMaxLength() },
                    isBankAddressValid = with(AddBankAccountViewModel) { info.bankAddress.hasNoEmoji() },
                    isBankAddressLengthValid = with(AddBankAccountViewModel) { info.bankAddress.isWithinMaxLength() },
                    isBankAccountValid = with(AddBankAccountViewModel) { info.bankAccount.hasNoEmoji() },
                    isBankAccountLengthValid = with(AddBankAccountViewModel) { info.bankAccount.isWithinMaxLength() },
                    isBeneficiaryNameValid = with(AddBankAccountViewModel) { info.beneficiaryName.hasNoEmoji() },
                    isBeneficiaryNameLengthValid = with(AddBankAccountViewModel) { info.beneficiaryName.isWithinMaxLength() },
                    isSwiftCodeValid = with(AddBankAccountViewModel) { info.swiftCode.hasNoEmoji() },
                    isSwiftCodeLengthValid = with(AddBankAccountViewModel) { info.swiftCode.isWithinMaxLength() },
                    isSortCodeValid = with(AddBankAccountViewModel) { info.sortCode.hasNoEmoji() },
                    isSortCodeLengthValid = with(AddBankAccountViewModel) { info.sortCode.isWithinMaxLength() },
                )
            }

            // Returns Unit so that every branch yields a value. The Boolean from navigateUp is
            // dropped.
            3 -> {
                NavHostFragment.findNavController(target as NciDescriptionFragment).navigateUp()
                Unit
            }

            // The removal runs in viewModelScope, so invoke returns before it finishes. The work
            // is cancelled if the view model is cleared.
            4 -> {
                val vm = (target as DocumentOverviewFragment).viewModel
                vm.viewModelScope.launch { vm.removeDocumentClickedCoroutine(p1 as DocumentItem) }
                Unit
            }

            // The binding's root must be a TextView. The cast throws for any other view.
            6 -> {
                ((target as RecyclerFormBinding).root as android.widget.TextView).setText(p1 as String)
            }

            // Same as kind 3, but navigates up from a DocumentManagementFragment.
            7 -> {
                NavHostFragment.findNavController(target as DocumentManagementFragment).navigateUp()
                Unit
            }

            // Keeps the rest of the previous state and replaces only the tier list with the list
            // held in `target`.
            8 -> {
                (p1 as SolvoViaProgramState).copy(loyaltyTierList = target as ArrayList<SolvoViaTierItem>)
            }

            else -> {
                (p1 as FenteFenState).copy(
                    isInProgress = false,
                    referralUrl = target as String,
                )
            }
        }
}
