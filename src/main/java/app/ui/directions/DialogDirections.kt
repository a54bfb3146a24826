/*
 * Builds the navigation requests that move the app to dialogs and screens: each nested data class
 * implements NavDirections, pairing a fixed action id with a getter that packs its constructor
 * values into a new Bundle under string keys. A caller hands one of these objects to a
 * NavController, which resolves actionId against the navigation graph and gives the Bundle to the
 * destination as its arguments. Classes holding only strings, numbers, booleans or string arrays
 * use bundleOf. Those holding model objects test at runtime whether the type is Parcelable or
 * Serializable and pick the matching put call. The companion object adds factories with defaults
 * for common cases and two actions that carry no arguments.
 */
package app.ui.directions

import com.bravenor.R

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.phone.PhoneVerificationMode
import java.io.Serializable

/**
 * Holds no state of its own and serves as a namespace for the direction classes and their
 * companion factories.
 */
class DialogDirections {

    /**
     * All four properties have defaults, so Login() alone is valid and yields no error and both
     * flags false.
     */
    data class Login(
        val email: String = "",
        val error: Exception? = null,
        val isTokenRefreshFailed: Boolean = false,
        val isReferral: Boolean = false,
    ) : NavDirections {
        /**
         * NavController looks this id up in its graph. If no matching action or destination exists
         * there, navigate fails with IllegalArgumentException.
         */
        override val actionId: Int = 2131297458
        /**
         * The getter runs on every access, so each read builds a fresh Bundle from the current
         * property values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                // Exception extends Throwable, which implements Serializable but not Parcelable,
                // so this branch is skipped and the error goes through putSerializable below. A
                // null error is stored as a null entry under "error".
                if (Parcelable::class.java.isAssignableFrom(Exception::class.java)) {
                    result.putParcelable("error", this.error as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Exception::class.java)) {
                    result.putSerializable("error", this.error as Serializable?)
                }
                result.putBoolean("isTokenRefreshFailed", this.isTokenRefreshFailed)
                result.putBoolean("isReferral", this.isReferral)
                return result
            }
    }

    /**
     * Carries one requestCode whose default literal applies when the constructor is called with no
     * arguments.
     */
    data class LuckyDraw(
        val requestCode: String = "dialog_account_lucky_draw",
    ) : NavDirections {
        override val actionId: Int = 2131297469
        /**
         * bundleOf picks the put method from each value's runtime type, which here is a String.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "requestCode" to requestCode,
            )
    }

    data class AlertDialog(
        val requestCode: String,
        val title: String,
        val message: String?,
        val resultArgument: String?,
        @StringRes
        val primaryButtonRes: Int,
        @StringRes
        val secondaryButtonRes: Int,
        val isDismissible: Boolean,
        val spannableMessage: SpannableWrapper?,
    ) : NavDirections {
        override val actionId: Int = 2131296437
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", this.requestCode)
                result.putString("title", this.title)
                // putString accepts null, so a missing message or resultArgument is stored as a
                // key with a null value rather than left out.
                result.putString("message", this.message)
                result.putString("resultArgument", this.resultArgument)
                result.putInt("primaryButtonRes", this.primaryButtonRes)
                result.putInt("secondaryButtonRes", this.secondaryButtonRes)
                result.putBoolean("isDismissible", this.isDismissible)
                // The check runs against the SpannableWrapper class at runtime. If that class is
                // neither Parcelable nor Serializable, the spannableMessage key is not written and
                // no error is raised.
                if (Parcelable::class.java.isAssignableFrom(SpannableWrapper::class.java)) {
                    result.putParcelable("spannableMessage", this.spannableMessage as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpannableWrapper::class.java)) {
                    result.putSerializable("spannableMessage", this.spannableMessage as Serializable?)
                }
                return result
            }
    }

    /**
     * Describes up to four buttons, each with a title and an icon int, plus an optional primary
     * text. The third and fourth titles may be null, while every icon is a non-null Int.
     */
    data class MultiActionDialog(
        val requestCode: String,
        val title: String,
        val firstButtonTitle: String,
        val firstButtonIcon: Int,
        val secondButtonTitle: String,
        val secondButtonIcon: Int,
        val message: String?,
        val resultArgument: String?,
        val thirdButtonTitle: String?,
        val thirdButtonIcon: Int,
        val fourthButtonIcon: Int,
        val fourthButtonTitle: String?,
        val primaryButtonText: String?,
    ) : NavDirections {
        override val actionId: Int = 2131297601
        /**
         * Every value goes in, nulls included: bundleOf stores a null with putString(key, null),
         * so the receiver still finds the key. The icon values are stored with putInt.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "requestCode" to requestCode,
                "title" to title,
                "message" to message,
                "resultArgument" to resultArgument,
                "firstButtonTitle" to firstButtonTitle,
                "firstButtonIcon" to firstButtonIcon,
                "secondButtonTitle" to secondButtonTitle,
                "secondButtonIcon" to secondButtonIcon,
                "thirdButtonTitle" to thirdButtonTitle,
                "thirdButtonIcon" to thirdButtonIcon,
                "fourthButtonIcon" to fourthButtonIcon,
                "fourthButtonTitle" to fourthButtonTitle,
                "primaryButtonText" to primaryButtonText
            )
    }

    /**
     * Holds two string arrays and the payment context. As a data class, its generated equals and
     * hashCode compare the array properties by reference, so two instances built from separate
     * arrays with equal contents are not equal.
     */
    data class BankAccountsDialog(
        val accountNames: Array<String>,
        val bankAccounts: Array<String>,
        val providerTarget: PaymentProviderTarget,
        val provider: PaymentProvider,
        val walletFlow: Int,
        val selectedIndex: Int,
        val agent: PaymentAgent?,
    ) : NavDirections {
        override val actionId: Int = 2131296514
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("accountNames", this.accountNames)
                result.putStringArray("bankAccounts", this.bankAccounts)
                result.putInt("selectedIndex", this.selectedIndex)
                // providerTarget and provider are non-null, so a type that is neither Parcelable
                // nor Serializable ends in UnsupportedOperationException instead of being skipped.
                // Kotlin enums pass because java.lang.Enum implements Serializable, which is what
                // the message's enum clause refers to.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentProviderTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    result.putParcelable("provider", this.provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    result.putSerializable("provider", this.provider as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentProvider::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // agent is nullable and, like the other nullable model objects in this file, has
                // no throwing branch. An unsupported type only leaves its key out, and a null
                // agent is written as a null entry.
                if (Parcelable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    result.putParcelable("agent", this.agent as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentAgent::class.java)) {
                    result.putSerializable("agent", this.agent as Serializable?)
                }
                result.putInt("walletFlow", this.walletFlow)
                return result
            }
    }

    /**
     * The requestCode default is the literal "50" here and in actionGlobalSortOptionsDialog.
     * Changing one default without the other makes the constructor and the factory produce
     * different request codes for the same call.
     */
    data class SortOptionsDialog(
        val requestCode: String = "50",
        val title: String,
        val firstOptionTitle: String,
        val secondOptionTitle: String,
        val optionId: Int,
    ) : NavDirections {
        override val actionId: Int = 2131298240
        override val arguments: Bundle
            get() = bundleOf(
                "requestCode" to requestCode,
                "title" to title,
                "firstOptionTitle" to firstOptionTitle,
                "secondOptionTitle" to secondOptionTitle,
                "optionId" to optionId
            )
    }

    data class Welcome(
        val riskWarning: String,
    ) : NavDirections {
        override val actionId: Int = 2131298648
        override val arguments: Bundle
            get() = bundleOf(
                "riskWarning" to riskWarning,
            )
    }

    /**
     * Even with the default, navigateToAccounts is written as false, so the key is always present
     * in the Bundle.
     */
    data class Dashboard(
        val navigateToAccounts: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = 2131296843
        override val arguments: Bundle
            get() = bundleOf(
                "navigateToAccounts" to navigateToAccounts,
            )
    }

    /**
     * All three strings have defaults, so the direction can be built with none, some or all of
     * them, and each is always written to the Bundle.
     */
    data class EmailVerify(
        val leadId: String = "",
        val leadToken: String = "",
        val email: String = "",
    ) : NavDirections {
        override val actionId: Int = 2131296995
        override val arguments: Bundle
            get() = bundleOf(
                "leadId" to leadId,
                "leadToken" to leadToken,
                "email" to email,
            )
    }

    /**
     * mode is required and must be Parcelable or Serializable, or reading arguments throws.
     * leadUser is optional and is skipped if its type is unsupported, while token is always
     * written with putString.
     */
    data class PhoneVerify(
        val mode: PhoneVerificationMode,
        val leadUser: LeadRecordUser?,
        val token: String,
    ) : NavDirections {
        override val actionId: Int = 2131297840
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PhoneVerificationMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putParcelable("leadUser", this.leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putSerializable("leadUser", this.leadUser as Serializable?)
                }
                result.putString("token", this.token)
                return result
            }
    }

    /**
     * Every property has a default and both model objects are nullable, so this getter has no
     * throwing branch. An unsupported type only leaves its key out, and token is always written.
     */
    data class LeadStep4(
        val leadUser: LeadRecordUser? = null,
        val inProgressUser: InProgressUser? = null,
        val token: String = "",
    ) : NavDirections {
        override val actionId: Int = 2131297411
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putParcelable("leadUser", this.leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putSerializable("leadUser", this.leadUser as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putParcelable("inProgressUser", this.inProgressUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putSerializable("inProgressUser", this.inProgressUser as Serializable?)
                }
                result.putString("token", this.token)
                return result
            }
    }

    data class TwoFactorAuth(
        val data: TwoFactorAuthLoginData,
    ) : NavDirections {
        override val actionId: Int = 2131298508
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // data is non-null, so this follows the required-object pattern: put it as
                // Parcelable or Serializable, otherwise throw UnsupportedOperationException when
                // arguments is read.
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthLoginData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthLoginData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TwoFactorAuthLoginData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class ShowWebView(
        val url: String,
    ) : NavDirections {
        override val actionId: Int = 2131298187
        override val arguments: Bundle
            get() = bundleOf(
                "url" to url,
            )
    }

    /**
     * Uses the same required-object pattern as TwoFactorAuth, with the key "notification".
     */
    data class NotificationDetails(
        val notification: Notification,
    ) : NavDirections {
        override val actionId: Int = 2131297691
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
                    result.putParcelable("notification", this.notification as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                    result.putSerializable("notification", this.notification as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Notification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * position defaults to -1, and that value is written like any other Int when no position is
     * given.
     */
    data class NotificationCenter(
        val position: Int = -1,
    ) : NavDirections {
        override val actionId: Int = 2131297686
        override val arguments: Bundle
            get() = bundleOf(
                "position" to position,
            )
    }

    /**
     * Shares NotificationCenter's single position argument and its -1 default, under its own
     * action id.
     */
    data class Settings(
        val position: Int = -1,
    ) : NavDirections {
        override val actionId: Int = 2131298159
        override val arguments: Bundle
            get() = bundleOf(
                "position" to position,
            )
    }

    /**
     * items is required and itemsKeys is optional. bundleOf stores each Array<String> with
     * putStringArray because it inspects the array's component type, and a null itemsKeys becomes
     * a null entry. As in BankAccountsDialog, generated equality compares the arrays by reference.
     */
    data class SingleChoiceDialog(
        val requestCode: String,
        val title: String,
        val items: Array<String>,
        @StringRes
        val primaryButtonRes: Int,
        val itemsKeys: Array<String>?,
        val selectedIndex: Int,
        val resultArgument: String?,
        val isDismissible: Boolean,
    ) : NavDirections {
        override val actionId: Int = 2131298200
        override val arguments: Bundle
            get() = bundleOf(
                "requestCode" to requestCode,
                "title" to title,
                "primaryButtonRes" to primaryButtonRes,
                "items" to items,
                "itemsKeys" to itemsKeys,
                "selectedIndex" to selectedIndex,
                "resultArgument" to resultArgument,
                "isDismissible" to isDismissible,
            )
    }

    /**
     * Four required strings, each written unchanged under its own key.
     */
    data class LiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String,
        val screen: String,
    ) : NavDirections {
        override val actionId: Int = 2131297452
        override val arguments: Bundle
            get() = bundleOf(
                "visitorName" to visitorName,
                "visitorEmail" to visitorEmail,
                "groupId" to groupId,
                "screen" to screen,
            )
    }

    /**
     * completeUserIbProgram is non-null and follows the required-object pattern: Parcelable, then
     * Serializable, otherwise UnsupportedOperationException.
     */
    data class HowIbWorks(
        val completeUserIbProgram: CompleteUserIbProgram,
    ) : NavDirections {
        override val actionId: Int = 2131297226
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java)) {
                    result.putParcelable("completeUserIbProgram", this.completeUserIbProgram as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java)) {
                    result.putSerializable("completeUserIbProgram", this.completeUserIbProgram as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CompleteUserIbProgram::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Carries one Int under the key "brisaRenFlow".
     */
    data class BrisaRen(
        val brisaRenFlow: Int,
    ) : NavDirections {
        override val actionId: Int = 2131296478
        override val arguments: Bundle
            get() = bundleOf(
                "brisaRenFlow" to brisaRenFlow
            )
    }

    /**
     * The factories mostly mirror the constructors but set defaults of their own, so the two ways
     * of building a direction can give different values for the same omitted argument.
     */
    companion object {

        /**
         * ActionOnlyNavDirections returns an empty Bundle, so these two actions pass no arguments
         * to their destinations.
         */
        fun progressDialog() = ActionOnlyNavDirections(2131297777)

        fun blockingDialog() = ActionOnlyNavDirections(2131297319)

        /**
         * Unlike the Login constructor, this factory gives isTokenRefreshFailed no default, so
         * every call must state it. The other three parameters fall back to the same defaults as
         * the constructor.
         */
        fun login(
            email: String = "",
            error: Exception? = null,
            isTokenRefreshFailed: Boolean,
            isReferral: Boolean = false,
        ) = Login(email, error, isTokenRefreshFailed, isReferral)

        /**
         * The defaults give a dismissible dialog with the platform's android.R.string.ok as the
         * primary label and 0, the null resource id, as secondaryButtonRes. For example,
         * alertDialog("a", "T", null) yields message null, resultArgument null, secondaryButtonRes
         * 0 and spannableMessage null.
         */
        fun alertDialog(
            requestCode: String,
            title: String,
            message: String?,
            resultArgument: String? = null,
            @StringRes
            primaryButtonRes: Int = android.R.string.ok,
            @StringRes
            secondaryButtonRes: Int = 0,
            isDismissible: Boolean = true,
            spannableMessage: SpannableWrapper? = null,
        ): AlertDialog {
            // Arguments are passed by position, so their order must track the AlertDialog
            // constructor exactly. Swapping two same-typed ones, such as primaryButtonRes and
            // secondaryButtonRes, would still compile and pass the wrong ids.
            return AlertDialog(
                requestCode,
                title,
                message,
                resultArgument,
                primaryButtonRes,
                secondaryButtonRes,
                isDismissible,
                spannableMessage
            )
        }

        fun multiActionDialog(
            requestCode: String,
            title: String,
            firstButtonTitle: String,
            @DrawableRes firstButtonIcon: Int,
            secondButtonTitle: String,
            @DrawableRes secondButtonIcon: Int,
            message: String?,
            resultArgument: String?,
            thirdButtonTitle: String? = null,
            @DrawableRes
            thirdButtonIcon: Int = 0,
            @DrawableRes
            fourthButtonIcon: Int= 0,
            fourthButtonTitle: String? = null,
            primaryButtonText: String? = null,
        ): MultiActionDialog {
            // In both this factory and the constructor, fourthButtonIcon comes before
            // fourthButtonTitle, the reverse of the first three buttons. Moving an Int into a
            // String slot would fail to compile, but swapping thirdButtonTitle with
            // fourthButtonTitle would compile and mislabel the buttons.
            return MultiActionDialog(
                requestCode,
                title,
                firstButtonTitle,
                firstButtonIcon,
                secondButtonTitle,
                secondButtonIcon,
                message,
                resultArgument,
                thirdButtonTitle,
                thirdButtonIcon,
                fourthButtonIcon,
                fourthButtonTitle,
                primaryButtonText
            )
        }

        /**
         * selectedIndex has no default and sits among defaulted parameters, so callers who skip
         * the earlier defaults must name it. Unlike alertDialog, primaryButtonRes defaults to 0
         * here rather than to OK.
         */
        fun singleChoiceDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            @StringRes
            primaryButtonRes: Int = 0,
            itemsKeys: Array<String>? = null,
            selectedIndex: Int,
            resultArgument: String? = null,
            isDismissible: Boolean = true,
        ): SingleChoiceDialog {
            return SingleChoiceDialog(
                requestCode,
                title,
                items,
                primaryButtonRes,
                itemsKeys,
                selectedIndex,
                resultArgument,
                isDismissible,
            )
        }

        /**
         * optionSelected becomes the optionId field. For example, optionSelected = 1 ends up in
         * the Bundle as "optionId" mapped to 1, with "requestCode" mapped to "50" unless given.
         */
        fun actionGlobalSortOptionsDialog(
            requestCode: String = "50",
            title: String,
            firstOptionTitle: String,
            secondOptionTitle: String,
            optionSelected: Int,
        ) = SortOptionsDialog(requestCode, title, firstOptionTitle, secondOptionTitle, optionSelected)

        fun showWebView(url: String): ShowWebView {
            return ShowWebView(url)
        }

        fun liveChat(
            visitorName: String,
            visitorEmail: String,
            groupId: String,
            screen: String,
        ): LiveChat {
            return LiveChat(
                visitorName,
                visitorEmail,
                groupId,
                screen,
            )
        }
    }
}
