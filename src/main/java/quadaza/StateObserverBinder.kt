package quadaza

import app.addbankaccount.AddBankAccountState
import app.ui.bindings.ViewStateBinder
import app.bindings.BrisaRenStepCollector
import app.bindings.LeadStep6ViewCollector
import app.bindings.ViewStateCollector
import ui.settings.classification.QuestionsSelectorAlt
import ui.settings.classification.CurrentClassificationSelectorAlt
import ui.settings.classification.ConfirmButtonEnabledSelectorAlt
import ui.settings.classification.LegalEntitySelector
import ui.settings.classification.InProgressSelectorAlt
import ui.settings.classification.StateToTripleMapperAlt
import app.ui.click.PhoneStateObserver
import app.ui.click.ViewStateObserver
import collectors.ClassificationBindingCollector
import collectors.CoordinatorProgressCollector
import com.bravenor.ui.register.brisaren.upload.QuadaZaFragment
import com.bravenor.ui.register.brisaren.upload.QuadaZaState
import com.bravenor.ui.register.brisaren.upload.UploadStateCollector as FailedDataCollector
import com.bravenor.ui.register.brisaren.upload.FailedDataMapper
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import app.ui.binding2.ClassificationBinding
import app.ui.binding2.CoordinatorProgressBinding
import app.ui.binding2.ProgressFormBinding2
import app.ui.binding2.RecyclerStepBinding
import app.jalnonor.filter.ProgressAndFieldCollector
import calnorix.StateConsumer
import app.ui.handlers.FragmentBindingConsumer
import misalio.TextBindingConsumer
import misalio.ViewBindingConsumer
import app.register.leadstep6.DocumentsSelector
import app.register.leadstep6.IsCreatingAccountSelector
import app.register.leadstep6.IsInProgressSelector
import app.register.leadstep6.NextButtonEnabledSelector
import recoverycodes.ApiRequestErrorSelector
import recoverycodes.FileSaveResultSelector
import recoverycodes.InProgressSelector
import recoverycodes.RecoveryCodesSelector
import recoverycodes.RecoveryCodesStateCollector
import recoverycodes.TextToCopySelector
import ui.util.StateObserverScope

class StateObserverBinder(
    private val mode: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Unit {

    /**
     * Each mode sets up one screen, and target and payload are cast to that screen's types, so a
     * wrong pairing throws a ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val scope = value as StateObserverScope
                val fragment = target as QuadaZaFragment
                val binding = payload as ProgressFormBinding2
                // Progress, failure flag and failed-file data are each observed on their own, so
                // each collector runs only when its slice changes.
                scope.observe(scope.mapState(UploadItemMapper), BrisaRenStepCollector(1, fragment, binding))
                scope.observe(scope.mapState(UploadItemSelector), UploadStateCollector(0, fragment, binding))
                scope.observe(scope.mapState(FailedDataMapper.instance), FailedDataCollector(fragment, binding))
            }

            1 -> {
                // Mode 1 is not an observer setup: it sends a copy of the current bank details
                // with only the bank name replaced by the new value.
                target as (BankDetails) -> Unit
                target.invoke(
                    (payload as AddBankAccountState).bankDetails.copy(
                        bankName = value as String,
                    ),
                )
            }

            2 -> {
                val scope = value as StateObserverScope
                // In mode 2 the binding is the target and the fragment is the payload, the reverse
                // of mode 0.
                val binding = target as CoordinatorProgressBinding
                scope.observe(scope.mapState(TextToCopySelector), CoordinatorProgressCollector(1, binding))
                val fragment = payload as RecoveryCodesFragment
                scope.observe(scope.mapState(RecoveryCodesSelector), RecoveryCodesStateCollector(0, fragment, binding))
                scope.observe(scope.mapState(InProgressSelector), ViewStateObserver(2, fragment))
                scope.observe(scope.mapState(FileSaveResultSelector), StateConsumer(2, fragment))
                scope.observe(scope.mapState(ApiRequestErrorSelector), ViewStateBinder(4, fragment))
            }

            3 -> {
                val scope = value as StateObserverScope
                // Mode 3 also takes the binding as target and the fragment as payload.
                val binding = target as RecyclerStepBinding
                scope.observe(scope.mapState(NextButtonEnabledSelector), ViewBindingConsumer(3, binding))
                scope.observe(scope.mapState(IsInProgressSelector), ViewStateCollector(4, binding))
                val fragment = payload as LeadStep6Fragment
                scope.observe(scope.mapState(IsCreatingAccountSelector), BrisaRenStepCollector(4, binding, fragment))
                scope.observe(scope.mapState(DocumentsSelector), LeadStep6ViewCollector(3, fragment))
            }

            else -> {
                val scope = value as StateObserverScope
                // In the default mode the binding is the target and the fragment is the payload,
                // as in modes 2 and 3.
                val binding = target as ClassificationBinding
                val fragment = payload as ClassificationFragment
                scope.observe(scope.mapState(CurrentClassificationSelectorAlt), TextBindingConsumer(1, fragment, binding))
                scope.observe(scope.mapState(ConfirmButtonEnabledSelectorAlt), ClassificationBindingCollector(5, binding))
                scope.observe(scope.mapState(InProgressSelectorAlt), ViewStateObserver(6, binding))
                scope.observe(scope.mapState(StateToTripleMapperAlt), PhoneStateObserver(4, fragment, binding))
                scope.observe(scope.mapState(QuestionsSelectorAlt), ProgressAndFieldCollector(4, fragment))
                scope.observe(scope.mapState(LegalEntitySelector), FragmentBindingConsumer(3, fragment, binding))
            }
        }
    }
}
