/*
 * Turns collected flow values into view updates for six screens, selected by kind: the document
 * camera screen (0), KYC address upload (1), a tab pager with an empty view (2), a form field
 * error (3), two-factor code entry (4) and, for any other kind, a demo-account label. Each branch
 * casts the value, fragment and binding, so kind must match the types given at construction or
 * emit throws. Each emission overwrites the affected views completely, so only the latest value
 * decides their state.
 */
package app.ui.binding

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.CodeEntryBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.TabPagerBinding
import app.ui.binding2.ToolbarScreenBinding
import com.bumptech.glide.Glide
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.notification.center.NotificationCenterFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import kotlinx.coroutines.flow.FlowCollector

class FragmentStateConsumer<T>(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: T,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val photo = value as DocumentPhoto?
                val f = fragment as DocumentCreateFragment
                val b = binding as CameraScreenBinding
                // Emissions are ignored while the camera is disabled in the view model's current
                // state, and the preview and image keep their last visibility.
                if (f.viewModel.state.value.isCameraEnabled) {
                    // A photo swaps the live preview for the loaded image. Null brings the preview
                    // back and clears Glide's request on the image view, so the previous picture
                    // does not stay loaded.
                    if (photo != null) {
                        b.imageView.visibility = View.VISIBLE
                        b.previewView.visibility = View.GONE
                        Glide.with(b.imageView).load(photo.path).into(b.imageView)
                    } else {
                        b.imageView.visibility = View.GONE
                        b.previewView.visibility = View.VISIBLE
                        val glideViewTarget = b.imageView
                        Glide.with(glideViewTarget).clear(glideViewTarget)
                    }
                }
            }
            1 -> {
                val isUploading = value as Boolean
                val f = fragment as KycUploadAddressFragment
                val b = binding as ToolbarScreenBinding
                // While uploading, the toolbar title is blanked, one menu item is hidden, and the
                // progress layout replaces both the content and the footer. A false value reverses
                // all five changes.
                b.toolbar.title = if (isUploading) "" else f.getString(2131952448)
                b.toolbar.menu.findItem(2131296380).isVisible = !isUploading
                b.progressLayout.visibility = if (isUploading) View.VISIBLE else View.GONE
                b.contentContainer.visibility = if (isUploading) View.GONE else View.VISIBLE
                b.footerContainer.visibility = if (isUploading) View.GONE else View.VISIBLE
            }
            2 -> {
                val isEmpty = value as Boolean
                val b = binding as TabPagerBinding
                // An empty state hides the tabs and pager and shows the empty view, and false does
                // the opposite.
                b.tabLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
                b.viewPager.visibility = if (isEmpty) View.GONE else View.VISIBLE
                b.notificationEmptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
            3 -> {
                val hasError = value as Boolean
                val f = fragment as TelraNiaFormFragment
                val b = binding as ProfileFormBinding
                // Error display is delegated to the fragment's updateError for the first
                // mailing-address line field.
                f.updateError(b.mailingAddressLine1LayoutView, hasError)
            }
            4 -> {
                val hasError = value as Boolean
                val f = fragment as TwoFactorAuthLoginFragment
                val b = binding as CodeEntryBinding
                // On error, the entered code is wiped before the message is set. False only clears
                // the error and keeps the code.
                if (hasError) {
                    b.codeInput.code = ""
                }
                b.codeInput.error = if (hasError) f.getString(2131953523) else null
            }
            else -> {
                val labelResId = value as Int?
                val b = binding as FragmentAddDemoAccountBinding
                // A null resource id empties the label instead of passing an id to setText.
                if (labelResId != null) {
                    b.label.setText(labelResId)
                } else {
                    b.label.setText("")
                }
            }
        }
    }
}
