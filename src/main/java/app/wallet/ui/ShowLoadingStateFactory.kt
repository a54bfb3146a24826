package app.wallet.ui

import kotlin.jvm.internal.Lambda

internal object ShowLoadingStateFactory : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each call creates a new state holder that starts at false.
     */
    override fun invoke(): Any? = x0.h1_2.e(false, x0.u1_2.a)
}
