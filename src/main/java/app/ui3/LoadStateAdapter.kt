/*
 * Paging footer adapter that switches between a spinner while loading and an error message with a
 * retry button; the constructor's retry callback reaches each holder's button when the holder is
 * created.
 */
package app.ui3

import androidx.paging.LoadState
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ProgressCardBinding
import ui.util.AppFormatters

class LoadStateAdapter(
    private val retry: () -> Unit
) : androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {

    /**
     * Loading shows only the spinner; every other state shows error text and retry, but the
     * message is only filled for Error.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) = with(holder.binding) {
        // Since the base adapter only shows an item for Loading and Error by default, the
        // non-Loading branch is in practice the Error case.
        progressBar.isVisible = loadState is LoadState.Loading
        errorText.isVisible = loadState !is LoadState.Loading
        retryButton.isVisible = loadState !is LoadState.Loading
        if (loadState is LoadState.Error) {
            errorText.text = AppFormatters.throwableMessage(root.context, loadState.error, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding: ProgressCardBinding = ProgressCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding, retry)
    }

    inner class LoadStateViewHolder(
        val binding: ProgressCardBinding,
        retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once here rather than in onBindViewHolder, so rebinding a recycled holder never
            // adds listeners.
            binding.retryButton.setOnClickListener { retry() }
        }
    }
}
