/*
 * Shows a confirmation screen for changing a trading account's leverage. The navigation arguments
 * go to the view model once, its state drives the progress, retry and error views, and the screen
 * navigates up on a NavigateBack action or a close tap. The "got it" button only reports Done to
 * the view model and does not close the screen itself. The warning is parsed from HTML, and its
 * leading part is recolored with the theme's primary color.
 */
package com.bravenor.ui.dashboard.account.leverage

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.leverage.AccountLeverageViewModel
import app.leverage.ChangeLeverageAction
import app.leverage.ChangeLeverageFragmentArgs
import app.leverage.ChangeLeverageResult
import com.bravenor.R
import databinding.FragmentChangeLeverageBinding
import app.ui.directions.viewModelFactory
import androidx.core.text.HtmlCompat
import com.google.android.material.color.MaterialColors
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class ChangeLeverageFragment : Fragment(R.layout.fragment_change_leverage) {
    internal val viewModel by viewModels<AccountLeverageViewModel> { viewModelFactory(this) }
    private val args by navArgs<ChangeLeverageFragmentArgs>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentChangeLeverageBinding.bind(view)
        binding.gotItAction.setOnClickListener {
            viewModel.onResult(ChangeLeverageResult.Done)
        }
        binding.closeAction.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.retryAction.setOnClickListener {
            viewModel.reload()
        }
        val highlightedText = getString(R.string.warning_got_it_leverage)
        val warningText = getString(R.string.warning_got_it_leverage_text)
        val source = HtmlCompat.fromHtml(warningText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        // The span covers characters 0 up to the length of the separate highlight string, so that
        // string must be no longer than the parsed warning, or setSpan throws.
        val spannable = SpannableStringBuilder(source)
        // The highlighted part is the leading text of the warning
        spannable.setSpan(
            ForegroundColorSpan(MaterialColors.getColor(binding.gotItLeverage, R.attr.colorPrimary)),
            0,
            highlightedText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.gotItLeverage.text = spannable
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.leverageProgress.isVisible = state.isInProgress
            binding.retryAction.isVisible = state.isError
            // A missing error text becomes an empty message, so an earlier error is cleared rather
            // than left on screen.
            binding.leverageProgress.message = state.errorText.orEmpty()
        }
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            if (action is ChangeLeverageAction.NavigateBack) {
                findNavController().navigateUp()
            }
        }
        // This runs only on first creation, so recreating the view does not call init again with
        // the same arguments.
        if (savedInstanceState == null) {
            viewModel.init(args.tradingAccountId, args.fromLeverage, args.toLeverage, args.newLeverageId)
        }
    }
}
