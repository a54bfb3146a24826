/*
 * Moves the upload screen to the document after the clicked index, or sends the success action
 * once that index was the last; a null index ignores the click.
 */
package quadaza

import android.view.View
import com.bravenor.ui.register.brisaren.upload.QuadaZaAction
import com.bravenor.ui.register.brisaren.upload.QuadaZaFragment

class NextDocumentClickListener(
    private val fragment: QuadaZaFragment,
    private val index: Int?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel

        if (index == null) return

        val nextIndex = index + 1
        // With three documents, index 1 shows index 2, while index 2 gives nextIndex 3, not below
        // size 3, so success is sent.
        if (nextIndex < viewModel.documents.size) {
            viewModel.showDocument(nextIndex)
        } else {
            viewModel.sendAction(QuadaZaAction.NavigateToSuccess)
        }
    }
}
