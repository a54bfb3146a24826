/*
 * Shows the closing screen of the document flow, with a description chosen from two strings by a
 * navigation argument. Back presses and the secondary button are handed to listener objects built
 * with this fragment.
 */
package com.bravenor.ui.register.document.outro

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bravenor.databinding.DocumentOutroBinding
import app.documents.DocumentOutroFragmentArgs
import app.ui.handlers.FragmentClickListener
import app.ui.listeners.PromoCallbackLambda

class DocumentOutroFragment : Fragment(2131492947) {

    private val navArgs: DocumentOutroFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DocumentOutroBinding.bind(view)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice if the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) { PromoCallbackLambda(1, this@DocumentOutroFragment).invoke(this) }
        binding.actionSecondary.setOnClickListener(FragmentClickListener(1, this))
        // When isVerificationExpedited is true the first string is shown; otherwise the second is
        // shown.
        val description = if (navArgs.isVerificationExpedited) {
            getString(2131953112)
        } else {
            getString(2131953111)
        }
        binding.description.text = description
    }
}
