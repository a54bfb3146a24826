/*
 * Action that, when invoked, copies the given code to the clipboard through the fragment and shows
 * a confirmation, using the two string resources.
 */
package ib.materials.info

import com.bravenor.R
import com.bravenor.ui.settings.ib.materials.info.FenteFenInfoFragment
import ui.util.copyResourceToClipboard

class MaterialsInfoDialogAction(val fragment: FenteFenInfoFragment, val code: String) :
    () -> Unit {
    override fun invoke() {
        fragment.copyResourceToClipboard(
            copyString = this@MaterialsInfoDialogAction.code,
            labelId = R.string.generic_ib_copied_to_clipboard,
            snackbarText = R.string.generic_ib_clipboard_copy,
        )
    }
}
