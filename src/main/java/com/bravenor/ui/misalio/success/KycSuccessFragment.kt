/*
 * Shows the success layout and sends both the system back press and a click on the success view to
 * one exit method. That method picks the destination from what the current navigation graph
 * contains, so the screen never simply pops back.
 */
package com.bravenor.ui.misalio.success

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.databinding.FragmentKycSuccessBinding
import ui.util.hasDestination
import ui.util.navigateSafely

class KycSuccessFragment : Fragment(R.layout.fragment_kyc_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and replaces the
        // default back behaviour while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateAfterSuccess()
        }

        val binding = FragmentKycSuccessBinding.bind(view)

        binding.success.setOnClickListener {
            navigateAfterSuccess()
        }
    }

    /**
     * Goes to settings when hasDestination(R.id.apTestingFragment) is true, otherwise to the
     * dashboard; both routes go through navigateSafely.
     */
    fun navigateAfterSuccess() {
        if (findNavController().hasDestination(R.id.apTestingFragment)) {
            findNavController().navigateSafely(KycSuccessDirections.actionBackToSettings())
        } else {
            findNavController().navigateSafely(KycSuccessDirections.actionBackToDashboard())
        }
    }
}
