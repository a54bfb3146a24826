/*
 * Shows the IB questionnaire as a Compose screen inside a fragment. Each time the view is created,
 * the navigation arguments are copied into the view model and two state updates run. Back presses
 * go to the view model instead of the default handling. Choice-dialog results and the view model's
 * action flow are passed to handler objects that receive this fragment. Rendering is left to the
 * intro screen wrapped in AppTheme.
 */
package com.bravenor.ui.settings.ib.registration.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.brisaren.ui.BrisaRenIntroScreen
import app.theme.AppTheme
import com.bravenor.ui.general.dialogs.getChoiceDialogResult
import app.ui.directions.viewModelFactory
import ib.questionnaire.SetTotalStepsState
import ib.questionnaire.QuestionnaireAction
import ib.questionnaire.QuestionnaireActionHandler
import ib.questionnaire.IBQuestionnaireViewModel
import ib.questionnaire.SingleChoiceResultHandler
import ib.questionnaire.StateUpdate
import ib.questionnaire.IBQuestionnaireFragmentArgs
import ui.util.launchSharedFlowObserver

class IBQuestionnaireFragment : Fragment() {

    private val navArgs: IBQuestionnaireFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment and built through viewModelFactory(this) on first
     * access, so it outlives view recreation.
     */
    val viewModel: IBQuestionnaireViewModel by viewModels { viewModelFactory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, matching the
            // fragment view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs on every view creation, so the argument values and both state updates are
            // applied again after the view is recreated while the view model survives.
            viewModel.apply {
                test = navArgs.test
                ibScheme = navArgs.ibProgram
                setState(SetTotalStepsState)
                setState(StateUpdate(viewModel = this@apply))
            }
            // Bound to viewLifecycleOwner, so the callback is removed with the view and is not
            // added twice after recreation.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.goBack()
            }
            // Answer picked in the select-answer dialog
            getChoiceDialogResult(2131297304, findNavController(), "dialog_select_answer")
                .observe(viewLifecycleOwner, SingleChoiceResultHandler(this@IBQuestionnaireFragment))
            // Every action: the answer sheets, info dialogs, errors, links and the thank-you page.
            launchSharedFlowObserver(viewModel.actionChannel, QuestionnaireActionHandler(this@IBQuestionnaireFragment))
            setContent {
                AppTheme {
                    BrisaRenIntroScreen(viewModel = viewModel)
                }
            }
        }

    companion object {}
}
