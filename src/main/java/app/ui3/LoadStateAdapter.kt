package app.ui3

import M2.O_2
import M2.P_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ProgressCardBinding
import ui.util.AppFormatters

class LoadStateAdapter(
    private val retry: () -> Unit
) : P_2<LoadStateAdapter.LoadStateViewHolder>() {

    /**
     * O_2.b_2 shows only the spinner; every other state shows error text and retry, but the
     * message is only filled for O_2.a_2.
     */
    override fun A(holder: LoadStateViewHolder, loadState: O_2) = with(holder.binding) {
        progressBar.isVisible = loadState is O_2.b_2
        errorText.isVisible = loadState !is O_2.b_2
        retryButton.isVisible = loadState !is O_2.b_2
        if (loadState is O_2.a_2) {
            errorText.text = AppFormatters.throwableMessage(root.context, loadState.b, false)
        }
    }

    override fun B(parent: ViewGroup, loadState: O_2): LoadStateViewHolder {
        val binding: ProgressCardBinding = ProgressCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding, retry)
    }

    inner class LoadStateViewHolder(
        val binding: ProgressCardBinding,
        retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The click listener is set once per holder at creation, not on each bind.
            binding.retryButton.setOnClickListener { retry() }
        }
    }
}
