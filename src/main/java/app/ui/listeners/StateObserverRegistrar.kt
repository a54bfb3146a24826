/*
 * Callback whose behaviour is chosen by caseIndex. In case 3 it wires the lead step 3 form. Given
 * an observer scope, it subscribes one collector to each mapped slice of state, so each part of
 * the form binding is kept current by its own collector. In every other case it acts as a
 * text-change listener for an amount field. It passes the text to the add-demo-account view model
 * and refreshes that model's state, but only while the field has focus.
 */
package app.ui.listeners

import android.text.Editable
import app.bindings.BrisaRenStepCollector
import app.ui.collectors.IbStateCollector
import app.ui.collectors.ViewStateCollector
import app.readdocument.UiStateCollector
import app.readdocument.VisibilityCollector
import app.ui.binding2.FormScreenBinding
import app.ui.click.TertiaryStateObserver
import app.ui.collectors.FragmentStateCollector
import app.ui.forms.StateBinder
import app.ui.handlers.FragmentBindingConsumer
import quadaza.UploadStateCollector
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.view.payment.AmountEditText
import seldador.DashboardStateObserver
import register.lead.step3.LeadStep3StateCountryCode
import register.lead.step3.LeadStep3StateLanguage
import register.lead.step3.LeadStep3StateWallet
import register.lead.step3.LeadStep3StateNextButtonEnabled
import register.lead.step3.LeadStep3StateInProgress
import register.lead.step3.LeadStep3StateAddressLineValid
import register.lead.step3.LeadStep3StateFieldK
import register.lead.step3.LeadStep3StateCityValid
import register.lead.step3.LeadStep3StateProgressSteps
import register.lead.step3.LeadStep3StateMapper
import register.lead.step3.LeadStep3StateEmailPair
import register.lead.step3.LeadStep3StatePostalCodePair
import register.lead.step3.LeadStep3StateTriple
import ui.selranex.reports.ReportsStateBinder
import ui.util.StateObserverScope

class StateObserverRegistrar(
    val caseIndex: Int,
    val receiver: Any,
    val source: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            3 -> {
                val view = value as StateObserverScope
                val binding = receiver as FormScreenBinding
                // The first three and the last three collectors get only the binding. The ones in
                // between also get the fragment, which StateCollector case 4, for example, uses to
                // read the email error string.
                view.observe(view.mapState(LeadStep3StateCountryCode), ViewStateCollector(3, binding))
                view.observe(view.mapState(LeadStep3StateLanguage), IbStateCollector(3, binding))
                view.observe(view.mapState(LeadStep3StateWallet), StateBinder(3, binding))
                val owner = source as LeadStep3Fragment
                // StateCollector case 4 casts its receiver to the fragment and its source to the
                // binding, so this argument order must be kept.
                view.observe(view.mapState(LeadStep3StateEmailPair), StateCollector(4, owner, binding))
                view.observe(view.mapState(LeadStep3StateFieldK), FragmentBindingConsumer(2, owner, binding))
                view.observe(view.mapState(LeadStep3StateAddressLineValid), FragmentStateCollector(2, owner, binding))
                view.observe(view.mapState(LeadStep3StateTriple), DashboardStateObserver(1, owner, binding))
                view.observe(view.mapState(LeadStep3StateCityValid), BrisaRenStepCollector(3, owner, binding))
                view.observe(view.mapState(LeadStep3StateMapper.NESTED), UploadStateCollector(2, owner, binding))
                view.observe(view.mapState(LeadStep3StatePostalCodePair), TertiaryStateObserver(4, owner, binding))
                view.observe(view.mapState(LeadStep3StateNextButtonEnabled), VisibilityCollector(4, binding))
                view.observe(view.mapState(LeadStep3StateInProgress), ReportsStateBinder(6, binding))
                view.observe(view.mapState(LeadStep3StateProgressSteps), UiStateCollector(4, binding))
            }
            else -> {
                val amount = value as Editable?
                if ((receiver as AmountEditText).isFocused) {
                    val target = (source as AddDemoAccountFragment).viewModel
                    // A null Editable becomes the string "null" here, because toString on a null
                    // receiver in Kotlin returns that text.
                    target.defaultDepositAmount = amount.toString()
                    target.updateState()
                }
            }
        }
    }
}
