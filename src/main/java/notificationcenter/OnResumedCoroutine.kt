/*
 * Feeds the emptiness stream into an EmptyStateCollector for the given view model.
 */
package notificationcenter

suspend fun onResumedCoroutine(viewModel: NotificationCenterViewModel) {
    viewModel.isEmptyNotificationsUseCase.invoke()
        .collect(EmptyStateCollector(viewModel))
}
