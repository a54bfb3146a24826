/*
 * Snackbar callback that, as soon as the snackbar is shown, asks the given classification fragment
 * to navigate to settings once resumed, with the default position.
 */
package com.bravenor.ui.settings.classification

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ui.util.navigateWhenResumed

class ClassificationSnackbarCallback(
    private val fragment: ClassificationFragment
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onShown(transientBottomBar: Snackbar?) {
        fragment.navigateWhenResumed(ClassificationNavigation.Settings())
    }
}
