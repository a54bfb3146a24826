package callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.bravenor.ui.settings.classification.ClassificationFragment

/**
 * Passes the document picked in the system picker to the classification screen; a cancelled pick
 * gives null and changes nothing.
 */
class ActivityResultHandler(private val fragment: ClassificationFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let { fragment.viewModel.saveDocument(it) }
    }
}
