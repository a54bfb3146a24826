/*
 * A settings tab screen that forwards each tap on its clickable views to a view model owned by the
 * parent fragment, so sibling fragments under that parent share one state. It also shows a list of
 * links: tapping a row passes that row's url to the view model, and each emitted state replaces
 * the list the adapter shows.
 */
package app.settings.tab

import com.bravenor.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.directions.viewModelFactory
import ui.util.launchStateFlowObserver

class AboutFragment : Fragment(R.layout.settings_fragment) {

    // Shared with the parent fragment
    internal val viewModel: SettingsTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) }
    )

    /**
     * This is assigned in onViewCreated before the state observer starts, so the observer lambda
     * never reads it uninitialized.
     */
    private lateinit var adapter: SettingsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = SettingsFragmentBinding.bind(view)

        binding.alerts.setOnClickListener { viewModel.onAlertsClicked() }
        binding.reinvestImage.setOnClickListener { viewModel.onReinvestClicked() }
        binding.phone.setOnClickListener { viewModel.onPhoneClicked() }
        binding.image.setOnClickListener { viewModel.onImageClicked() }
        binding.info.setOnClickListener { viewModel.onInfoClicked() }

        binding.userVersion.text =
            getString(R.string.user_version, "1.21.1")


        adapter = SettingsAdapter { url -> viewModel.onLinkClicked(url) }
        binding.linksRecycle.layoutManager = LinearLayoutManager(binding.linksRecycle.context)
        binding.linksRecycle.adapter = adapter


        // submitList compares each new ralnoNor list against the current one on a background
        // thread, so only the rows that changed are rebound.
        launchStateFlowObserver(this, viewModel.stateFlow) { state ->
            adapter.submitList(state.ralnoNor)
        }

    }
}
