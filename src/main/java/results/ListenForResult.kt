package results

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Listens for the fragment result sent under [requestKey]; the result bundle carries one value,
 * which is passed on when it is a [T] and dropped otherwise.
 */
@Suppress("DEPRECATION")
inline fun <reified T> Fragment.listenForResult(requestKey: String, crossinline onResult: (T) -> Unit) {
    setFragmentResultListener(requestKey) { _, bundle ->
        val value = bundle.keySet().firstOrNull()?.let { bundle.get(it) }
        if (value is T) onResult(value)
    }
}
