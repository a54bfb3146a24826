/*
 * Shows a bottom sheet dialog that inflates the IB program rewards layout, binds the inflated view
 * in onViewCreated, and attaches click listeners to its personal and program terms-and-conditions
 * links.
 */
package com.bravenor.ui.settings.ib.registration.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import databinding.DialogIbProgramRewardsBinding
import listeners2.FragmentActionClickListener
import listeners2.FragmentClickListener

class IbProgramRewardsDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_ib_program_rewards_dialog, container, false)

    /**
     * The binding wraps the view returned by onCreateView, so the inflated layout and
     * DialogIbProgramRewardsBinding must stay in step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = view.let(DialogIbProgramRewardsBinding::bind).run {
        // The two links use different listener types; each is built with 0 and this dialog.
        tvPersonalTermsAndConditionsLink.setOnClickListener(FragmentActionClickListener(0, this@IbProgramRewardsDialog))
        tvProgramTermsAndConditionsLink.setOnClickListener(FragmentClickListener(0, this@IbProgramRewardsDialog))
    }

    companion object {}
}
