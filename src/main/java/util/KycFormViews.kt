package util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import app.ui.binding2.CardContentBinding
import com.bravenor.domain.model.document.DocumentPhoto
import com.bumptech.glide.RequestManager
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.StateObserverScope
import ui.util.launchStateObserver

/**
 * The hint of a required field: its text followed by an asterisk.
 */
fun hintWithNeedAsterisk(@StringRes hintRes: Int, fragment: Fragment): CharSequence =
    fragment.getString(hintRes) + " *"

/**
 * A tap on the layout or on its edit text runs [onClick].
 */
fun TextInputLayout.setOnLayoutClickListener(onClick: () -> Unit) {
    setOnClickListener { onClick() }
    editText?.setOnClickListener { onClick() }
}

/**
 * Fills [textRes] with the text of [linkRes] and underlines that part; the view's own click
 * listener handles the tap.
 */
fun TextView.setTextWithLink(@StringRes textRes: Int, @StringRes linkRes: Int) {
    val link = context.getString(linkRes)
    val full = context.getString(textRes, link)
    val start = full.indexOf(link)
    text = SpannableString(full).apply {
        if (start >= 0) setSpan(UnderlineSpan(), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Runs [block] on the state while the view is at least started.
 */
fun Fragment.collectOnLifecycle(stateFlow: kotlinx.coroutines.flow.StateFlow<*>, block: StateObserverScope.() -> Unit) =
    launchStateObserver(stateFlow, block)

/**
 * Passes each value to [onValue] while the view is at least started; a newer value cancels the
 * handling of the one before.
 */
fun <T> Fragment.collectLatestOnLifecycle(flow: Flow<T>, onValue: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest { onValue(it) }
        }
    }
}

/**
 * Shows the document card only when there is a photo; a removed document hides both sides.
 */
fun bindDocumentViews(front: CardContentBinding, back: CardContentBinding, photo: DocumentPhoto?) {
    front.rootView.isVisible = photo != null
    if (photo == null) back.rootView.isVisible = false
}

/**
 * Shows [photo] in [view]: an image is loaded with [glide], a PDF shows its placeholder; no photo
 * hides the view.
 */
fun loadDocumentImage(glide: RequestManager, view: CardContentBinding, photo: DocumentPhoto?) {
    view.rootView.isVisible = photo != null
    if (photo == null) return
    view.titleText.text = photo.name
    view.imageView.isVisible = photo.type.isImage()
    view.pdfView.isVisible = !photo.type.isImage()
    if (photo.type.isImage()) glide.load(photo.path).into(view.imageView)
}

/**
 * Once resumed, drops what is still stored under [keys]: the started listeners have taken their
 * results by then, so only stale ones go and each start waits for new ones.
 */
fun Fragment.setListeningKeys(vararg keys: String) {
    lifecycleScope.launch { withResumed { keys.forEach { parentFragmentManager.clearFragmentResult(it) } } }
}
