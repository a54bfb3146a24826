/*
 * Hosts a CountryFragment as a child and passes it a fixed argument bundle. It also listens to
 * actions from a CountryViewModel that is scoped to this fragment and built by ActivityFinder's
 * factory. The child is added only when the container is empty. The action listener is registered
 * on every view creation.
 */
package com.bravenor.ui.register.document.overview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bravenor.ui.country.CountryFragment
import ui.country.CountryViewModel
import app.ui.directions.ActivityFinder
import document.overview.callbacks.DocumentCountryActionListener
import document.overview.callbacks.DocumentCountryFragmentArgs
import ui.util.launchSharedFlowObserver

class DocumentCountryFragment : Fragment(2131492934) {

    val navArgs: DocumentCountryFragmentArgs by navArgs()

    private val viewModel: CountryViewModel by viewModels { ActivityFinder.viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child fragment manager restores an earlier CountryFragment after recreation, so this
        // check keeps a second copy from being stacked in the container.
        if (childFragmentManager.findFragmentById(2131297131) == null) {
            // Navigation icon is taken from the current theme
            val array = requireContext().obtainStyledAttributes(intArrayOf(2130969208))
            // Falls back to 0 when the theme does not define the attribute.
            val navigationIconRes = array.getResourceId(0, 0)
            // The TypedArray must be recycled only after the value has been read from it.
            array.recycle()
            // These keys make up the argument bundle that the child is created with; "requestCode"
            // identifies this country request.
            val args = Bundle()
            args.putString("requestCode", "dialog_rc_country")
            args.putInt("navigationIconRes", navigationIconRes)
            args.putInt("titleRes", 2131953119)
            args.putInt("infoRes", 0)
            args.putBoolean("showPhoneCode", false)
            args.putBoolean("onlyRegulatedCountries", false)
            args.putBoolean("isObserveActionsEnabled", false)
            childFragmentManager.commit {
                add(2131297131, CountryFragment::class.java, args)
            }
        }

        // Actions from viewModel.actionChannel reach DocumentCountryActionListener, which receives
        // this fragment.
        launchSharedFlowObserver(this, viewModel.actionChannel, DocumentCountryActionListener(this))
    }

    companion object {}
}
