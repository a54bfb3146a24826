package app.wallet.ui

/**
 * Coroutine to handle refresh delay
 */
internal class RefreshDelayCoroutine(
    val refreshTransactionList: () -> Unit,
    val isRefreshing: x0.m0_2<Boolean>,
    completion: Hc.a_2<in RefreshDelayCoroutine>?
) : Jc.i_2(2, completion as Hc.a_2<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun a(completion: Hc.a_2<*>, value: Any?): Hc.a_2<Unit> =
        RefreshDelayCoroutine(refreshTransactionList, isRefreshing, completion as Hc.a_2<in RefreshDelayCoroutine>)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ad.I_2
        return (a(p2 as Hc.a_2<*>, scope) as RefreshDelayCoroutine).n(Unit)
    }

    override fun n(result: Any): Any? {
        val suspended = Ic.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Dc.p_2.b(result)
                // The refresh is requested first. The spinner is then kept visible for at least
                // 500 ms.
                refreshTransactionList()
                label = 1
                // If the delay suspends, the coroutine returns here and later resumes at label 1.
                if (ad.T_2.a(500L, this) === suspended) {
                    return suspended
                }
            }
            1 -> Dc.p_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This line is reached both after a resumed delay and after one that finished without
        // suspending.
        isRefreshing.value = false
        return Unit
    }
}
