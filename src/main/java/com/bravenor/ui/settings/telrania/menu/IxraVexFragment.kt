/*
 * Shows a menu screen whose four buttons pass clicks to IxraVexViewModel, and turns the view
 * model's state into progress and resubmit-button visibility and its one-off actions into
 * navigation or an opened URL. onViewCreated binds the toolbar, registers a fragment result
 * listener that asks the view model to open the web URL, wires the buttons, starts both observers,
 * and then seeds the view model with the form and resubmit visibility from the navigation
 * arguments. onDestroyView removes that result listener using the same key.
 */
package com.bravenor.ui.settings.telrania.menu

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import app.ui.binding2.FragmentTelraniaMenuBinding
import app.ui.directions.viewModelFactory
import ixravex.IxraVexFragmentArgs
import ixravex.WithResubmitVisibility
import app.toolbar.BaseToolbarFragment
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.openUrl

class IxraVexFragment : BaseToolbarFragment(R.layout.fragment_telrania_menu) {

    private val navArgs by navArgs<IxraVexFragmentArgs>()
    internal val viewModel by viewModels<IxraVexViewModel> { viewModelFactory() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener registered under the same key in onViewCreated, so each new view
        // registers it again rather than relying on one from a destroyed view.
        clearFragmentResultListener("rq_key_open_web")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTelraniaMenuBinding.bind(view)
        binding.toolbarView.setupWithNavController(findNavController())
        bindToolbar(
            toolbar = binding.toolbarView,
            viewModel = viewModel,
            screenName = "Screen=TELRANIA Form",
        )
        // Any result posted under this key calls handleOpenWebUrl; the request key and the result
        // bundle are both ignored.
        setFragmentResultListener("rq_key_open_web") { _, _ -> viewModel.handleOpenWebUrl() }

        binding.btnMySubmittedForm.setOnClickListener { viewModel.handleClick(MenuClick.MySubmittedFormClick) }
        binding.btnInitiate.setOnClickListener { viewModel.handleClick(MenuClick.InitiateClick) }
        binding.btnResubmit.setOnClickListener { viewModel.handleClick(MenuClick.ResubmitClick) }
        binding.btnRetackBenForm.setOnClickListener { viewModel.handleClick(MenuClick.RetakeClick) }

        // The resubmit button follows the state, which the setState call at the end of this method
        // seeds from the navigation arguments.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.progress.isVisible = state.isInProgress
            binding.btnResubmit.isVisible = state.isResubmitButtonVisible
        }
        // Each action is a single event, mapped below to one destination or to opening a URL; an
        // action that matches no branch does nothing.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when {
                action is MenuAction.ShowInfoMessage ->
                    navigateWhenResumed(IxraVexNavDirections.actionShowInfoMessage())

                action is MenuAction.ShowWarningMessage ->
                    navigateWhenResumed(IxraVexNavDirections.actionShowWarningMessage())

                // The resubmit form opens as editable and passes no form, so the form argument is
                // null.
                action is MenuAction.NavigateToResubmitTelraNiaForm -> navigateWhenResumed(
                    IxraVexNavDirections.actionShowTelraNiaForm(
                        type = TelraNiaFormType.RESUBMIT,
                        isFormEnabled = true,
                    )
                )

                // The form comes from the view model's form property; isEnabled defaults to false
                // in MenuAction, so the form is read-only unless the action sets it.
                action is MenuAction.NavigateToSubmittedTelraNiaForm -> navigateWhenResumed(
                    IxraVexNavDirections.actionShowTelraNiaForm(
                        type = TelraNiaFormType.SUBMITTED,
                        isFormEnabled = action.isEnabled,
                        form = action.form,
                    )
                )

                action is MenuAction.NavigateToClientArea -> openUrl(action.url)
            }
        }

        // Falls back to an empty form when no form was passed in the arguments
        with(viewModel) {
            this.form = navArgs.form ?: TelraNiaForm()
            // The form is set here so that a later MySubmittedFormClick sends the argument's form,
            // or an empty one when the argument is null.
            setState(WithResubmitVisibility(navArgs.isRetakeAvailable))
        }
    }
}
