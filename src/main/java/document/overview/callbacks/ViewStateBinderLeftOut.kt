package document.overview.callbacks

import androidx.core.view.isVisible
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.SettingsToolbarBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 1 and 3 of ViewStateBinder (settings two-factor row, profile value text), moved here
 * unchanged: nothing constructs these kinds and they name SettingsToolbarBinding.twoFactorAuthView
 * and ProfileFormBinding.valueText of another version of those screens that the tree lacks, so this
 * file stays out of the build.
 */
class ViewStateBinderLeftOut(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as SettingsToolbarBinding).twoFactorAuthView.isVisible = value as Boolean
            3 -> (target as ProfileFormBinding).valueText.text = value as String
        }
    }
}
