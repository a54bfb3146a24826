/*
 * Routes a two-argument callback to one of three receivers, chosen by caseIndex: a question view
 * model, a lead step view model or a form adapter. Each branch casts p1 to an Int and p2 to its
 * value type. It then casts the stored receiver to the type it expects, so a caseIndex that does
 * not match the receiver fails with ClassCastException. Branch 0 debounces answers using the
 * receiver's timestamp. Branch 1 stores reasons and then refreshes whether the user can continue.
 * The default branch writes into a form item and revalidates.
 */
package app.bindings

import app.register.lead.TinReasonItem
import com.bravenor.ui.register.brisaren.BrisaRenState
import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import app.ui.form.FormFieldAdapter
import app.payment.details.PaymentDetailsState
import kotlin.jvm.internal.FunctionReferenceImpl

class BrisaRenAnswerCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<Any, Any, Any?> {
    // bound (Int, value) -> Unit reference; caseIndex selects the target
    override fun invoke(p1: Any, p2: Any) {
        when (caseIndex) {
            0 -> {
                val p1Int = (p1 as Number).toInt()
                val p2String = p2 as String
                val self = receiver as BrisaRenViewModel

                // ignore answers that arrive within 500 ms of the previous one
                if (System.currentTimeMillis() - self.timestamp < 500) return


                // The timestamp is set only after the debounce check passes, so a rejected answer
                // does not extend the window; answers at 0 ms, 300 ms and 600 ms keep the first
                // and the third.
                self.timestamp = System.currentTimeMillis()
                // getOrNull turns an out-of-range position into a silent no-op instead of an
                // exception.
                val currentItem = self.stateFlow.value.items.getOrNull(p1Int)

                // The safe cast means items of any kind other than a question item are ignored.
                val questionItem = currentItem as? BrisaRenState.BrisaRenItem.BrisaRenQuestionItem
                questionItem?.let {
                    it.question.setSelectedAnswer(p2String)

                    // The answer was written into the question in place, so copy() with no changes
                    // hands setState a new state object carrying that edit.
                    self.setState { copy() }

                    // This runs after the answer is stored, so hidden questions are recomputed
                    // from the new selection.
                    self.updateHiddenQuestions(questionItem)
                }
            }

            1 -> {
                val p1Int = (p1 as Number).toInt()
                val p2List = p2 as List<*>
                val self = receiver as LeadStep4ViewModel
                // In this branch p1 is kept as the selected reason id, not used as a list
                // position.
                self.selectedReasonId = p1Int
                self.tinReasonItems = p2List as List<TinReasonItem>
                self.setState { copy(tinReasons = p2List) }
                // refreshCanContinue runs last, after both the id and the reason list are stored.
                self.refreshCanContinue()
            }

            else -> {
                val p1Int = (p1 as Number).toInt()
                val p2String = p2 as String
                val self = receiver as FormFieldAdapter
                // The position is trusted to be inside the current list.
                val itemValue = self.currentList[p1Int] as PaymentDetailsState.PaymentForm
                // The form item is changed in place; no new list is submitted to the adapter.
                itemValue.itemValue = p2String

                // revalidate the form after the value change
                self.validateData()
            }
        }
    }
}
