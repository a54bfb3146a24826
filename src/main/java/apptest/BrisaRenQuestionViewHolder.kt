/*
 * Drives one question row in a RecyclerView form. The init block wires the info icon, the answer
 * selector, the text input, two radio buttons and the add-file button to callbacks keyed by
 * adapter position. bindDocument shows each of the five document cards and hideDocumentView hides
 * them. Each position is read when the click or edit happens, not when the listener is set, so a
 * recycled holder always reports the row it currently displays. Document images load through a
 * single Glide request manager tied to the item view.
 */
package apptest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardContentBinding
import app.ui.binding2.RadioFormBinding
import com.bumptech.glide.Glide
import com.bravenor.domain.model.document.DocumentPhoto
import ui.util.setClickActionAndDisableMovement

class BrisaRenQuestionViewHolder(
    val binding: RadioFormBinding,
    onInfoClicked: (Int) -> Unit,
    onSelectAnswerClicked: (Int) -> Unit,
    onAnswerEntered: (Int, String) -> Unit,
    onAddDocumentClicked: (Int) -> Unit,
    val onRemoveDocumentClicked: (Int, DocumentPhoto) -> Unit,
    val onResetDocumentList: (Int) -> Unit,
    val onRadioAnswerClicked: (Int, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val requestManager = Glide.with(itemView)
    val resources = itemView.resources
    val addFileButton = binding.headerBinding.actionButton
    val fifthDocumentView = binding.rowFive
    val firstDocumentView = binding.rowOne
    val fourthDocumentView = binding.rowFour
    val secondDocumentView = binding.rowTwo
    val thirdDocumentView = binding.rowThree

    init {
        binding.iconImage.setOnClickListener {
            onInfoClicked.invoke(adapterPosition)
        }
        binding.secondInputLayout.setClickActionAndDisableMovement {
            onSelectAnswerClicked.invoke(adapterPosition)
        }
        // The watcher is added once, in init, and reads the position through this holder itself,
        // so rebinding the row does not require a new watcher.
        binding.inputEdit.addTextChangedListener(AnswerTextWatcher(onAnswerEntered, this))
        this@BrisaRenQuestionViewHolder.binding.firstRadio.setOnClickListener {
            // The answer sent is the radio button's displayed label, so whatever text the layout
            // or binding gives the button becomes the stored answer.
            onRadioAnswerClicked.invoke(adapterPosition, binding.firstRadio.text.toString())
        }
        this@BrisaRenQuestionViewHolder.binding.secondRadio.setOnClickListener {
            onRadioAnswerClicked.invoke(adapterPosition, binding.secondRadio.text.toString())
        }
        addFileButton.setOnClickListener {
            onAddDocumentClicked.invoke(adapterPosition)
        }
    }

    fun hideDocumentView(
        documentView: CardContentBinding
    ) {
        documentView.root.visibility = View.GONE
    }

    fun bindDocument(
        documentView: CardContentBinding,
        document: DocumentPhoto
    ) {
        documentView.root.visibility = View.VISIBLE
        // Any other type leaves both views' visibility as a previous bind left it.
        when (document.type) {
            DocumentPhoto.Type.IMAGE -> {
                documentView.pdfView.visibility = View.GONE
                documentView.imageView.visibility = View.VISIBLE
                requestManager.load(document.path).into(documentView.imageView)
            }
            DocumentPhoto.Type.PDF -> {
                documentView.pdfView.visibility = View.VISIBLE
                documentView.imageView.visibility = View.GONE
                // Clearing cancels any pending image load for this view, so a recycled card that
                // was loading an image does not show it over the PDF view.
                requestManager.clear(documentView.imageView)
            }
            else -> {}
        }
        documentView.titleText.text = document.name
        documentView.deleteButton.visibility = View.VISIBLE
        // The listener is set again on every bind because the lambda captures this document; a
        // stale listener would pass the card's previous document to the remove callback.
        documentView.deleteButton.setOnClickListener {
            onRemoveDocumentClicked.invoke(adapterPosition, document)
        }
    }
}
