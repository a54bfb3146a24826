/*
 * A plain holder that exposes a text-pair layout binding and adds no behaviour of its own.
 */
package classification.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ConstraintTextPairBinding

class SimpleViewHolder(val binding: ConstraintTextPairBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)
