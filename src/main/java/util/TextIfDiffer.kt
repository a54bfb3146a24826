package util

import android.widget.EditText

/** Writes the text only when it differs, so re-rendering keeps the cursor while the user types. */
fun EditText.setTextIfDiffer(text: String) {
    if (this.text.toString() != text) setText(text)
}
