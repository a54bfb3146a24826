/*
 * Serves three callback interfaces from one object, and each method casts owner to the type it
 * needs. The fragment-result path adds the picked nationality to the step-4 view model and
 * reselects the primary one. It may then validate a broker code. After that it resets the fields,
 * clears the entered tax id and checks again whether the user can continue.
 */
package app.register.lead

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import leadstep.BasicRegisterStepEffect

// One holder class shared by several unrelated callbacks
internal class NationalityResultListener(private val owner: Any) :
    FragmentResultListener, c5.a_2<Any?, Any?>, H.a_2<Void?, Any?> {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        (owner as LeadStep4Fragment).apply {
            val selectedId = bundle.getString("key_selected_nationality_id")
            // An unknown or missing id ends the whole apply block, so the resets below are skipped
            // too.
            val selectedNationality = viewModel.supportedNationalities.find { it.id == selectedId } ?: return@apply
            // distinct keeps a nationality that is picked twice from showing up twice.
            viewModel.nationalities = (viewModel.nationalities + selectedNationality).distinct()
            viewModel.selectPrimaryNationality()
            // Broker code validation runs only for South Africa residents or for entities that
            // pass isScOrAsEntity. Even then it runs only when no country fields are loaded or a
            // nationality matches the address.
            if (viewModel.isSouthAfricaResident() || viewModel.isScOrAsEntity()) {
                if (viewModel.countryFields == null || viewModel.hasNationalityMatchingAddress()) {
                    viewModel.selectedNationality?.let {
                        viewModel.validateBrokerCode(it.id)
                    }
                }
            }
            viewModel.consumeEffect(BasicRegisterStepEffect.ResetFields)
            viewModel.enteredTaxId = null
            viewModel.refreshCanContinue()
        }
    }

    override fun apply(input: Void?): e6.k_2<Any?> {
        val predicate = Z7.a_2()
        val timeout = u.C_2.f_2.e
        val control = (owner as u.C_2.f_2).a
        val listeners = u.C_2.h
        val listener = u.C_2.e_2(timeout, predicate)
        control.h(listener)
        return listener.b
    }

    override fun b(task: c5.g_2<Any?>): Any? {
        if (task.n()) {
            (owner as c5.h_2<Any?>).a.s(task.k())
        } else if (task.j() != null) {
            (owner as c5.h_2<Any?>).a.r(task.j())
        }
        return null
    }
}
