/*
 * Pushes each emptiness value into the view state and stops the resume-time watch once
 * notifications exist.
 */
package notificationcenter

import kotlinx.coroutines.flow.FlowCollector

class EmptyStateCollector(private val viewModel: NotificationCenterViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(isEmpty: Boolean) {
        viewModel.setState(SetEmptyViewVisible(isEmpty))
        if (!isEmpty) viewModel.observeUserJob?.cancel()
    }
}
