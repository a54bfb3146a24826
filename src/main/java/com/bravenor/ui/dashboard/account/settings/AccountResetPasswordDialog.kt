package com.bravenor.ui.dashboard.account.settings

import account.resetpassword.AccountResetPasswordDialogArgs
import account.resetpassword.AccountResetPasswordViewModel
import account.resetpassword.ResetPasswordActionHandler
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
import app.ui.directions.viewModelFactory
import kotlinx.parcelize.Parcelize
import ui.util.launchSharedFlowObserver

/**
 * Bottom sheet asking whether to send a password reset for the trading account passed in the
 * navigation arguments.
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
    internal val viewModel by viewModels<AccountResetPasswordViewModel> { viewModelFactory(this) }
    val args by navArgs<AccountResetPasswordDialogArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_reset_password, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DialogResetPasswordBinding.bind(view)
        // The sheet closes only when the view model reports the outcome of the reset, not straight
        // from a button press.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            action?.let(ResetPasswordActionHandler(this))
        }
        binding.changePasswordReset.setOnClickListener {
            // Progress is shown before the request and never hidden here; the sheet stays busy
            // until the outcome dismisses it.
            binding.changePasswordProgress.isVisible = true
            viewModel.onResetPasswordClicked(args.accountId)
        }
        binding.changePasswordCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun dismissDialog() {
        dismiss()
    }
}
