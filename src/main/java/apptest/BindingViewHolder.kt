/*
 * Wraps a ConstraintTextBinding as a RecyclerView holder, using its rootLayout as the item view
 * and caching its Resources.
 */
package apptest

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ConstraintTextBinding

class BindingViewHolder(
    val binding: ConstraintTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    val resources: Resources = binding.rootLayout.resources
}
