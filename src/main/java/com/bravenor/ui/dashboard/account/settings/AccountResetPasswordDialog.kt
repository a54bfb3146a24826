package com.bravenor.ui.dashboard.account.settings

import account.resetpassword.AccountResetPasswordDialogArgs
import account.resetpassword.ResetPasswordAction
import account.resetpassword.ResetPasswordResult
import account.resetpassword.ResetPasswordViewModel
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import databinding.DialogResetPasswordBinding
import di.appViewModelFactory
import kotlinx.parcelize.Parcelize
import ui.util.launchSharedFlowObserver

/**
 * Bottom sheet asking whether to send a password reset for the email passed in the navigation
 * arguments.
 */
class AccountResetPasswordDialog : BottomSheetDialogFragment() {
    /**
     * Parcelable so the result can travel in a Bundle between destinations.
     */
    sealed class Result : Parcelable {
        @Parcelize
        object Done : Result()
        @Parcelize
        data class Error(val e: Exception) : Result()
    }
    private val viewModel by viewModels<ResetPasswordViewModel> { appViewModelFactory(this) }
    private val args by navArgs<AccountResetPasswordDialogArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_reset_password, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DialogResetPasswordBinding.bind(view)
        // The sheet closes only when the view model emits Finish, not straight from a button
        // press.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            if (action == ResetPasswordAction.Finish) {
                dismiss()
            }
        }
        binding.changePasswordReset.setOnClickListener {
            // Progress is shown before the request and never hidden here; the sheet stays busy
            // until Finish dismisses it.
            binding.changePasswordProgress.isVisible = true
            viewModel.onResult(ResetPasswordResult.Proceed(args.email))
        }
        binding.changePasswordCancel.setOnClickListener {
            viewModel.onResult(ResetPasswordResult.Cancel)
        }
    }
}
