/*
 * Row holder that wires its action button to pass this holder's adapter position to the
 * read-and-accept callback.
 */
package app.ralnonor

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IconButtonRowBinding

class DocumentViewHolder(val binding: IconButtonRowBinding, onReadAndAcceptClicked: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener(ActionClickListener(0, onReadAndAcceptClicked, this))
    }
}
