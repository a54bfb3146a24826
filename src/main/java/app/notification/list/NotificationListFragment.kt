/*
 * Shows one tab's paged notifications and connects them to NotificationListViewModel, which owns
 * state and actions. The fragment renders the view model's state, forwards clicks, swipes and
 * dialog answers to it, and hands actions to ActionHandler. Adapter load states go through
 * ReadStateCollector back to the view model. Loading runs as the view model's loadJob: it is
 * restarted on every onStart with the tab's notification types and cancelled when the view is
 * destroyed.
 */
package app.notification.list

import com.bravenor.R
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.directions.viewModelFactory
import app.notification2.NotificationAdapter
import app.notification2.NotificationDiffCallback
import app.notification2.NotificationListItem
import app.ui.binding2.ButtonRecyclerProgressBinding
import app.ui3.LoadStateAdapter
import com.bravenor.ui.general.dialogs.showAlertSheet
import com.bravenor.ui.notification.center.NotificationTabPosition
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.showErrorSnackbar

class NotificationListFragment : Fragment(R.layout.fragment_notification_list) {

    /**
     * Scoped to this fragment and built by viewModelFactory(this).
     */
    val viewModel by viewModels<NotificationListViewModel> { viewModelFactory(this) }

    /**
     * Set in onViewCreated. ActionHandler, ReadStateCollector and SwipeToDeleteCallback reach it
     * through the fragment, so none of them may run before then.
     */
    lateinit var notificationAdapter: NotificationAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // The job lives in viewModelScope, which outlives the view, so it has to be stopped by
        // hand.
        viewModel.loadJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Null when newInstance was given no tab; then null notification types are passed on.
        val notificationTab = arguments?.getParcelable<NotificationTabPosition>("notificationTab")
        viewModel.apply {
            // onStart runs on every return to the screen, so the previous job is cancelled first
            // to keep a single collector.
            loadJob?.cancel()
            loadJob = viewModelScope.launch { NotificationsCollector(this@apply, notificationTab?.notificationTypes).collect() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ButtonRecyclerProgressBinding.bind(view)

        // Results of the dialogs opened with the request keys "10" and "11"
        findNavController().showAlertSheet(2131297687, "10").observe(viewLifecycleOwner) {
            // Reloads the paged list from its first page.
            notificationAdapter.refresh()
        }
        findNavController().showAlertSheet(2131297687, "11").observe(viewLifecycleOwner) {
            // The dismiss dialog's answer goes to the view model with the adapter's items, whose
            // swiped position it holds in selectedPosition.
            viewModel.onDismissDialogResult(it, notificationAdapter.snapshot())
        }

        // Clicks do not act here: they go to the view model, which answers with actions.
        notificationAdapter = NotificationAdapter(NotificationDiffCallback).apply {
            onNotificationClick = { notification -> viewModel.onNotificationClick(notification) }
            onCtaClick = { url -> viewModel.sendAction(NotificationAction.NavigateToUrl(url)) }
        }
        // Collected for the view's lifetime only.
        notificationAdapter.loadStateFlow
            .onEach(ReadStateCollector(this, binding))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The footer shows append load state, and its retry button retries the failed page load.
        binding.recyclerView.adapter = notificationAdapter.withLoadStateFooter(LoadStateAdapter {
            notificationAdapter.retry()
        })

        binding.actionButton.setOnClickListener {
            viewModel.onMarkAllReadClick()
        }

        // A swipe does not delete anything directly: SwipeToDeleteCallback asks for confirmation
        // first.
        ItemTouchHelper(SwipeToDeleteCallback(this, requireContext())).attachToRecyclerView(binding.recyclerView)

        // The paging data last given to the adapter: each state change would else give it again, and
        // the adapter would build its items afresh, losing what the list hid (a swiped-away item).
        var submittedItems: PagingData<NotificationListItem>? = null
        launchStateFlowObserver(viewModel.stateFlow) {
            binding.apply {
                progressLayout.isVisible = it.isInProgress
                actionButton.isEnabled = it.isMarkAllReadEnabled
            }
            if (it.items !== submittedItems) {
                submittedItems = it.items
                // Tied to the view lifecycle, so paging stops delivering pages once the view is
                // gone.
                notificationAdapter.submitData(viewLifecycleOwner.lifecycle, it.items)
            }
        }
        launchSharedFlowObserver(viewModel.actionChannel, ActionHandler(this))
    }

    companion object {
        /**
         * The tab is stored under the "notificationTab" key that onStart reads back.
         */
        fun newInstance(position: NotificationTabPosition?): NotificationListFragment =
            NotificationListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("notificationTab", position)
                }
            }
    }
}
