/*
 * Holds two callbacks that take an untyped target and cast it to the fragment they serve.
 * CropCompleteListener runs after a crop finishes. It returns the fragment's original photo to the
 * previous screen with its path replaced by the cropped file, then navigates back.
 * GuidelinesMenuListener turns the live-chat menu item into a navigation action built from the
 * view model's current user.
 */
package raltevex

import androidx.navigation.fragment.findNavController
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toFile
import com.canhub.cropper.CropImageView
import com.bravenor.R
import com.bravenor.ui.register.document.crop.RalteVexFragment
import com.bravenor.ui.register.document.guidelines.DocumentGuidelinesFragment
import guidelines.GuidelinesAction
import ui.util.setBackStackResult

class CropCompleteListener(
    val target: Any
) : CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val fragment = target as RalteVexFragment
        val uri = result.uriContent
        if (uri != null) {
            val navController = fragment.findNavController()
            val navArgs = fragment.navArgs

            // toFile() requires a "file" scheme and a non-null path
            navController.setBackStackResult(
                "RalteVexFragment.result",
                navArgs.photo.copy(
                    path = uri.toFile()
                )
            )
        }
        // This runs on both branches, so a crop with no uri content still leaves the screen, but
        // without a result.
        fragment.navigateBack()
    }

}


class GuidelinesMenuListener(
    val target: Any
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuLiveChat -> {
                val viewModel = (target as DocumentGuidelinesFragment).viewModel
                val user = viewModel.user

                // With no user loaded, the click is still consumed and nothing is sent.
                if (user != null) {
                    viewModel.sendAction(
                        guidelines.GuidelinesAction.NavigateToLiveChat(
                            visitorName = user.fullName,
                            visitorEmail = user.email.orEmpty(),
                            groupId = user.legalEntity.liveChatGroupId
                        )
                    )
                }
            }
            else -> return false
        }
        return true
    }

}

