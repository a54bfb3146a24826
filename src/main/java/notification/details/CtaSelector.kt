/*
 * Pairs the state's nullable call-to-action label with its visibility flag, label first.
 */
package notification.details

object CtaSelector : (NotificationDetailsState) -> Pair<String?, Boolean> {

    override fun invoke(
        state: NotificationDetailsState
    ): Pair<String?, Boolean> = Pair(state.ctaButtonText, state.isCtaButtonVisible)
}
