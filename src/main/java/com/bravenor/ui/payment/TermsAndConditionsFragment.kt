/*
 * Shows a bottom sheet that lists terms passed in through navigation arguments. The title goes to
 * the header. Each term string becomes its own TextView: linkData fills its placeholders, and the
 * result is wrapped in a description format string. onCreateView only inflates the shared layout,
 * and all binding happens in onViewCreated.
 */
package com.bravenor.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.ui.binding2.TitleContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import payment.TermsAndConditionsArgs

class TermsAndConditionsFragment : BottomSheetDialogFragment() {
    private val args by navArgs<TermsAndConditionsArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_title_content, container, false)

    /**
     * Suppresses the lint warning for inflating each item with a null parent; addView then
     * supplies the layout params.
     */
    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = TitleContentBinding.bind(view)

        // title, termsAndConditions and linkData all come from the nav args bundle.
        with(args) {
            binding.titleText.text = title
            // Items are added in list order; an empty list leaves only the title in the sheet.
            for(term in termsAndConditions) {
                val textView = layoutInflater.inflate(R.layout.layout_termsandconditions_item, null) as TextView

                // Placeholders are replaced before the term is placed in the format string, so the
                // format string itself is never scanned for placeholders.
                textView.text = getString(
                    R.string.agent_details_terms_and_conditions_description,
                    linkData.replacePlaceholders(term)
                )

                binding.container.addView(textView)
            }
        }
    }
}
