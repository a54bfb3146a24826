package campaign.results

/**
 * A callback that does nothing, used when no info-click listener is set.
 */
object EmptyUnitCallback : () -> Unit {
    override fun invoke() {
    }
}
