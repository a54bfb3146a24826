/*
 * Reacts to a document checkbox toggle: updates the state through UpdateMatchingAccount, adds the
 * item to or removes it from agreedRalnoNor, then recomputes the next button.
 */
package app.register.leadstep6

import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import app.ralnonor.DocumentItem
import app.register.appendDocuments
import app.register.removeDocument
import java.time.Instant

class ItemCheckedChangeHandler(
    private val fragment: LeadStep6Fragment
) : (DocumentItem, Boolean) -> Unit {

    override fun invoke(item: DocumentItem, checked: Boolean) = with(fragment.viewModel) {
        setState(UpdateMatchingAccount(item, checked))
        // ISO-8601 instant text, passed as both timestamps to appendDocuments.
        val timeStamp = Instant.now().toString()
        agreedRalnoNor = if (checked) {
            agreedRalnoNor.appendDocuments(item, timeStamp, timeStamp)
        } else {
            agreedRalnoNor.removeDocument(item)
        }
        // Runs last so it reads the state produced by UpdateMatchingAccount above.
        setState(NextButtonStateReducer)
    }
}
