/*
 * Shows a bottom sheet with a title and one body line in which the support email address is an
 * underlined, tappable link. onCreateView only inflates the shared title/content layout.
 * onViewCreated then binds it, formats the info string with the address and marks the address with
 * a span that runs ChinaUnionPayEmailAction. It appends the result as a TextView to the content
 * container.
 */
package com.bravenor.ui.payment

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding2.TitleContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import app.payment.ChinaUnionPayEmailAction
import ui.util.setClickableSpan

class ChinaUnionPayTermsFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_title_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = TitleContentBinding.bind(view)

        val title = getString(R.string.cup_terms_title)
        binding.titleText.text = title

        // The address goes in as a format argument, so the same constant is searched for
        // afterwards to find where it landed in the formatted text.
        val emailInfoText = getString(
            R.string.cup_terms_email_info,
            CHINA_UNION_PAY_EMAIL_ADDRESS
        )

        val cupEmail = CHINA_UNION_PAY_EMAIL_ADDRESS
        // The formatted resource must contain the address exactly as written for this index to
        // point at it; the span below starts here.
        val emailStartIndex = emailInfoText.indexOf(cupEmail)

        val spannable = SpannableString(emailInfoText)

        // start and count cover exactly the address characters: if it starts at 20 and is 15 long,
        // characters 20 to 34 become the link.
        spannable.setClickableSpan(
            start = emailStartIndex,
            count = cupEmail.length,
            underlined = true,
            action = ChinaUnionPayEmailAction(this)
        )
        val textView = layoutInflater.inflate(R.layout.layout_termsandconditions_item, null) as TextView
        textView.text = spannable
        // LinkMovementMethod is what passes taps to the clickable span; without it the link is
        // drawn but does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()

        binding.container.addView(textView)
    }

    private companion object {
        private const val CHINA_UNION_PAY_EMAIL_ADDRESS = "cs@mail.example"
    }
}
