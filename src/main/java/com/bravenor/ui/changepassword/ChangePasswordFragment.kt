/*
 * Hosts the change-password screen. It binds the layout, feeds the typed passwords to the view
 * model through text watchers, renders each ChangePasswordState, and hands emitted actions to
 * ActionHandler. Alert sheets opened from the screen are tagged with one of two request codes.
 * onViewCreated registers one result listener per code: DIALOG_REQUEST_KEY results navigate up,
 * and DIALOG_RETRY results go to ChangePasswordDialogResultHandler. The state and action observers
 * are started before setInitialState, so the initial state reaches the UI.
 */
package com.bravenor.ui.changepassword

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import app.password.ui.ConfirmMatchErrorSelector
import app.password.ui.ConfirmPasswordWatcher
import app.password.ui.PasswordChangeWatcher
import app.password.ui.PasswordInputWatcher
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.directions.viewModelFactory
import app.toolbar.BaseToolbarFragment
import com.bravenor.ui.general.dialogs.observePrimaryButton
import com.bravenor.ui.general.dialogs.showAlertSheet
import databinding.FragmentPasswordBinding
import app.medium.list.MediumListAdapter
import app.password.ui.ChangePasswordDialogResultHandler
import app.password.ui.ChangePasswordFragmentArgs
import app.password.ui.ChangePasswordState
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed

class ChangePasswordFragment : BaseToolbarFragment(2131492929) {

    /**
     * Not private, because ActionHandler reads isBravenorTraderPlatformAccount from its value.
     */
    val changePasswordArgsDelegate = navArgs<ChangePasswordFragmentArgs>()

    internal val viewModel: ChangePasswordViewModel by viewModels { viewModelFactory(this) }

    /**
     * Assigned in onViewCreated before the state observer starts, because onStateChanged submits
     * to it and an earlier state would throw.
     */
    private lateinit var adapter: MediumListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val holder = FragmentPasswordBinding.bind(view)

        // A USER flow gets the user screen label; any other flow id gets the TA label. The label
        // is then passed to bindToolbar.
        val screen = if (ChangePasswordFlow.fromId(changePasswordArgsDelegate.value.changePasswordFlow) == ChangePasswordFlow.USER) {
            "Screen=Change User Password"
        } else {
            "Screen=TA Password Change/Reset"
        }
        bindToolbar(holder.toolbarView, viewModel, screen)

        // Results of the dialogs opened from this screen
        findNavController().showAlertSheet(2131296630, DIALOG_REQUEST_KEY)
            .observePrimaryButton(viewLifecycleOwner) { findNavController().navigateUp() }

        // Null results are skipped; any other result is passed to a new
        // ChangePasswordDialogResultHandler.
        findNavController().showAlertSheet(2131296630, DIALOG_RETRY)
            .observe(viewLifecycleOwner) { result -> result?.let(ChangePasswordDialogResultHandler(this)) }

        adapter = MediumListAdapter()
        holder.passwordList.adapter = adapter

        // The button only starts the request; onStateChanged decides whether it is enabled.
        holder.changePasswordButton.setOnClickListener { viewModel.changePassword() }
        // The three password fields feed the view model as they are typed.
        view.findViewById<EditText>(R.id.oldPasswordView).addTextChangedListener(PasswordChangeWatcher(this))
        view.findViewById<EditText>(R.id.newPasswordView).addTextChangedListener(PasswordInputWatcher(this, 0))
        view.findViewById<EditText>(R.id.confirmNewPasswordView).addTextChangedListener(ConfirmPasswordWatcher(this, 0))

        // Each new state is redrawn through onStateChanged on the bound views.
        launchStateFlowObserver(viewModel.stateFlow) { holder.onStateChanged(it) }
        launchSharedFlowObserver(viewModel.actionChannel, ActionHandler(this))
        val args = changePasswordArgsDelegate.value

        // Called after both observers are launched, so the state and actions it produces are not
        // missed.
        viewModel.setInitialState(
            changePasswordFlow = ChangePasswordFlow.fromId(args.changePasswordFlow),
            userId = args.taId,
        )
        // Runs the same handler call that a retry uses, once during setup.
        ChangePasswordDialogResultHandler(this)(AlertSheetDialog.ResultAction.PrimaryButtonClicked())
    }

    /**
     * Builds a single-button sheet under DIALOG_REQUEST_KEY, so pressing its primary button
     * navigates up through the listener set in onViewCreated. A null message gives a sheet with a
     * title only.
     */
    fun showMessage(@StringRes title: Int, @StringRes message: Int?, @StringRes primaryButton: Int) {
        val args = DialogArgs.create(
            requestCode = DIALOG_REQUEST_KEY,
            title = getString(title),
            message = message?.let { getString(it) },
            primaryButtonRes = primaryButton
        )
        navigateWhenResumed(args)
    }

    private fun FragmentPasswordBinding.onStateChanged(state: ChangePasswordState) {
        changePasswordButton.isEnabled = state.isConfirmButtonEnabled
        progressView.isVisible = state.isInProgress
        // The validation rules are shown as a list, which the adapter diffs on each state.
        adapter.submitList(state.validationRules)
        // A refused current password shows under its field.
        root.findViewById<TextInputLayout>(R.id.passwordLayout).error =
            state.oldPasswordError?.let { root.context.getString(R.string.change_password_current_password_error) }
        // A confirmation that differs from the new password shows under its field.
        root.findViewById<TextInputLayout>(R.id.confirmPasswordLayout).error =
            root.context.getString(R.string.password_mismatch_error).takeIf { ConfirmMatchErrorSelector(state) }
    }

    companion object {
        /**
         * The two codes must differ, since each routes sheet results to its own listener.
         */
        const val DIALOG_REQUEST_KEY = "10"
        const val DIALOG_RETRY = "11"
    }
}
