package app.bindings

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.bravenor.ui.register.brisaren.BrisaRenFragment

/**
 * Passes the document picked in the system picker to the AP test screen; a cancelled pick gives
 * null and changes nothing.
 */
class ActivityResultHandler(private val fragment: BrisaRenFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let { fragment.viewModel.onDocumentChosen(it) }
    }
}
