package bravinor

import android.view.View

import com.bravenor.domain.model.transfer.TransferTargetItem

import transfers.TransferTargetAdapter2

/**
 * The transfer target kind of TransferClickListener, moved here unchanged: nothing constructs it and
 * it names TransferTargetAdapter2, which the tree lacks (another version of the screen), so this
 * file stays out of the build.
 */
class TransferClickListenerLeftOut(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  override final fun onClick(view: View) {
    when(type) {
      else -> {
        val adapter = owner as TransferTargetAdapter2
        val item = value as TransferTargetItem
        // Unlike the other branches, onItemClick is called without a null check.
        adapter.onItemClick.invoke(item)
      }
    }
  }
}
