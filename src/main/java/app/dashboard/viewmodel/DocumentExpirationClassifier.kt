/*
 * Packs expiration-view visibility, main carousel visibility and carousel items into a Triple, in
 * the order PaymentStateCollector kind 1 destructures them.
 */
package app.dashboard.viewmodel


internal object DocumentExpirationClassifier : Function1<DashboardState, Any?> {
    override fun invoke(state: DashboardState) = Triple(
        state.isDocumentExpirationViewVisible,
        state.isMainCarouselVisible,
        state.mainCarouselItems,
    )
}
