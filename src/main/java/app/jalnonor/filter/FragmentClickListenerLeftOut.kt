package app.jalnonor.filter

import android.view.View
import transfer.TransferTargetAdapter2

/**
 * The else type of FragmentClickListener (transfer target item click), moved here unchanged:
 * nothing constructs this type and it names TransferTargetAdapter2, of another version of the
 * transfer target list that the tree lacks, so this file stays out of the build.
 */
class FragmentClickListenerLeftOut(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            else -> (target as TransferTargetAdapter2).onClick()
        }
    }
}
