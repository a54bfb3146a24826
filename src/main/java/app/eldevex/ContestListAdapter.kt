/*
 * Binds paged contest items into cards and connects each card's details button to the results
 * callback. onCreateViewHolder inflates the item layout, fails fast if a required child view is
 * absent, builds the binding and gives the holder a ContestLambda of kind 0 that points at this
 * adapter. On a click, the holder's ClickHandler supplies the position, and ContestLambda looks
 * the contest up and calls onViewResultsClicked with its id and name. onBindViewHolder fills in
 * the title, dates and active status, and alternates card backgrounds by position.
 */
package app.eldevex

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ContestItemBinding
import app.ui.binding2.TextTripleBinding
import bindings.ChildViews
import com.bravenor.domain.model.ib.DralaTor
import formats.DateFormats
import java.time.Instant
import java.time.format.DateTimeFormatter
import androidx.paging.PagingDataAdapter
import formatting.InstantFormat
import views.StringBuilderFactory

/**
 * Lists DralaTor items; the results callback receives a contest's id and name.
 */
class ContestListAdapter(
    onViewResultsClicked: (String, String) -> Unit,
) : PagingDataAdapter<DralaTor, RecyclerView.ViewHolder>(DralaTorDiffCallback) {

    /**
     * This is kept as a property so that ContestLambda, holding the adapter, can call it.
     */
    val onViewResultsClicked: (String, String) -> Unit = onViewResultsClicked

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contestHolder = holder as ContestViewHolder
        val contest = getItem(position) as DralaTor
        val statusBinding: TextTripleBinding = contestHolder.statusBinding
        statusBinding.thirdText.setText(contest.name)
        val status = contest.status
        val from = contest.from
        val to = contest.to
        val isActive = from.compareTo(Instant.now()) < 0 && to.compareTo(Instant.now()) > 0 && status.isActive()
        // Exactly one of the first and second status texts is visible at a time.
        statusBinding.firstText.setVisibility(if (isActive) View.VISIBLE else View.GONE)
        statusBinding.secondText.setVisibility(if (isActive) View.GONE else View.VISIBLE)
        val binding: ContestItemBinding = contestHolder.binding
        val scene = binding.layout
        // The two constraints are forced visible only when the MotionLayout defines this
        // constraint set. Otherwise they are left as they are.
        val constraintSet = scene.getConstraintSet(2131298261)
        if (constraintSet != null) {
            constraintSet.getConstraint(2131296724).propertySet.visibility = View.VISIBLE
            constraintSet.getConstraint(2131296721).propertySet.visibility = View.VISIBLE
        }
        binding.title.setText(contest.name)
        // Start and end dates share the same DateFormats pattern, and a formatter is built for
        // each on every bind.
        binding.startDate.setText(InstantFormat.format(DateTimeFormatter.ofPattern(DateFormats.datePattern), contest.from, "format(...)"))
        binding.endDate.setText(InstantFormat.format(DateTimeFormatter.ofPattern(DateFormats.datePattern), contest.to, "format(...)"))
        // Even positions get one background and odd positions the other, so adjacent cards
        // alternate.
        binding.cardBackground.setBackgroundResource(if (position % 2 == 0) 2131230862 else 2131230863)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = StringBuilderFactory.inflate(parent, 2131493166, parent, false)
        // Each lookup throws a NullPointerException naming the missing resource, so an incomplete
        // layout fails when the holder is created rather than during binding.
        val layout = ChildViews.find<MotionLayout>(view, 2131296762)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296762))
        val view1 = ChildViews.find<TextView>(view, 2131297056)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297056))
        // The result is not kept; the lookup only confirms that the view exists.
        ChildViews.find<TextView>(view, 2131297057)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297057))
        val view2 = ChildViews.find<TextView>(view, 2131297058)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297058))
        val view3 = ChildViews.find<TextView>(view, 2131297059)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297059))
        ChildViews.find<TextView>(view, 2131297060)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297060))
        val view4 = ChildViews.find<TextView>(view, 2131297064)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297064))
        ChildViews.find<TextView>(view, 2131297065)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297065))
        val layout1 = view as FrameLayout
        val binding = ContestItemBinding(layout1, layout, view1, view2, view3, view4, layout1)
        // Kind 0 is the branch that turns a clicked position into the adapter's results callback.
        val clickHandler = ContestLambda(0, this)
        return ContestViewHolder(binding, clickHandler)
    }
}
