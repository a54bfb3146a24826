/*
 * Acts as a one-argument callback whose behaviour is chosen by the mode given at construction.
 * Target and payload are cast to whatever that mode needs. Mode 0 and the default branch both
 * receive a StateObserverScope and connect state projections to collectors: mode 0 for the upload
 * screen's progress binding, the default for the classification screen. Mode 1 instead treats the
 * value as a bank name and hands the target function a copy of the current bank details with that
 * name. Arguments of the wrong type throw ClassCastException at invocation.
 */
package quadaza

import app.addbankaccount.AddBankAccountState
import app.bindings.BrisaRenStepCollector
import ui.settings.classification.QuestionsSelectorAlt
import ui.settings.classification.CurrentClassificationSelectorAlt
import ui.settings.classification.ConfirmButtonEnabledSelectorAlt
import ui.settings.classification.LegalEntitySelector
import ui.settings.classification.InProgressSelectorAlt
import ui.settings.classification.StateToTripleMapperAlt
import app.ui.click.PhoneStateObserver
import app.ui.click.ViewStateObserver
import collectors.ClassificationBindingCollector
import com.bravenor.ui.register.brisaren.upload.QuadaZaFragment
import com.bravenor.ui.register.brisaren.upload.QuadaZaState
import com.bravenor.ui.register.brisaren.upload.UploadStateCollector as FailedDataCollector
import com.bravenor.ui.register.brisaren.upload.FailedDataMapper
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.ui.binding2.ClassificationBinding
import app.ui.binding2.FormProgressBinding
import app.jalnonor.filter.ProgressAndFieldCollector
import misalio.FragmentBindingConsumer
import misalio.TextBindingConsumer
import ui.util.StateObserverScope

class StateObserverBinder(
    private val mode: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val scope = value as StateObserverScope
                // In this branch target is the fragment and payload the binding; the default
                // branch below uses the reverse order.
                val fragment = target as QuadaZaFragment
                val binding = payload as FormProgressBinding
                // Each observe call pairs a mapState projection with the collector that applies
                // it. Here that is the progress triple, the upload-failed flag and the failed-data
                // projection.
                scope.observe(scope.mapState(UploadItemMapper), BrisaRenStepCollector(1, fragment, binding))
                scope.observe(scope.mapState(UploadItemSelector), UploadStateCollector(0, fragment, binding))
                scope.observe(scope.mapState(FailedDataMapper.instance), FailedDataCollector(fragment, binding))
            }

            1 -> {
                // Because of type erasure this cast only checks that target is a one-argument
                // function, not its parameter type.
                target as (BankDetails) -> Unit
                // copy keeps every other field of the state's bankDetails and replaces only
                // bankName, so a new value is passed rather than the state being changed.
                target.invoke(
                    (payload as AddBankAccountState).bankDetails.copy(
                        bankName = value as String,
                    ),
                )
            }

            else -> {
                val scope = value as StateObserverScope
                val binding = target as ClassificationBinding
                val fragment = payload as ClassificationFragment
                // Six projections of the classification state are observed. Each is bound to a
                // collector built with its own mode number and with the binding, the fragment or
                // both.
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
