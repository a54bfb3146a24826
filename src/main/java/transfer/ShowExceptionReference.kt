/*
 * Callable wrapper that shows an exception as an error snackbar on the given fragment.
 */
package transfer

import androidx.fragment.app.Fragment
import ui.util.showErrorSnackbar

class ShowExceptionReference(private val fragment: Fragment) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        fragment.showErrorSnackbar(exception)
    }
}
