package app.dashboard.viewmodel


internal object AccountIdField : Function1<DashboardState, Any> {
    /**
     * Pairs the user's account status with the document categories that still need the user, as
     * DashboardStateCollector reads them.
     */
    override fun invoke(state: DashboardState) = Pair(state.userStatus, state.missingDocumentCategories)
}
