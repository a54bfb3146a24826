/*
 * Holds a contest card's binding plus a status binding made of three text views found in the item
 * view. Its init routes details-button clicks through a ClickHandler of kind 0, which passes this
 * holder's current position to the ContestLambda.
 */
package app.eldevex

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ContestItemBinding
import app.ui.binding2.TextTripleBinding
import bindings.ChildViews

class ContestViewHolder(
    val binding: ContestItemBinding,
    onViewResultsClicked: ContestLambda,
) : RecyclerView.ViewHolder(binding.root) {

    val statusBinding: TextTripleBinding

    init {
        binding.detailsButton.setOnClickListener(ClickHandler(0, onViewResultsClicked, this))
        // A missing status view throws a NullPointerException naming the resource during
        // construction, so statusBinding is always set once the holder exists.
        val view = ChildViews.find<TextView>(itemView, 2131296722)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131296722))
        val view1 = ChildViews.find<TextView>(itemView, 2131296723)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131296723))
        val view2 = ChildViews.find<TextView>(itemView, 2131296724)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131296724))
        statusBinding = TextTripleBinding(view, view1, view2)
    }
}
