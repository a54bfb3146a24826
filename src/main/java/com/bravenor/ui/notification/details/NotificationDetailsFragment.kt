package com.bravenor.ui.notification.details

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import binding.NotificationDetailsFragmentBinding
import com.bravenor.R
import core.ViewModelFactories
import notificationdetails.NotificationDetailsAction
import notification.details.NotificationDetailsFragmentArgs
import notification.details.NotificationDetailsViewModel
import util.FlowObservers

/**
 * Shows one notification passed through navigation arguments and navigates up on back.
 */
class NotificationDetailsFragment :
    Fragment(R.layout.notification_details_fragment) {

    private val navArgs: NotificationDetailsFragmentArgs by navArgs()
    private val viewModel: NotificationDetailsViewModel by viewModels {
        ViewModelFactories.of(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(NotificationDetailsFragmentBinding.bind(view)) {
            toolbarView.setupWithNavController(findNavController())

            // Lets the reader tap links inside the formatted message; without a movement method
            // the spans render but ignore clicks.
            with(messageText) {
                movementMethod =
                    LinkMovementMethod.getInstance()
            }

            backButton.setOnClickListener {
                viewModel.onBackClick()
            }

            FlowObservers.observeState(
                this@NotificationDetailsFragment,
                viewModel.state
            ) { viewState ->
                val notification = viewState.notification

                // A null notification leaves the previous title and message on screen instead of
                // blanking them.
                if (notification != null) {
                    titleText.text = notification.title
                    messageText.text = notification.getFormattedMessage(messageText.resources)
                }
            }

            FlowObservers.observeActions(
                this@NotificationDetailsFragment,
                viewModel.actions
            ) { action ->
                when (action) {
                    NotificationDetailsAction.Back -> {
                        findNavController().navigateUp()
                    }
                }
            }

            // Called after both observers are registered, so the first state and action emitted
            // from the navigation argument reach the view.
            viewModel.initialize(navArgs.notification)
        }
    }
}
