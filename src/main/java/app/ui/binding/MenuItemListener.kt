/*
 * One class serves two callbacks, and each casts the owner differently. As a picker result
 * callback the owner must be a DocumentCreateFragment, and as a toolbar menu listener it must be a
 * PaymentDetailsBaseFragment. An instance is therefore only usable in the role that matches its
 * owner; the other callback would throw ClassCastException.
 */
package app.ui.binding

import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import app.payment.details.PaymentEffect
import app.payment.details.paymentDetails
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import kotlinx.coroutines.launch

class MenuItemListener(
    val owner: Any
) : ActivityResultCallback<Uri?>, Toolbar.OnMenuItemClickListener {

    override fun onActivityResult(result: Uri?) {
        val fragment = owner as DocumentCreateFragment
        // A null uri means the picker was dismissed without a selection
        if (result != null) {
            val viewModel = fragment.viewModel
            // The chosen uri is handed to a PhotoPickedTask in the view model scope, so processing
            // is tied to the view model rather than to the fragment view.
            viewModel.viewModelScope.launch(block = PhotoPickedTask(viewModel, result, null))
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = owner as PaymentDetailsBaseFragment
        // Returning true marks the click as handled even when paymentDetails is null and nothing
        // is sent. Other item ids return false, so the toolbar passes them on.
        return if (item.itemId == 2131296380) {
            val viewModel = fragment.getViewModel()
            val details = viewModel.paymentDetails
            if (details != null) {
                val name = viewModel.provider.name
                viewModel.sendAction(
                    PaymentEffect.ShowProviderInfo(details.description, details.instructions, details.notes, name)
                )
            }
            true
        } else {
            false
        }
    }
}
