/*
 * Builds a callback that hides a Material 3 bottom sheet by launching its suspending hide() in a
 * coroutine scope tied to the composition.
 */
package app.accountpicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dismissSheetAction(bottomSheetState: SheetState): () -> Unit {
  val scope = rememberCoroutineScope()
  return { scope.launch { bottomSheetState.hide() } }
}
