/*
 * Hosts the notification tabs in a pager, labelling each tab from NotificationTabPosition at the
 * same index, with filter icon clicks forwarded to the view model. Emitted states only toggle the
 * filter icon, and actions go to a notification action handler. A navigation argument can open a
 * chosen tab. onResumed is called on each resume, and the view model's user-observing job is
 * cancelled on each pause.
 */
package com.bravenor.ui.notification.center

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.bravenor.R
import databinding.FragmentTabPagerBinding
import app.ui.directions.viewModelFactory
import notificationcenter.NotificationActionHandler
import notificationcenter.NotificationCenterFragmentArgs
import notificationcenter.NotificationCenterState
import notificationcenter.NotificationCenterViewModel
import notificationcenter.NotificationTabsAdapter
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class NotificationCenterFragment : Fragment(R.layout.fragment_notification_center) {
    internal val viewModel: NotificationCenterViewModel by viewModels { viewModelFactory(this) }
    private val args by navArgs<NotificationCenterFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentTabPagerBinding.bind(view)) {
            toolbarView.setupWithNavController(findNavController())
            filterIcon.setOnClickListener {
                viewModel.onFilterClicked()
            }
            // Swiping is off, so pages change only through tab taps wired by the mediator or
            // through setCurrentItem.
            pager.isUserInputEnabled = false
            pager.adapter = NotificationTabsAdapter(fragment = this@NotificationCenterFragment)
            // Indexes entries by pager position, so the adapter must not report more pages than
            // the four entries or this throws.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.setText(NotificationTabPosition.entries[position].textResourceId)
            }.attach()

            launchStateFlowObserver(
                stateFlow = viewModel.stateFlow,
                onState = { state -> setState(this, state) },
            )
            launchSharedFlowObserver(
                sharedFlow = viewModel.actionChannel,
                onAction = NotificationActionHandler(this@NotificationCenterFragment),
            )

            val position = args.position
            // -1 means no tab was requested; false jumps straight to the page without a scroll
            // animation.
            if (position != -1) {
                pager.setCurrentItem(position, false)
            }
        }
    }

    private fun setState(binding: FragmentTabPagerBinding, state: NotificationCenterState) {
        // The icon shows only for a registered user without observer mode. Unregistered users and
        // observers both get GONE.
        if (!state.isUserRegistered || state.isUserObserverEnabled) {
            binding.filterIconGroup.visibility = View.GONE
        } else {
            binding.filterIconGroup.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onPause() {
        super.onPause()
        // Cancelled with no cause; safe-call skips it when no job is held.
        viewModel.observeUserJob?.cancel(null)
    }
}
