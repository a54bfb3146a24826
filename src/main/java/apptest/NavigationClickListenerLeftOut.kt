package apptest

import android.view.View

/**
 * Kind 1 of NavigationClickListener, moved here unchanged: nothing constructs that kind and it
 * names NationalityAliasFragment, a screen of another version that the tree lacks, so this file
 * stays out of the build.
 */
class NavigationClickListenerLeftOut(
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val self = owner as NationalityAliasFragment
                self.viewModel.onButtonClicked()
            }
        }
    }
}
