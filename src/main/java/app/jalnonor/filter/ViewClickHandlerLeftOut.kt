package app.jalnonor.filter

import android.view.View
import app.settings.tab.SettingsAction
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.register.document.create.DocumentCreateNavigation
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import com.bravenor.ui.twofactorauthlogin.trustdevice.TrustDeviceDialog
import trustdevice.TrustDeviceDialogAction
import ui.settings.classification.ClassificationAction
import ui.util.navigateWhenResumed

/**
 * Kinds 1, 5, 6 and 7 of ViewClickHandler (document create type, trust-device dialog close,
 * settings website and classification e-mail), moved here unchanged: nothing constructs these kinds
 * and they name DocumentCreateNavigation, TrustDeviceDialogAction, SettingsAction.OpenWebsite and
 * ClassificationAction.SendEmail of another version of those screens that the tree lacks, so this
 * file stays out of the build.
 */
class ViewClickHandlerLeftOut(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val fragment = target as DocumentCreateFragment
                val documentTypeId = fragment.viewModel.selectedDocumentTypeId
                fragment.navigateWhenResumed(DocumentCreateNavigation.Companion.toDocumentType(documentTypeId))
            }
            5 -> {
                val viewModel = (target as TrustDeviceDialog).viewModel
                viewModel.sendAction(TrustDeviceDialogAction.CloseDialog(viewModel.state.value.dialogKey))
            }
            6 -> {
                val viewModel = (target as SettingsTabFragment).viewModel
                val user = viewModel.user
                // With no user loaded there is no legal entity to take a link from, so the click
                // does nothing.
                if (user != null) {
                    viewModel.sendAction(SettingsAction.OpenWebsite(user.legalEntity.websiteLink))
                }
            }
            7 -> {
                val viewModel = (target as ExperiencedRetailClassificationFragment).viewModel
                // Both the user and its legal entity may be null; either one skips the email
                // action.
                viewModel.user?.legalEntity?.let {
                    viewModel.sendAction(ClassificationAction.SendEmail(it.complianceEmail))
                }
            }
        }
    }
}
