/*
 * For kind 0, shows a phone number error on the registration form's third input layout, using the
 * fragment to resolve the message. Other kinds ignore the value.
 */
package misalio

import android.view.View.GONE
import android.view.View.VISIBLE
import app.phone.PhoneNumberError
import app.ui.binding2.RegistrationFormBinding
import com.bravenor.ui.misalio.MisaLioFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateBinder(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires exactly these three types, otherwise the casts throw.
                val error = value as PhoneNumberError
                val binding = target as RegistrationFormBinding
                val fragment = source as MisaLioFragment
                // A null message resource yields a null error, which clears the field's error.
                val errorMessage = error.getErrorMessageRes()?.let { fragment.getString(it) }
                binding.thirdInputLayout.error = errorMessage
            }
        }
    }
}
