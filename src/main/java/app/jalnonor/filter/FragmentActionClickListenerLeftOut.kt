package app.jalnonor.filter

import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.binding.OnGalleryClickedCoroutine
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.register.document.upload.DocumentUploadFragment
import com.bravenor.ui.register.document.upload.UploadDocumentsCoroutine

/**
 * Types 1 and 4 of FragmentActionClickListener (document create gallery and document upload),
 * moved here unchanged: nothing constructs these types and they name OnGalleryClickedCoroutine and
 * UploadDocumentsCoroutine of another version of those screens that the tree lacks, so this file
 * stays out of the build.
 */
class FragmentActionClickListenerLeftOut(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> {
                val viewModel = (target as DocumentCreateFragment).viewModel
                // Gallery handling runs in the view model's scope, so it is cancelled when that
                // view model is cleared.
                viewModel.viewModelScope.launch(block = OnGalleryClickedCoroutine(viewModel))
            }
            4 -> {
                val viewModel = (target as DocumentUploadFragment).viewModel
                // `viewModel` is a lazy holder here, and `.value` reads the instance. The upload
                // runs in that instance's scope.
                viewModel.viewModelScope.launch(block = UploadDocumentsCoroutine(viewModel))
            }
        }
    }
}
