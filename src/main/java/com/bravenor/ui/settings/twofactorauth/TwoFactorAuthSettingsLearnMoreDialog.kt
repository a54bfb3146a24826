/*
 * A bottom sheet that inflates a fixed explanatory layout. Its only behaviour is to close itself
 * when its action button is tapped. It takes no arguments and returns no result.
 */
package com.bravenor.ui.settings.twofactorauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.TwoFactorAuthSettingsLearnMoreBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R

class TwoFactorAuthSettingsLearnMoreDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.two_factor_auth_settings_learn_more_bottom_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated in onCreateView rather than inflating it again.
        val binding = TwoFactorAuthSettingsLearnMoreBottomDialogBinding.bind(view)

        // Dismissing removes the sheet, and the settings screen stays as it was.
        binding.actionButton.setOnClickListener {
            dismiss()
        }
    }
}
