package apptest

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deferred callback shared by several screens; [kind] selects the handler. */
class DeferredInvoker(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : () -> Any {
    /**
     * The result type depends on kind: kind 0 returns the callback's result, other kinds return
     * true.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // bindingAdapterPosition is read when invoked, not when this invoker is built.
                val self = payload as BrisaRenQuestionViewHolder
                (owner as (Int?) -> Unit).invoke(self.bindingAdapterPosition)
            }
            else -> {
                // Any kind other than 0 lands here; owner must be a SheetState and payload a
                // CoroutineScope.
                val sheetState = owner as SheetState
                val scope = payload as CoroutineScope
                // Only animate when the sheet accepts the partially expanded value.
                if (sheetState.c.d(SheetValue.PartiallyExpanded)) scope.launch { sheetState.partialExpand() }
                // Returns true even when no animation was launched.
                true
            }
        }
    }
}
