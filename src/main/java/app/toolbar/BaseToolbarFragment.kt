/*
 * Connects a toolbar to a MainToolbarMenuViewModel for fragments that extend this class.
 * bindToolbar makes sure the main menu is present and swaps the bell icon when the badge flag
 * changes. It also turns toolbar actions into navigation and sends menu clicks to the view model.
 * The start and stop callbacks that it stores make onStart read the user and refresh the unread
 * flag, and make onStop cancel the user read.
 */
package app.toolbar

import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import app.ui.directions.DialogDirections
import app.ui.nci.ToolbarMenuItemListener
import com.google.android.material.appbar.MaterialToolbar
import com.bravenor.R
import kotlinx.coroutines.launch
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.setMainMenuNotificationIcon

abstract class BaseToolbarFragment(@LayoutRes layout: Int): BaseFragment(layout) {

    /**
     * Both callbacks stay null until bindToolbar runs, so an unbound fragment's onStart and onStop
     * do only the base work. A later bindToolbar call replaces them.
     */
    private var startCallback: (() -> Unit)? = null
    private var stopCallback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()

        startCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()

        stopCallback?.invoke()
    }

    fun <State, Action> bindToolbar(
        toolbar: MaterialToolbar,
        viewModel: MainToolbarMenuViewModel<State, Action>,
        screenName: String,
    ) {
        // Every main toolbar carries the main menu, whose bell the state below updates.
        if (toolbar.menu.findItem(R.id.main_menu_notifications) == null) toolbar.inflateMenu(R.menu.main_menu)
        // When the badge is visible the bell uses the _new drawable, and otherwise the plain one.
        // The icon is set again on every state emission.
        launchStateFlowObserver(this, viewModel.extendedState) { toolbarState ->
            if (toolbarState.isNotificationsBadgeVisible) {
                toolbar.setMainMenuNotificationIcon(requireContext(), R.drawable.ic_empty_notifications_new)
            } else {
                toolbar.setMainMenuNotificationIcon(requireContext(), R.drawable.ic_empty_notifications)
            }
        }
        // Each of the three ToolbarAction kinds leads to one destination, and only live chat also
        // receives screenName.
        launchSharedFlowObserver(this, viewModel.extendedActions) {  action ->
            if (action is ToolbarAction.NavigateToLiveChat) {
                navigateWhenResumed(
                    DialogDirections.liveChat(
                        action.visitorName,
                        action.visitorEmail,
                        action.groupId,
                        screenName
                    )
                )
            } else if (action is ToolbarAction.ToolbarDefaultAction) {
                navigateWhenResumed(
                    DialogDirections.NotificationCenter(-1)
                )
            } else if (action is ToolbarAction.OpenProfile) {
                // The profile is the settings tab, as the dashboard's "My account" opens it.
                navigateWhenResumed(DialogDirections.Settings())
            }
        }
        toolbar.setOnMenuItemClickListener(
            ToolbarMenuItemListener(
                kind = 1,
                target = viewModel
            )
        )
        // The badge follows the unread flag while the view exists; each start asks for the flag anew.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeUnreadNotifications() }
        // The job is kept so that the stop callback can cancel it. The refresh runs in the view
        // model's scope, so stopping the fragment does not cancel it.
        startCallback = {
            viewModel.observeUserJob = viewModel.observeUser()
            viewModel.viewModelScope.launch { viewModel.refreshUnreadNotifications() }
        }
        stopCallback = { viewModel.observeUserJob?.cancel() }
    }
}
