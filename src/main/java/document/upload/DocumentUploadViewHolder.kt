/*
 * Holds a title-value binding so a RecyclerView row can reach its views.
 */
package document.upload

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleValueBinding

class DocumentUploadViewHolder(
    val binding: TitleValueBinding
) : RecyclerView.ViewHolder(binding.root)
