/*
 * Shows one notification's details by binding the layout, wiring the toolbar and buttons,
 * subscribing to the view model, and only then passing in the notification from the navigation
 * arguments. Each view reads its own part of the state through a selector mapped over stateFlow.
 * Title, date, message and call-to-action button therefore update separately. One-off actions from
 * actionChannel go to NavigateToUrlHandler.
 */
package com.bravenor.ui.notification.details

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import binding.NotificationDetailsFragmentBinding
import com.bravenor.R
import app.ui.directions.ActivityFinder
import app.ui.bindings.ActionClickListener
import notification.details.CtaSelector
import notification.details.DateTimeSelector
import notification.details.NavigateToUrlHandler
import notification.details.NotificationDetailsFragmentArgs
import notification.details.NotificationDetailsViewModel
import notification.details.TextSelector
import notification.details.TitleSelector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class NotificationDetailsFragment :
    Fragment(R.layout.notification_details_fragment) {

    private val navArgs: NotificationDetailsFragmentArgs by navArgs()
    internal val viewModel: NotificationDetailsViewModel by viewModels {
        ActivityFinder.viewModelFactory(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(NotificationDetailsFragmentBinding.bind(view)) {
            toolbarView.setupWithNavController(findNavController())

            with(messageText) {
                // LinkMovementMethod makes taps on link spans in the HTML-rendered message reach
                // those links; without it the links are drawn but do nothing when tapped.
                movementMethod =
                    LinkMovementMethod.getInstance()
            }

            // Back moves up the navigation graph, the same target the toolbar's up arrow gets from
            // setupWithNavController.
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            ctaButton.setOnClickListener(ActionClickListener(3, this@NotificationDetailsFragment))

            launchStateFlowObserver(this@NotificationDetailsFragment, viewModel.stateFlow.map { TitleSelector(it) }) {
                titleText.text = it
            }
            launchStateFlowObserver(this@NotificationDetailsFragment, viewModel.stateFlow.map { DateTimeSelector(it) }) {
                dateText.text = it
            }
            launchStateFlowObserver(this@NotificationDetailsFragment, viewModel.stateFlow.map { TextSelector(it) }) {
                // The notification text is HTML, as in the notification list.
                messageText.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // The selector's result is destructured into the button label and a flag that shows or
            // hides the button.
            launchStateFlowObserver(this@NotificationDetailsFragment, viewModel.stateFlow.map { CtaSelector(it) }) { (text, visible) ->
                ctaButton.text = text
                ctaButton.isVisible = visible
            }
            // Null entries on actionChannel are dropped, so the handler only ever sees real
            // actions.
            launchSharedFlowObserver(
                this@NotificationDetailsFragment,
                viewModel.actionChannel.filterNotNull(),
                NavigateToUrlHandler(this@NotificationDetailsFragment),
            )

            // Runs on every view creation, after all state and action observers are registered.
            viewModel.initialize(navArgs.notification)
        }
    }
}
