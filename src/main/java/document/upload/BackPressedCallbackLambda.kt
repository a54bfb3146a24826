/*
 * A back-press callback handler that ignores its argument and does nothing.
 */
package document.upload

import androidx.activity.OnBackPressedCallback

private object BackPressedCallbackLambda : (OnBackPressedCallback) -> Unit {
    override fun invoke(backCallbackScope: OnBackPressedCallback) = Unit
}
