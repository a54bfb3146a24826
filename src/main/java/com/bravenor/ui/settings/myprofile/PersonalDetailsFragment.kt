/*
 * Shows the profile details in six text views and rewrites all six from each new state the
 * observer delivers; the toolbar takes its title and up button from the navigation controller.
 */
package com.bravenor.ui.settings.myprofile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.google.android.material.appbar.MaterialToolbar
import app.ui.directions.viewModelFactory
import profile.MyProfileViewModel
import ui.util.launchStateFlowObserver

/**
 * The personal details that the profile's personal-details row opens: the signed-in client's name, e-mail, phone,
 * address, date of birth and country, from the user the profile's view model observes.
 */
class PersonalDetailsFragment : Fragment(R.layout.personal_details) {

    /**
     * The viewModels delegate scopes this instance to this fragment, so it is not the one another
     * screen holds, even with the same factory.
     */
    private val viewModel: MyProfileViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialToolbar>(R.id.toolbarView).setupWithNavController(findNavController())
        // Views are found by id on every emission rather than kept, so each update writes into the
        // current layout.
        launchStateFlowObserver(viewModel.state) {
            view.findViewById<TextView>(R.id.nameValue).text = it.details.name
            view.findViewById<TextView>(R.id.emailValue).text = it.details.email
            view.findViewById<TextView>(R.id.phoneValue).text = it.details.phone
            view.findViewById<TextView>(R.id.addressValue).text = it.details.address
            view.findViewById<TextView>(R.id.birthDateValue).text = it.details.birthDate
            view.findViewById<TextView>(R.id.countryValue).text = it.details.country
        }
    }
}
