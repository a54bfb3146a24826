package apptest

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The kinds of DeferredInvoker other than 0, moved here unchanged: they reach only the obfuscated
 * internals of the Material3 bottom sheet, so this file stays out of the build.
 */
class DeferredInvokerLibraryInternals(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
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
