/*
 * Holds a ConstraintTextPairBinding for a RecyclerView row, using rootLayout as the item view and
 * caching its Resources.
 */
package apptest

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ConstraintTextPairBinding

class SecondBindingViewHolder(
    val binding: ConstraintTextPairBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    val resources: Resources = binding.rootLayout.resources
}
