/*
 * Coroutine body started when a document is chosen. If a uri was supplied it copies the photo
 * through the view model; otherwise it completes at once. invokeSuspend is a two-state machine:
 * label 0 is the first run and label 1 is the resumption after copyPhoto suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bindings

import android.net.Uri
import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(f = "BrisaRenViewModel.kt", l = [187], m = "invokeSuspend", c = "com.bravenor.ui.register.brisaren.BrisaRenViewModel\$onDocumentChosen\$1")
class DocumentChosenLambda(completion: Continuation<*>?, val uri: Uri?, val viewModel: BrisaRenViewModel) : SuspendLambda(2, completion as Continuation<Any?>?) , Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    /**
     * The scope value is ignored. Each launch gets a new instance with the same uri and viewModel,
     * and it starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DocumentChosenLambda(completion, uri, viewModel)

    /**
     * invoke builds a new instance and runs it from the start with a success of Unit.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as DocumentChosenLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failure, before any work is done.
                result.getOrThrow()
                val uri = this.uri
                if (uri != null) {
                    // label is set before the call so that a suspension resumes in state 1 instead
                    // of repeating the copy.
                    label = 1
                    if (BrisaRenViewModel.copyPhoto(this, uri, viewModel) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // On resumption a failure from copyPhoto is rethrown and any success value is
            // discarded.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null uri comes straight here, so choosing nothing completes normally with no effect.
        return Unit
    }
}
