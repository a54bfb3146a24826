/*
 * Adapts a bound RadioAnswerViewHolder to a two-argument function, passing each call to
 * onAnswerEntered with the holder's current adapter position inserted as the middle argument.
 */
package classification.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

class AnswerEnteredFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver, owner, name, signature, flags
), Function2<Int, String, Any?> {
    override fun invoke(p1: Int, p2: String) {
        val viewHolder = boundReceiver as RadioAnswerViewHolder
        viewHolder.onAnswerEntered(p1, viewHolder.bindingAdapterPosition, p2)
    }
}
