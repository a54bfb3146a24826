package app.cybero

/**
 * Projects FormState to the referral URL.
 */
object StateSelectorH : Function1<FormState, Any?> {
    override fun invoke(it: FormState): Any? = it.referralUrl
}
