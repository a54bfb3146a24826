/*
 * Coroutine that fetches the risk warning text for the view model's current legal entity and
 * stores it in the view model's query field. On the first run it calls the use case. If that call
 * suspends, the view model is kept in owner and label moves to 1, so the resumed run reads the
 * result instead of calling again. Both paths end at the same assignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bindings

import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(f = "BrisaRenViewModel.kt", l = [339], m = "invokeSuspend", c = "com.bravenor.ui.register.brisaren.BrisaRenViewModel\$getRiskWarningByLegalEntity\$1")
class RiskWarningLambda(val viewModel: BrisaRenViewModel, completion: Continuation<RiskWarningLambda>?) : SuspendLambda(2, completion as Continuation<Any?>?) , Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    var owner: BrisaRenViewModel? = null

    /**
     * A new instance per launch starts with label 0 and owner empty, so separate launches do not
     * share state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RiskWarningLambda(viewModel, completion as Continuation<RiskWarningLambda>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as RiskWarningLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val owner: BrisaRenViewModel
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                owner = viewModel
                val useCase = owner.getRiskWarningByLegalEntityUseCase
                // A null quadaZaState sends null to the use case; the call is not skipped.
                val legalEntity = owner.quadaZaState?.legalEntity
                // The owner is saved in a field before the call because local variables do not
                // survive a suspension; branch 1 reads it back from there.
                this.owner = owner
                label = 1
                value = useCase.invoke(legalEntity, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // The !! relies on branch 0 having stored owner before label became 1.
                owner = this.owner!!
                // Throws here if the use case failed while suspended, in which case query stays
                // unchanged.
                value = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The non-null cast fails if the use case returns null or anything that is not a String.
        owner.query = value as String
        return Unit
    }
}
