package backpress

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback that hands itself to the given lambda.
 */
class LambdaBackPressCallback(
    private val onBackPressed: (LambdaBackPressCallback) -> Unit,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}
