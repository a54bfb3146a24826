/*
 * Displays a risk-warning text under a toolbar linked to the navigation controller. The legal
 * entity passed in the arguments selects a string resource, the risk-warning argument is formatted
 * into it, and the resulting string is parsed as HTML into the text view.
 */
package com.bravenor.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.bravenor.R
import databinding.FragmentRiskWarningBinding
import app.settings.tab.RiskWarningFragmentArgs
import ui.util.legalEntityTitleRes

class RiskWarningFragment : Fragment(R.layout.fragment_risk_warning) {
    private val args by navArgs<RiskWarningFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentRiskWarningBinding.bind(view)

        with(binding) {
            toolbarView.let {
                NavigationUI.setupWithNavController(it, findNavController())
            }

            val textId = args.legalEntity.legalEntityTitleRes()

            // In legacy mode, block elements are separated by blank lines, and the null image
            // getter and tag handler leave images and unknown tags without custom handling.
            text.text = HtmlCompat.fromHtml(
                getString(textId, args.riskWarning),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            )
        }
    }
}
