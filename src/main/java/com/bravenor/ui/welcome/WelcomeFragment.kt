/*
 * A welcome screen built on a language-changing fragment base. It binds its layout, builds a label
 * from a warning-colored welcome message followed by an uncolored description, and wires four
 * click targets to listener objects, each constructed with a number and this fragment. The binding
 * lives between onViewCreated and onDestroyView, and setLoadingState toggles the progress view
 * through it.
 */
package com.bravenor.ui.welcome

import pelletix.FragmentClickListener
import app.register.nci.ViewClickListener
import app.ui.listeners.PromoClickListener
import com.google.android.material.color.MaterialColors
import com.bravenor.R
import databinding.ProgressListBinding
import app.language.settings.ChangeLanguageFragment
import navargs.IbIncomeFilterEvent

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

class WelcomeFragment : ChangeLanguageFragment(R.layout.fragment_welcome) {

    private val args: IbIncomeFilterEvent by navArgs()

    /**
     * Nullable so onDestroyView can drop it. setLoadingState uses safe calls, so a call after the
     * view is destroyed does nothing.
     */
    private var binding: ProgressListBinding? = null

    override val contentLayoutId: Int
        get() = R.id.content_layout

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ProgressListBinding.bind(view).also { this.binding = it }

        val spanString = SpannableStringBuilder(getString(R.string.welcome_message))
        // The span is applied before the append and is end-exclusive, so only the message is
        // colored. For example, a 10-character message is colored over 0 to 10, and the
        // description appended at position 10 is not.
        spanString.setSpan(ForegroundColorSpan(MaterialColors.getColor(binding.label, R.attr.colorWarning)), 0, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The riskWarning navigation argument fills the description's format placeholder.
        binding.label.text = spanString.append(getString(R.string.welcome_description, args.riskWarning))

        binding.buttonContainer.setOnClickListener(
            PromoClickListener(3, this, binding)
        )
        binding.button.setOnClickListener(
            FragmentClickListener(9, this)
        )
        // This uses pritelin.FragmentClickListener, a different class from the imported pelletix
        // one used for the primary button.
        binding.buttonSecondary.setOnClickListener(
            pritelin.FragmentClickListener(6, this)
        )
        binding.secondaryImage.setOnClickListener(
            ViewClickListener(4, this)
        )
    }

    override fun setLoadingState(isLoading: Boolean) {
        binding?.progress?.isVisible = isLoading
    }
}
