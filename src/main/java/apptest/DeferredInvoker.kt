package apptest

/** Deferred callback shared by several screens; [kind] selects the handler. */
class DeferredInvoker(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : () -> Any {
    /**
     * Kind 0 returns the callback's result.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0; the other kinds (a Material3 bottom sheet's internals) are in
            // DeferredInvokerLibraryInternals.
            else -> {
                // bindingAdapterPosition is read when invoked, not when this invoker is built.
                val self = payload as BrisaRenQuestionViewHolder
                (owner as (Int?) -> Unit).invoke(self.bindingAdapterPosition)
            }
        }
    }
}
