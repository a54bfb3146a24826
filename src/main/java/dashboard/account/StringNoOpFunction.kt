/*
 * A String callback that ignores its argument; the two shared instances differ only in variant,
 * which invoke never reads.
 */
package dashboard.account

class StringNoOpFunction(
    arity: Int,
    private val variant: Int,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(arity), (kotlin.String) -> kotlin.Unit {

    override fun invoke(it: kotlin.String) {
        return;
    }

    companion object {
        val NO_OP_ZERO = StringNoOpFunction(1, 0);
        val NO_OP_ONE = StringNoOpFunction(1, 1);
    }
}
