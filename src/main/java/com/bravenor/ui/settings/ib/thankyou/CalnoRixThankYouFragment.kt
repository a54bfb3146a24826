/*
 * Shows the IB registration thank-you screen. On first creation it copies the completed program
 * from the navigation arguments into the view model. When the view is created, it binds the
 * layout, wires the program layout's links and the account overview button, and starts observers
 * on the view model's state flow and action channel.
 */
package com.bravenor.ui.settings.ib.thankyou

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import databinding.IbRegistrationThankYouFragmentBinding
import app.ib.thankyou.FragmentClickListener
import app.ib.thankyou.ProgramProvider
import app.ib.thankyou.ActionLambda
import app.ib.thankyou.ThankYouActionHandler
import app.ib.thankyou.CalnoRixThankYouFragmentArgs
import ibthankyou.ThankYouStateObserver
import app.ib.thankyou.ThankYouViewModel
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.ui.directions.viewModelFactory

class CalnoRixThankYouFragment : Fragment(R.layout.layout_ib_registration_thank_you_fragment) {

    private val navArgs by navArgs<CalnoRixThankYouFragmentArgs>()

    /**
     * Scoped to this fragment through the shared viewModelFactory.
     */
    val viewModel: ThankYouViewModel by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Seed the view model with the program from the navigation arguments only on first creation
            with(viewModel) {
                // The property and the state both get the same program; copy keeps the rest of the
                // state unchanged.
                completeUserIbProgram = navArgs.completeUserIbProgram
                setState { copy(completeUserIbProgram = navArgs.completeUserIbProgram) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.let(
            IbRegistrationThankYouFragmentBinding::bind,
        ).run {
            // The program is shown with its selection hidden. The personal link passes its
            // callback argument on to a new ActionLambda, while the info link ignores its argument
            // and calls ProgramProvider with none.
            programLayout.run {
                setSelectionVisible(false)
                setOnPersonalLinkClickListener { ActionLambda(0, this@CalnoRixThankYouFragment)(it) }
                setOnInfoLinkClickListener { ProgramProvider(0, this@CalnoRixThankYouFragment)() }
            }

            btnAccountOverview.setOnClickListener(FragmentClickListener(0, this@CalnoRixThankYouFragment))

            // Inside run, this is the binding, so the state observer is built with the views while
            // the action handler below gets the fragment.
            launchStateFlowObserver(this@CalnoRixThankYouFragment, viewModel.stateFlow, ThankYouStateObserver(0, this))

            launchSharedFlowObserver(
                this@CalnoRixThankYouFragment,
                viewModel.actionChannel,
                ThankYouActionHandler(this@CalnoRixThankYouFragment),
            )
        }
    }
}
