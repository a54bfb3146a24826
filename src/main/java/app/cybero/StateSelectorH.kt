package app.cybero

/**
 * Projects CybeRoState to the referral URL.
 */
object StateSelectorH : Function1<CybeRoState, Any?> {
    override fun invoke(it: CybeRoState): Any? = it.referralUrl
}
