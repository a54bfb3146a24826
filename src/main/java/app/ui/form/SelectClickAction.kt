/*
 * Sends a dropdown click to the callback, together with the row's current adapter position.
 */
package app.ui.form

import app.ui.register.CallbackHandler

class SelectClickAction(onSelectClicked: CallbackHandler, val holder: FormFieldViewHolder): () -> Unit {
    val onSelectClicked: (Int) -> Unit = { position -> onSelectClicked(position) }

    override fun invoke() {
        onSelectClicked(holder.bindingAdapterPosition)
    }
}
