/*
 * Formatting and message helpers for the UI: account labels, flag emojis, currency and amount
 * text, user-facing error messages, base64 image decoding and an arrow rotation animation. They
 * are top-level functions with no shared state, each reading only its arguments plus Android
 * resources or context. Error text starts in throwableMessage, which sorts a Throwable by type and
 * passes API errors to errorMessage. errorMessage tries a string resource, then the server
 * message, then a generic fallback. AppFormatters forwards every function under one object name.
 */
package ui.util

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import app.model.Country
import com.appsflyer.AppsFlyerLib
import com.bravenor.common.ApiError
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.common.exception.RedirectUrlException
import com.bravenor.data.remote.NoConnectionException
import java.io.FileNotFoundException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Joins code and name with a hyphen, so "USD" and "Main" give "USD-Main". Neither part is checked
 * or trimmed.
 */
internal fun accountLabel(currencyCode: String, accountName: String): String {
    return currencyCode + "-" + accountName
}

// Shifts each ASCII letter to its regional indicator symbol.
internal fun countryFlagEmoji(alpha2Code: String): String {
    // The input needs at least two characters, or codePointAt throws, and anything after the
    // second is ignored.
    val codePoint1 = Character.codePointAt(alpha2Code, 0) - -127397
    val codePoint2 = Character.codePointAt(alpha2Code, 1) - -127397
    val chars1 = Character.toChars(codePoint1)
    val chars2 = Character.toChars(codePoint2)
    return String(chars1 + chars2)
}

/**
 * Gives the flag, a space and the phone code, or an empty string when country is null.
 */
internal fun phoneCodeWithFlag(country: Country?): String {
    if (country != null) {
        val s = countryFlagEmoji(country.shortName) + " " + country.phoneCode
        if (s != null) {
            return s
        }
    }
    return ""
}

internal fun currencyTitle(resources: Resources, currencyCode: String, name: String?): String {
    val title = resources.getString(2131952307, currencyCode)
    // A non-null name is appended in parentheses after the resource text, and a null name adds
    // nothing.
    val suffix = if (name != null) " (" + name + ")" else null
    return title + (suffix ?: "")
}

fun formatAmount(amount: BigDecimal, allowedDecimals: Int): String {
    // Locale.ENGLISH fixes the decimal separator to a dot whatever the device locale. With
    // grouping off, 1234.567 at 2 decimals gives "1234.56".
    val numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
    numberFormat.minimumFractionDigits = allowedDecimals
    numberFormat.maximumFractionDigits = allowedDecimals
    // FLOOR rounds toward negative infinity, so a value is never rounded up: -1.231 at 2 decimals
    // becomes "-1.24".
    numberFormat.roundingMode = RoundingMode.FLOOR
    numberFormat.isGroupingUsed = false
    return numberFormat.format(amount)
}

fun formatCurrency(amount: BigDecimal, currency: Currency, allowedDecimals: Int?): String {
    val currencyInstance = NumberFormat.getCurrencyInstance(Locale.ENGLISH)
    currencyInstance.currency = currency
    val specialSymbolCurrencies = SpecialCurrencies.specialSymbolCurrencies
    // Only codes listed in SpecialCurrencies get their symbol replaced. Other currencies keep the
    // symbol the English currency format gives them.
    if (specialSymbolCurrencies.contains(currency.currencyCode)) {

        val symbol: String = when (currency.currencyCode) {
            "ZAR" -> "R"
            "PLN" -> "zł"
            "CHF" -> "₣"
            else -> currency.symbol
        }

        val decimalFormat = currencyInstance as? DecimalFormat
        val decimalFormatSymbols = decimalFormat?.decimalFormatSymbols
        decimalFormatSymbols?.currencySymbol = symbol
        // The getter hands out a copy of the symbols, so the changed copy must be set back or the
        // new symbol is lost.
        decimalFormat?.decimalFormatSymbols = decimalFormatSymbols
    }
    if (allowedDecimals != null) {
        // Only the minimum is set, and NumberFormat raises the maximum when the minimum exceeds
        // it. With null, the currency's default fraction digits stay in force.
        currencyInstance.minimumFractionDigits = allowedDecimals
    }
    return currencyInstance.format(amount)
}

internal fun currencyName(resources: Resources, currencyCode: String): String {
    return resources.getString(2131952818, currencyCode) + ""
}

internal fun currencyDescription(resources: Resources, currencyCode: String, name: String?): String {
    val description = resources.getString(2131952083, currencyCode)
    // Uses the same parenthesised suffix rule as currencyTitle, on a different string resource.
    val suffix = if (name != null) " (" + name + ")" else null
    return description + (suffix ?: "")
}

internal fun errorMessage(context: Context?, apiError: ApiError, isForAgreementStep: Boolean): String? {
    // A message containing TokenValueNull (case-sensitive) yields null, so no text is shown for
    // it.
    if (apiError.message.contains("TokenValueNull", false)) {
        return null
    }
    if (apiError.code.length > 0) {
        val resourceName = "apierror_" + apiError.code
        try {
            val resources = context?.resources
            val resourceId: Int? = if (context != null && resources != null) {
                // getIdentifier returns 0 when no "apierror_" string exists for the code, and
                // getString(0) then throws. The catch logs an AppsFlyer event named after the
                // missing resource and falls through to the message checks.
                resources.getIdentifier(resourceName, "string", context.packageName)
            } else {
                null
            }
            if (resourceId != null) {
                return if (context != null) context.getString(resourceId) else null
            }
        } catch (exc: Exception) {
            val fields = HashMap<String, Any>()
            fields["af_apierror"] = apiError.code
            val eventName = "af_${resourceName}"
            AppsFlyerLib.getInstance().logEvent(context, eventName, fields)
        }
    }
    // Falls back first to the raw server message, then to a generic resource chosen by
    // isForAgreementStep. With an empty message and no context, the result is null.
    if (apiError.message.length > 0) {
        return apiError.message
    }
    if (context != null) {
        return if (isForAgreementStep) {
            context.getString(2131952170)
        } else {
            context.getString(2131952173)
        }
    }
    return null
}

internal fun formatText(context: Context?, text: CharSequence): String? {
    return context?.getString(2131952198, text)
}

internal fun throwableMessage(context: Context?, e: Throwable, isForAgreementStep: Boolean): String? {
    // Cancellation is checked first and yields null, so cancelled work shows no message.
    if (e is CancellationException) {
        return null
    }
    // Each known exception type maps to its own text. Any other throwable gets the same generic
    // fallback that errorMessage uses.
    if (e is ApiErrorException) {
        return errorMessage(context, e.error, isForAgreementStep)
    }
    if (e is NoConnectionException) {
        if (context != null) {
            return context.getString(2131952175)
        }
        return null
    }
    if (e is SecurityException || e is FileNotFoundException) {
        if (context != null) {
            return context.getString(2131952176)
        }
        return null
    } else if (e is RedirectUrlException) {
        if (context != null) {
            return context.getString(2131952177)
        }
        return null
    } else {
        if (context != null) {
            return if (isForAgreementStep) {
                context.getString(2131952170)
            } else {
                context.getString(2131952173)
            }
        }
        return null
    }
}

internal fun decodeBase64Bitmap(encoded: String?): Bitmap? {
    if (encoded == null) {
        return null
    }
    var bitmap: Bitmap? = null
    try {
        // Takes the part between the first and second comma, as in a data URI. A string with no
        // comma throws an index error, which, like bad base64 or undecodable bytes, leaves the
        // result null. Flag 0 is Base64.DEFAULT.
        val bytes = Base64.decode(encoded.split(",")[1], 0)
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (ignored: Exception) {}
    return bitmap
}

internal fun rotateArrow(expanded: Boolean, arrowIcon: ImageView) {
    // Expanded returns rotation to 0 and collapsed turns it to 180 degrees. The target is
    // absolute, so repeated calls with the same flag do not keep spinning.
    val rotationAngle = if (expanded) 0.0f else 180.0f
    val animator = ObjectAnimator.ofFloat(arrowIcon, View.ROTATION, rotationAngle)
    // The duration is taken from a new LayoutTransition's default for the given transition type.
    animator.duration = LayoutTransition().getDuration(4)
    animator.start()
}

/**
 * The functions of this file under one name, for callers that name them through it.
 */
object AppFormatters {
    /**
     * Each member only delegates, so any change in behaviour belongs in the top-level functions.
     */
    fun accountLabel(currencyCode: String, accountName: String) = ui.util.accountLabel(currencyCode, accountName)
    fun countryFlagEmoji(alpha2Code: String) = ui.util.countryFlagEmoji(alpha2Code)
    fun phoneCodeWithFlag(country: Country?) = ui.util.phoneCodeWithFlag(country)
    fun currencyTitle(resources: Resources, currencyCode: String, name: String?) = ui.util.currencyTitle(resources, currencyCode, name)
    fun formatAmount(amount: BigDecimal, allowedDecimals: Int) = ui.util.formatAmount(amount, allowedDecimals)
    fun formatCurrency(amount: BigDecimal, currency: Currency, allowedDecimals: Int?) = ui.util.formatCurrency(amount, currency, allowedDecimals)
    fun currencyName(resources: Resources, currencyCode: String) = ui.util.currencyName(resources, currencyCode)
    fun currencyDescription(resources: Resources, currencyCode: String, name: String?) = ui.util.currencyDescription(resources, currencyCode, name)
    fun errorMessage(context: Context?, apiError: ApiError, isForAgreementStep: Boolean) = ui.util.errorMessage(context, apiError, isForAgreementStep)
    fun formatText(context: Context?, text: CharSequence) = ui.util.formatText(context, text)
    fun throwableMessage(context: Context?, e: Throwable, isForAgreementStep: Boolean) = ui.util.throwableMessage(context, e, isForAgreementStep)
    fun decodeBase64Bitmap(encoded: String?) = ui.util.decodeBase64Bitmap(encoded)
    fun rotateArrow(expanded: Boolean, arrowIcon: ImageView) = ui.util.rotateArrow(expanded, arrowIcon)
}
