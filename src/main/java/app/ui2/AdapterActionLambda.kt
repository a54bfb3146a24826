package app.ui2

import com.bravenor.ui.selranex.contest.EldeVexFragment

/**
 * Kind 0 runs target as a plain callback; any other kind expects an EldeVexFragment.
 */
internal class AdapterActionLambda(private val kind: Int, private val target: Any) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> (target as Function0<Unit>).invoke()
        else -> { (target as EldeVexFragment).adapter.retry(); Unit }
    }
}
