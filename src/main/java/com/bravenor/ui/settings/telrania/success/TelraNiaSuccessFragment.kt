/*
 * Shows the W-8BEN success screen, where both the back press and the finish button go to Settings
 * through navigateWhenResumed with TelraNiaSuccessCompanion.settings().
 */
package com.bravenor.ui.settings.telrania.success

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import com.bravenor.R
import com.bravenor.databinding.FragmentTelraniaSuccessBinding

import ui.util.navigateWhenResumed

class TelraNiaSuccessFragment : Fragment(R.layout.fragment_telrania_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // On back-press navigate to Settings screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and recreated views do not stack handlers.
            navigateWhenResumed(TelraNiaSuccessCompanion.settings())
        }

        // Binds the view already inflated from the layout given to the Fragment constructor.
        val vb = FragmentTelraniaSuccessBinding.bind(view)

        with(vb) {
            buttonFinish.setOnClickListener {
                navigateWhenResumed(TelraNiaSuccessCompanion.settings())
            }
        }
    }
}
