package app.dashboard.viewmodel

/**
 * An owner that [DashboardActionRunner] can ask to cancel what it is running.
 */
interface ServiceContext {
    fun onCancel()
}
