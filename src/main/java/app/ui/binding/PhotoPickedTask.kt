package app.ui.binding

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The photo picker's result is copied and checked like a gallery result.
 */
@Suppress("ktlint:standard:function-naming", "UNUSED_PARAMETER")
internal fun PhotoPickedTask(viewModel: DocumentCreateViewModel, uri: Uri, continuation: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { viewModel.onGallerySuccess(uri) }
