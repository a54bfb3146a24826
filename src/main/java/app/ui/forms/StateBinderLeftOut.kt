package app.ui.forms

import android.view.View
import app.ui.binding2.PromoSettingsBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * The else type of StateBinder, moved here unchanged: nothing constructs it and it names a binding
 * (PromoSettingsBinding) that the tree lacks, so this file stays out of the build.
 */
internal class StateBinderLeftOut(private val type: Int, private val receiver: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            else -> {
                val isVisible = value as Boolean
                val `$this$collectData` = receiver as PromoSettingsBinding
                `$this$collectData`.promoMaterialsRow.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
