package app.ui.util

import android.content.Context
import androidx.annotation.StringRes

/** The label of a required field: its text followed by an asterisk. */
fun requiredLabel(context: Context, @StringRes labelRes: Int): String = context.getString(labelRes) + " *"
