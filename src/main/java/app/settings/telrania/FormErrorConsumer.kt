/*
 * Collects values from several screens' flows and turns each into error text, a title or visible
 * content on a view binding, with kind choosing the screen and the value type. Owner is the
 * fragment used for string lookups, and binding is its view binding. Each branch casts both to the
 * types it expects, so a mismatched kind throws at the cast. Kind 0 shows a signature error, 1 a
 * two-factor title, 2 compose content, 4 an amount range error, and any other kind a phone number
 * error.
 */
package app.settings.telrania

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.login.TokenRefreshFailedContent
import app.phone.PhoneNumberError
import app.ui.binding2.ChipFormBinding
import app.ui.binding2.CodeEntryBinding
import app.ui.binding2.DropdownFormBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.SettingsActionTabBinding
import com.bravenor.R
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.phone.add.PhoneAddFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.twofactorauthlogin.AuthMedium
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import kotlinx.coroutines.flow.FlowCollector

class FormErrorConsumer(
    val kind: Int,
    val owner: Any,
    val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isSignatureValid: Boolean = value as Boolean
                // A false value means the signature is invalid and looks up the error string by
                // resource id; true yields null, which clears the error.
                val error: String? = if (!isSignatureValid) (owner as TelraNiaFormFragment).getString(2131953651) else null
                (binding as ProfileFormBinding).tenthInputLayout.setError(error)
                // Error display stays enabled only while there is error text, so a valid signature
                // also turns error display off.
                binding.tenthInputLayout.setErrorEnabled(error != null)
            }

            1 -> {
                val content: AuthMedium = value as AuthMedium
                if (content is AuthMedium.AuthApp) {
                    (binding as CodeEntryBinding).titleText.setText((owner as TwoFactorAuthLoginFragment).getString(2131953531))
                } else if (content is AuthMedium.Others) {
                    val mediumsTypesString: String = (owner as TwoFactorAuthLoginFragment).formatMediums(content.mediums)
                    val title: String = owner.getString(2131953530, mediumsTypesString)
                    val sb: SpannableString = SpannableString(title)
                    // The mediums text is found in the formatted title so that only that substring
                    // is bold. For example, in a 20-char title holding a 5-char list at index 12,
                    // the span covers 12 to 17.
                    val startIndex: Int = title.indexOf(mediumsTypesString)
                    // If the mediums text is not found, startIndex is -1 and setSpan throws.
                    sb.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + mediumsTypesString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    (binding as CodeEntryBinding).titleText.setText(SpannableString.valueOf(sb))
                }
            }

            2 -> {
                val showDocumentExpiration: Boolean = value as Boolean
                // Only true acts here; a false value leaves the compose view as it was and never
                // hides it.
                if (showDocumentExpiration) {
                    (binding as SettingsActionTabBinding).composeContent.setVisibility(View.VISIBLE)
                    binding.composeContent.setContent(
                        { TokenRefreshFailedContent(owner as SettingsTabFragment) },
                    )
                }
            }

            4 -> {
                // The history filter's amount range: a bound found invalid (false) shows the range
                // error under its field; null is not checked yet.
                val (isMinAmountValid, isMaxAmountValid) = value as Pair<*, *>
                val error = (owner as HistoryFilterFragment).getString(R.string.clients_filter_range_error)
                (binding as ChipFormBinding).thirdInputLayout.error = if (isMinAmountValid == false) error else null
                binding.secondInputLayout.error = if (isMaxAmountValid == false) error else null
            }

            else -> {
                (binding as DropdownFormBinding).dropdownLayout.setError(
                    (value as PhoneNumberError).getErrorMessageRes()?.let {
                    (owner as PhoneAddFragment).getString(it)
                },
                )
            }
        }
    }
}
