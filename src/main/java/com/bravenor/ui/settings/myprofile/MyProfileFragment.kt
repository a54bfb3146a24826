/*
 * Shows the profile settings list: it binds the qa_list layout, wires the toolbar to the
 * navigation controller, and sends clicks on the personal details row to MyProfileViewModel. Two
 * observers link the view model back to the screen. One turns each emitted MyProfileAction into
 * navigation, and the other applies every state update to the visibility of the list rows. The
 * view model comes from viewModels with viewModelFactory(this), so it is scoped to this fragment
 * and survives re-creation of the view.
 */
package com.bravenor.ui.settings.myprofile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import app.ui.binding2.QaListBinding
import app.ui.directions.viewModelFactory
import androidx.navigation.ActionOnlyNavDirections
import profile.MyProfileAction
import profile.MyProfileViewModel
import ui.util.launchSharedFlowObserver
import ui.util.navigateWhenResumed
import ui.util.launchStateFlowObserver
import ui.util.setColoredText

class MyProfileFragment : Fragment(R.layout.qa_list) {

    private val viewModel: MyProfileViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is attached to the view already inflated from R.layout.qa_list by the
        // Fragment constructor, so no inflation happens here.
        val binding = QaListBinding.bind(view)
        binding.toolbarView.setupWithNavController(findNavController())
        binding.personalDetailsItem.setColoredText(R.string.profile_headline, R.string.profile_personal_details)
        binding.personalDetailsItem.setOnClickListener { viewModel.onPersonalDetailsClicked() }
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                // NavigateToPersonalDetails opens the personal details screen, using its
                // destination id as the directions id with no arguments.
                MyProfileAction.NavigateToPersonalDetails -> navigateWhenResumed(ActionOnlyNavDirections(R.id.personalDetailsFragment))
            }
        }

        launchStateFlowObserver(viewModel.state) {
            with(binding) {
                // Each row's visibility follows one flag in the state's items; false hides the row
                // as View.GONE, so it takes no space in the list.
                contractItem.isVisible = it.items.contractSpecVisible
                switchAccountItem.isVisible = it.items.switchAccountItemVisible
                signContractButton.isVisible = it.items.seeContractButtonVisible
                stopOutAccountItem.isVisible = it.items.stopOutAccountItemVisible
                quizProficiencyItem.isVisible = it.items.quizProficiencyItemVisible
                trustedContactsItem.isVisible = it.items.trustedContactsVisible
                identityVerificationItem.isVisible = it.items.identityVerificationItemVisible

                accountsItem.isVisible = it.items.accountsVisible
                businessAccountsItem.isVisible = it.items.businessAccountsVisible

                addressVerificationItem.isVisible = it.items.addressVerificationVisible

                propertiesNotificationsItem.isVisible = it.items.propertiesNotificationsVisible
            }
        }
    }
}
