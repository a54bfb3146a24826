/*
 * Applies each emitted value to views, with the type fixed at construction deciding how the value
 * is read. Type 1 reads a pair of an individual flag and a nullable document list, builds a new
 * document adapter on the lead step 2 fragment and binds it to the secondary binding's recycler.
 * Type 3 reads a classification input and sets visibility and checked state on the account form
 * binding. Other types ignore the value. target and secondary are cast on every emit, so a wrong
 * pairing throws ClassCastException at the first emission rather than at construction.
 */
package app.ui.listeners

import account.addaccount.coroutines.AccountCategory
import app.addbankaccount.MultiCallback
import app.ralnonor.RalnoNorAdapter
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.LeadStep3EmailContinuation
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import Dc.ClassificationInput
import F9.CallbackLambda
import I2.SecondaryCallback
import kotlinx.coroutines.flow.FlowCollector

/**
 * Types 1 and 3 of MultiStateBinder (the lead step 2 documents and the IB choice of the account
 * form), moved here unchanged: nothing constructs these types and they name ClassificationInput,
 * CallbackLambda, SecondaryCallback, MultiCallback and a LeadStep3EmailContinuation binding that
 * the tree lacks (another version of those screens), so this file stays out of the build.
 */
class MultiStateBinderLeftOut(
    private val type: Int,
    private val target: Any,
    private val secondary: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                val (isIndividual, documents) = value as Pair<Boolean, List<Nothing>?>
                val fragment = target as LeadStep2Fragment
                // Each emission replaces documentAdapter with a new one, so the previous list is
                // dropped and the recycler is bound again; the adapter takes isIndividual when it
                // is built.
                fragment.documentAdapter = RalnoNorAdapter(
                    MultiCallback(1, fragment),
                    SecondaryCallback(2, fragment),
                    CallbackLambda(3, fragment),
                    isIndividual
                )
                (secondary as LeadStep3EmailContinuation)
                    .recyclerView
                    .setAdapter(fragment.documentAdapter)
                (secondary as LeadStep3EmailContinuation)
                    .privacyPolicyLayoutView
                    .setVisibility(
                        if (documents?.isNotEmpty() == true) android.view.View.VISIBLE else android.view.View.GONE
                    )
                // With null the new adapter stays empty and the privacy layout is hidden; an empty
                // list is still submitted and also hides it.
                if (documents != null) {
                    fragment.documentAdapter.submitList(documents)
                }
            }

            3 -> {
                val classification = value as ClassificationInput
                val showIbChoice = classification.isIbChoiceVisible
                val category = classification.category
                val showMain = classification.isIbMainVisible
                val binding = secondary as AccountFormBinding

                binding.ibChoiceLabelView.setVisibility(if (showIbChoice) android.view.View.VISIBLE else android.view.View.GONE)
                binding.ibGroupView.setVisibility(if (showIbChoice) android.view.View.VISIBLE else android.view.View.GONE)
                binding.ibMainView.setVisibility(if (showMain) android.view.View.VISIBLE else android.view.View.GONE)
                // NEW and MAIN each show one input layout and NONE hides both; for MAIN the new
                // layout is gone and the main layout visible.
                binding.ibNewInputLayoutView.setVisibility(if (category == AccountCategory.NEW) android.view.View.VISIBLE else android.view.View.GONE)
                binding.ibMainInputLayoutView.setVisibility(if (category == AccountCategory.MAIN) android.view.View.VISIBLE else android.view.View.GONE)
                // For NEW neither secondRadio nor ibMainView ends up checked.
                binding.secondRadio.setChecked(category == AccountCategory.NONE)
                binding.ibMainView.setChecked(category == AccountCategory.MAIN)
            }

        }
    }
}
