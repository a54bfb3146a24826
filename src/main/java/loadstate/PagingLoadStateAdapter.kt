/*
 * Builds a paged list's footer in code and switches its views by load state. onCreateViewHolder
 * makes a centered row holding a spinner and a retry button. onBindViewHolder shows the spinner
 * only while loading and the button only after an error.
 */
package loadstate

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R

/**
 * Footer of a paged list: a spinner while the next page loads, and a retry button when it fails.
 */
class PagingLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {

    class LoadStateViewHolder(
        view: LinearLayout,
        val progressBar: ProgressBar,
        val retryButton: Button,
    ) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val context = parent.context
        val progressBar = ProgressBar(context)
        /**
         * A tap only calls the retry lambda given to the constructor; the adapter starts no reload
         * itself.
         */
        val retryButton = Button(context).apply {
            setText(R.string.general_button_retry)
            setOnClickListener { retry() }
        }
        val view = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(progressBar)
            addView(retryButton)
        }
        return LoadStateViewHolder(view, progressBar, retryButton)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // In a NotLoading state both views are hidden, so the row shows nothing.
        holder.progressBar.isVisible = loadState is LoadState.Loading
        holder.retryButton.isVisible = loadState is LoadState.Error
    }
}
