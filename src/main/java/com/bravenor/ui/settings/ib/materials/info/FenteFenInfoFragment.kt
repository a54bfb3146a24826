/*
 * Shows a numbered three-step guide whose first two steps become tappable once the view model
 * supplies an e-mail address and a code. onCreate asks the view model to fetch; onViewCreated
 * draws the guide at once with no data, then redraws it on every state the view model emits. Each
 * redraw builds the whole text again through buildContent. Tapping the e-mail step opens a mail
 * composer, and tapping the code runs a dialog action for that code.
 */
package com.bravenor.ui.settings.ib.materials.info

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.toolbar.BaseToolbarFragment
import com.bravenor.R
import app.ui.binding2.TextToolbarBinding
import ib.materials.info.FenteFenInfoFragmentArgs
import ib.materials.info.FenteFenInfoViewModel
import app.ui.directions.viewModelFactory
import ui.util.ClickableUrlSpan
import ui.util.NumberedItemFactory
import ib.materials.info.MaterialsInfoDialogAction
import ui.util.launchStateFlowObserver

/**
 * A [BaseToolbarFragment] which shows the IB materials info as a numbered list of steps.
 */
class FenteFenInfoFragment : BaseToolbarFragment(R.layout.fragment_materials_info) {

    /**
     * Navigation arguments; only completeUserIbProgram is read, as the input to the fetch.
     */
    private val args: FenteFenInfoFragmentArgs by navArgs()

    /**
     * Scoped to this fragment and built by the shared factory, so it outlives configuration
     * changes along with the fragment.
     */
    private val viewModel: FenteFenInfoViewModel by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetch on a fresh start, or when the view model holds no code yet (a new one after the
        // process was killed); otherwise it already holds the state, so refetching would repeat
        // the request.
        if (savedInstanceState == null || viewModel.stateFlow.value.clientIbCode == null) {
            viewModel.fetchMaterialsCode(args.completeUserIbProgram)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = TextToolbarBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())
        bindToolbar(binding.toolbar, viewModel, "Screen=Introducing Broker screen")
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        // First draw before any state arrives: step one shows unlinked text and step two expands
        // with an empty code.
        binding.titleText.text = buildContent(code = null, email = null)
        // The e-mail and code steps are links: the text passes taps on them to their spans.
        binding.titleText.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        // Every emission rebuilds the full text, so old spans never linger.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.titleText.text = buildContent(state.clientIbCode, state.userEmail)
        }
    }

    fun buildContent(code: String?, email: String?): SpannableStringBuilder {
        val emailStepText = SpannableString(getString(R.string.text_ib_dashboard_materials_info_email))
        // Without an address the step stays plain text, because a mailto link would have no
        // recipient.
        if (!email.isNullOrEmpty()) {
            emailStepText.setSpan(
                LinkSpan(
                    onLinkClicked = {
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            // SENDTO with a mailto URI sends the user to a mail app with this
                            // address as the recipient.
                            data = "mailto:$email".toUri()
                        }
                        startActivity(intent)
                    }
                ),
                0,
                emailStepText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A null code becomes an empty string, so the template still expands and step two keeps
        // its wording.
        val codeStepText = SpannableString(code.orEmpty())
        if (!code.isNullOrEmpty()) {
            codeStepText.setSpan(
                LinkSpan(onLinkClicked = MaterialsInfoDialogAction(this, code)),
                0,
                code.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // expandTemplate replaces the ^1 placeholder in each string with the given text and keeps
        // that text's spans, so the links survive.
        val sections: List<CharSequence> = listOf(
            TextUtils.expandTemplate(getString(R.string.text_ib_dashboard_materials_info_step_1), emailStepText),
            TextUtils.expandTemplate(getString(R.string.text_ib_dashboard_materials_info_step_2), codeStepText),
            getString(R.string.text_ib_dashboard_materials_info_step_3)
        )

        // numberSpans(i) gives the span that marks item i. The three steps get indices 0, 1 and 2.
        val numberSpans = NumberedItemFactory(50)
        val builder = SpannableStringBuilder()
        // The first step goes in with no leading line break; firstOrNull keeps an empty list from
        // failing.
        sections.firstOrNull()?.let { first ->
            builder.append(first, numberSpans(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sections.drop(1).forEachIndexed { index, section ->
            // Two line breaks leave a blank line between the steps
            repeat(maxOf(1, 2)) { builder.appendLine() }
            // index starts at 0 after drop(1), so adding 1 keeps the numbering in line with each
            // step's position.
            builder.append(section, numberSpans(index + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * A tap runs the given callback and nothing else.
     */
    class LinkSpan(private val onLinkClicked: () -> Unit) : ClickableUrlSpan(url = "") {
        override fun onClick(widget: View) {
            onLinkClicked()
        }
    }
}
