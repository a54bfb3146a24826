package ui.util

import com.bravenor.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Global variable reference to record the latest navigation time. This allows for the avoidance
 * of duplicate navigations commands to be processed by the Android framework.
 */
private var lastNavigationTime = 0L

/**
 * Format the string resources with raw uncompiled HTML markup.
 */
fun Context.formatResourceWithId(@StringRes resourceId: Int) =
    getString(R.string.text_tokenisation, getString(resourceId))

fun Context.formatResourceWithText(text: CharSequence) =
    getString(R.string.text_tokenisation, text)

fun Context.formatResourceWithText(text: String) =
    getString(R.string.text_tokenisation, text)

/**
 * Create an email intent that automatically populates a mobile device's email client.
 */
fun createEmailIntent(address: String) = Intent(Intent.ACTION_SENDTO).apply {
    data = Uri.parse("mailto:")
    putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
}

fun isNotNullOrEmpty(string: String?) = string.isNullOrEmpty().not()

@JvmName("isNotNullOrEmptyOf")
fun String?.isNotNullOrEmpty() = isNotNullOrEmpty(this)

fun SpannableString.concatSpannable(other: SpannableString): SpannableString {
    return SpannableString.valueOf(SpannableStringBuilder(this).append(other))
}

fun BigDecimal.roundToCents(): BigDecimal = this.setScale(2, RoundingMode.HALF_UP)

fun SpannableString.setClickableSpan(
    start: Int,
    count: Int,
    underlined: Boolean,
    action: () -> Unit,
) {
    setSpan(
        ClickableLinkSpan(action, underlined),
        start,
        start + count,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

/**
 * Navigate to [directions]. Requests made within 200 ms of the previous navigation are ignored
 * to avoid duplicate navigation during e.g. rapid taps, and navigation failures are swallowed.
 *
 * @param directions where to navigate
 */
fun NavController.navigateSafely(
    directions: NavDirections,
) {
    val now = System.currentTimeMillis()
    // Calls less than 200 ms after the last accepted one are dropped, even for a different
    // destination; the timestamp is shared by every controller.
    if (now - lastNavigationTime < 200L) return
    // Recorded before navigating, so a failed navigation still blocks the next 200 ms.
    lastNavigationTime = now

    try {
        // No NavOptions are passed, so the action's own options apply.
        navigate(
            directions.actionId,
            directions.arguments,
            null,
        )
    } catch (e: Exception) {
        // Navigation failures are ignored
    }
}

/**
 * Sets a result in the saved state of the previous back stack entry based on the key and value
 * passed
 *
 * @param key used to identify when the result has been received
 * @param value the result data that is stored in the back stack
 */
fun NavController.setBackStackResult(
    key: String,
    value: Any?,
) {
    // Walks from the top down, skips the current entry and takes the first one that is not a
    // graph, so nested graph entries are passed over.
    val previousBackStackEntry =
        currentBackStack.value
            .reversed()
            .asSequence()
            .drop(1) // skip the current top entry
            .firstNotNullOfOrNull { entry -> entry.takeIf { it.destination !is NavGraph } }
    // If there is no such entry, the result is silently dropped.
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * Get the live data object that returns a result from a child fragment that is not a parent.
 * Includes an ID to optionally check for the correct closing nav entry.
 *
 * @param id to check whether we are navigating to the correct back stack destination
 * @param key used whilst receiving the result from a child fragment
 */
fun <T> NavController.getNavEntryKey(
    @IdRes id: Int,
    key: String,
) = BackStackEntryLiveData<T>(getBackStackEntry(id), key)

// Determine if a destination exists
fun NavController.hasDestination(
    @IdRes destinationId: Int,
): Boolean = try {
    // Throws when the destination is not on the back stack, so this checks the back stack, not the
    // graph.
    getBackStackEntry(destinationId)
    true
} catch (e: Exception) {
    false
}

/**
 * Compares by value, so 0.00 counts as zero, unlike equals, which also compares scale.
 */
fun BigDecimal.isZero() = this.compareTo(BigDecimal.ZERO) == 0

// Returns zero when the number is null
internal inline fun <reified T : Number> T?.orZero(): T = this ?: when (T::class) {
    Long::class -> 0L
    Double::class -> 0.0
    Float::class -> 0f
    Short::class -> 0.toShort()
    Byte::class -> 0.toByte()
    BigDecimal::class -> BigDecimal.ZERO
    else -> 0
} as T

fun Long.toZonedDateTime(): ZonedDateTime {
    // Uses the device's current time zone, so the same millis can show different local times.
    return ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(this),
        ZoneId.systemDefault(),
    )
}

/** Convenience method for getting the primary locale of the device */
fun Context.getPrimaryLocale(): Locale {
    val locales = resources.configuration.locales
    // The first locale is the user's most preferred one.
    return locales.get(0)
}
