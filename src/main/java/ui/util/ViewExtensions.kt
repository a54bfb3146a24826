/*
 * Extension helpers for fragments, views and text fields that handle navigation, the clipboard,
 * the soft keyboard, external intents, snackbars and styled text spans. Error and fallback
 * snackbars are anchored on the view from getRootView or on the fragment's own view from
 * requireView, so a fragment must be attached with a view for them to work. The span helpers find
 * each target range with indexOf on the plain text, so only the first match is styled.
 */
package ui.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * Navigation is put off until the lifecycle reaches RESUMED, because withResumed suspends until
 * then; if the fragment is destroyed first, the exception ends the coroutine quietly and no
 * navigation happens.
 */
fun Fragment.navigateWhenResumed(directions: NavDirections) {
    lifecycleScope.launch {
        try {
            lifecycle.withResumed {
                findNavController().navigateSafely(directions)
            }
        } catch (e: LifecycleDestroyedException) {
            // The fragment was destroyed before it reached the resumed state
        }
    }
}

/**
 * Each string is passed as a request key to clearFragmentResultListener, so the listeners for all
 * given keys are removed in order.
 */
fun Fragment.clearFragmentResultListeners(
    vararg listener: String
) {
    listener.forEach { permission ->
        this.clearFragmentResultListener(
            permission,
        )
    }
}

/**
 * The clip is set only when the view has a context. The confirmation snackbar appears only on API
 * levels up to S_V2 and only when snackbarText is non-null; on later levels nothing is shown here.
 */
fun View.copyToClipboard(
    copyString: String?,
    snackbarText: String?,
    clipLabel: String,
) {
    context?.let {
        (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(clipLabel, copyString))
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && snackbarText != null) {
        Snackbar
            .make(this, snackbarText, Snackbar.LENGTH_SHORT)
            .show()
    }
}

/**
 * The resource ids are resolved with getString first; a null labelId gives an empty clip label and
 * a null snackbarText means no snackbar. requireView throws if the fragment has no view.
 */
fun Fragment.copyResourceToClipboard(
    copyString: String?,
    @StringRes snackbarText: Int?,
    @StringRes labelId: Int?,
) {
    val snackbarString = snackbarText?.let { getString(it) }
    val label = labelId?.let { getString(it) } ?: ""
    context?.let {
        (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, copyString))
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && snackbarString != null) {
        Snackbar
            .make(requireView(), snackbarString, Snackbar.LENGTH_SHORT)
            .show()
    }
}

/**
 * Resolves and formats the text through formatResourceWithId on the context; requireContext throws
 * when the fragment is detached.
 */
fun Fragment.getStringRes(@StringRes id: Int): String = requireContext().formatResourceWithId(id)

fun getStringRes(@StringRes id: Int, fragment: Fragment): String = fragment.getStringRes(id)

fun Fragment.localizeText(text: String): String = requireContext().formatResourceWithText(text)

/**
 * A DialogFragment anchors on its dialog window's decor view, and a fragment whose context is
 * MainActivity anchors on rootViewCoordinator; the !! on either throws if it is missing. Any other
 * fragment falls back to its own view.
 */
fun Fragment.getRootView(): View = when (this) {
    is DialogFragment -> this.requireDialog().window!!.decorView
    else -> if (this.context is MainActivity) {
        (this.context as MainActivity).findViewById<View>(R.id.rootViewCoordinator)!!
    } else {
        this.requireView()
    }
}

/**
 * Every backslash is stripped, so the text a\b becomes ab.
 */
fun removeBackslashes(editable: Editable?): String {
    return editable.toString().replace("\\", "")
}

/**
 * Hides the keyboard now through the window token, and setting the soft input mode to hidden asks
 * the window to keep it hidden rather than reopening it.
 */
fun Activity.hideKeyboard() {
    window.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
}

fun View.hideKeyboardFromView() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideFragmentKeyboard() {
    activity?.hideKeyboard()
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
 */
fun Fragment.dialPhoneNumber(phoneNumber: String) {
    try {
        Intent(Intent.ACTION_DIAL).apply {
            this.data = Uri.parse("tel:$phoneNumber")
            startActivity(this)
        }
    } catch (e: Exception) {
        Snackbar.make(getRootView(), getString(R.string.no_dialer_text), Snackbar.LENGTH_LONG).show() // Prevents crash for device without a dialer
    }
}

/**
 * Any failure, such as having no app for mailto, is reported through showErrorSnackbar instead of
 * being thrown.
 */
fun Fragment.composeEmail(email: String) {
    try {
        Intent(Intent.ACTION_SENDTO).apply {
            this.data = Uri.parse("mailto:$email")
            startActivity(this)
        }
    } catch (exception: Exception) {
        showErrorSnackbar(exception)
    }
}

/**
 * Every exception gives the same no_web_browser message, whatever its cause.
 */
fun Fragment.openUrl(url: String) {
    try {
        Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(url)
            startActivity(this)
        }
    } catch (exception: Exception) {
        val snackBar = getString(R.string.no_web_browser)
        showSnackbar(snackBar)
    }
}

/**
 * Each URLSpan is swapped for a ClickableUrlSpan over the same start, end and flags, so the range
 * and its behaviour when text is inserted stay the same; the text is assigned back at the end so
 * the TextView shows the new spans.
 */
fun TextView.interceptUrlSpans() {
    val spannedLink = SpannableString.valueOf(text)
    urls.forEach { urlSpan ->
        val start = spannedLink.getSpanStart(urlSpan)
        val end = spannedLink.getSpanEnd(urlSpan)
        val flags = spannedLink.getSpanFlags(urlSpan)
        spannedLink.removeSpan(urlSpan)
        spannedLink.setSpan(ClickableUrlSpan(urlSpan.url), start, end, flags)
    }
    text = spannedLink
}

fun TextView.setFormattedText() {
    text = AppFormatters.formatText(context, text)
}

/**
 * setText is skipped when the content is already equal, so the cursor and text watchers are not
 * disturbed by a no-op update.
 */
fun TextInputEditText.setTextIfChanged(text: String?) {
    if (this.text.toString() != text) {
        setText(text)
    }
}

fun TextView.setBoldParts(
    fullText: String,
    vararg boldTextParts: String,
) {
    // The SPANNABLE buffer type is what lets the next line cast text to Spannable.
    setText(fullText, TextView.BufferType.SPANNABLE)
    val spannable = this.text as Spannable
    // Only the first occurrence of each part is bolded: for "Pay now or later" and "now", the span
    // covers 4 to 7.
    for (part in boldTextParts) {
        val partStartIndex = fullText.indexOf(part)
        val partEndIndex = partStartIndex + part.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), partStartIndex, partEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The field and its end icon both run the same action, and clearing the movement method stops the
 * inner EditText from moving the cursor or scrolling.
 */
fun TextInputLayout.setClickActionAndDisableMovement(onClick: () -> Unit) {
    setOnClickListener { onClick() }
    setEndIconOnClickListener { onClick() }
    editText?.movementMethod = null
}

/**
 * Nothing is shown when throwableMessage returns null.
 */
fun Fragment.showErrorSnackbar(e: Exception) {
    AppFormatters.throwableMessage(context, e, false)?.let {
        Snackbar
            .make(getRootView(), it, Snackbar.LENGTH_LONG)
            .show()
    }
}

fun Fragment.showThrowableSnackbar(e: Throwable) {
    AppFormatters.throwableMessage(context, e, false)?.let {
        Snackbar
            .make(getRootView(), it, Snackbar.LENGTH_LONG)
            .show()
    }
}

/**
 * The snackbar stays until dismissed or until its resend action runs the listener, and it is
 * anchored on the fragment's own view, not on getRootView.
 */
fun Fragment.showErrorSnackbarWithAction(
    e: Throwable,
    listener: View.OnClickListener,
) {
    AppFormatters.throwableMessage(context, e, true)?.let {
        Snackbar.make(requireView(), it, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.mfa_resend, listener)
            .show()
    }
}

/**
 * Focus is requested first so the input method has a focused view to show the keyboard for.
 */
fun View.showKeyboard() {
    requestFocus()
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.showSnackbar(message: String) {
    Snackbar
        .make(requireView(), message, Snackbar.LENGTH_LONG)
        .show()
}

/**
 * The second string is appended after the first, and only it gets the ds_brand colour: a first
 * part of 18 characters followed by a second of 6 colours the range 18 to 24.
 */
fun TextView.setColoredText(@StringRes firstId: Int, @StringRes secondId: Int) {
    val spannableString = SpannableStringBuilder(resources.getText(firstId))
    val start = spannableString.length
    spannableString.append(resources.getText(secondId))
    spannableString.setSpan(
        ForegroundColorSpan(
            resources.getColor(
                com.bravenor.R.color.ds_brand,
                null,
            ),
        ),
        start,
        spannableString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    text = spannableString
}

fun Fragment.createClickableLinkText(
    fullText: String,
    link: String,
    isUnderlined: Boolean,
    isBold: Boolean,
    onLinkClicked: () -> Unit,
): SpannableStringBuilder {
    val clickableSpan = FragmentLinkSpan(this, isUnderlined, isBold, onLinkClicked)
    // The clickable span covers only the first match of link in fullText.
    val start = fullText.indexOf(link)
    return SpannableStringBuilder(fullText).apply {
        setSpan(clickableSpan, start, start + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The first %s is replaced with the placeholder text and that text is coloured ds_brand: "Hi %s!"
 * with "Ann" gives "Hi Ann!" and colours 3 to 6. The start taken from the original text stays
 * valid because nothing before the placeholder changes.
 */
fun TextView.setPlaceholderText(@StringRes fullTextId: Int, @StringRes placeholderTextId: Int) {
    val fullText: CharSequence = resources.getText(fullTextId)
    val placeholderText = resources.getText(placeholderTextId).toString()
    val startPlaceholder = fullText.indexOf("%s")
    val endPlaceholder = startPlaceholder + placeholderText.length
    val regex: Regex = Regex("%s")
    // escapeReplacement keeps any $ or backslash in the placeholder literal rather than reading
    // them as group references.
    val textWithReplacedPlaceholder = regex.replaceFirst(fullText, Regex.escapeReplacement(placeholderText))
    val spanBuilder = SpannableStringBuilder(textWithReplacedPlaceholder)

    val color: Int = resources.getColor(com.bravenor.R.color.ds_brand, null)

    spanBuilder.setSpan(
        ForegroundColorSpan(color),
        startPlaceholder,
        endPlaceholder,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    setText(spanBuilder)
}

/**
 * Shows [iconRes] on the notifications item of the toolbar's main menu, when the menu has one.
 */
fun MaterialToolbar.setMainMenuNotificationIcon(context: Context, @DrawableRes iconRes: Int) {
    menu.findItem(R.id.main_menu_notifications)?.icon = AppCompatResources.getDrawable(context, iconRes)
}
