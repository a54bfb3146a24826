package app.ui.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import app.ui.binding.CameraCaptureCoroutine
import kotlinx.coroutines.launch

/**
 * Action 1 of ActionClickListener (document create capture), moved here unchanged: nothing
 * constructs this action and it names CameraCaptureCoroutine and capture members of another
 * version of that screen that the tree lacks, so this file stays out of the build.
 */
class ActionClickListenerLeftOut(@JvmField val action: Int, @JvmField val target: Fragment) :
	View.OnClickListener {
	/**
	 * The cast in each branch throws ClassCastException when target is not the fragment type that
	 * goes with action, so the pair must be created together.
	 */
	override fun onClick(v: View?) {
		when (action) {
			1 -> (target as DocumentCreateFragment).run {
				// Captures from the camera when shouldCaptureImage() is true, otherwise opens the
				// file picker.
				if (shouldCaptureImage()) {
					viewModel.let { it.viewModelScope.launch(block = CameraCaptureCoroutine(it, imageCapture, null)) }
				} else {
					openFilePicker()
				}
			}

		}
	}
}
