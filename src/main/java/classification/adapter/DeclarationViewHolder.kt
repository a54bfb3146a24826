/*
 * Binds a declaration to a checkbox whose click sets the item's isSelected, notifies the callback,
 * then stores "1" or null as the question's free answer.
 */
package classification.adapter

import classification.adapter.QuestionState.Declaration
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CheckboxItemBinding
import ui.util.formatResourceWithText

class DeclarationViewHolder(
    private val binding: CheckboxItemBinding,
    private val onDeclarationItemSelected: (Declaration) -> Unit,
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(item: Declaration) = with(binding.checkbox) {
        setText(itemView.context.formatResourceWithText(item.question.name))
        setChecked(item.isSelected)
        setOnClickListener { checkboxValue: Boolean ->
            item.isSelected = checkboxValue
            onDeclarationItemSelected(item)
            // This runs after the callback, so the callback still sees the freeAnswer from before
            // this click.
            item.question.freeAnswer = if (checkboxValue) "1" else null
        }
    }
}
