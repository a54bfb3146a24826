/*
 * Draws one failed upload as a row, with the file name in bold followed by its formatted size in
 * the secondary text colour and the error text below.
 */
package com.bravenor.ui.register.document.upload

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.bravenor.R
import app.ui.binding2.RowBinding
import ui.util.AppFormatters

public class FailureViewHolder(
  val binding: RowBinding,
) : RecyclerView.ViewHolder(binding.container) {
  val context = binding.container.context

  fun setItem(item: Item.Failure) {
    // Non-breaking spaces keep the formatted size on one line
    val size = context.getString(R.string.upload_documents_file_size,
        Formatter.formatShortFileSize(context, item.sizeBytes)).replace(' ', '\u00a0')
    val text = SpannableStringBuilder(item.name).append(size)
    // Both spans split at item.name.length: for a name like "id.jpg" the bold covers 0 to 6 and
    // the colour covers 6 to the end, which is the appended size.
    text.setSpan(StyleSpan(Typeface.BOLD), 0, item.name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    text.setSpan(ForegroundColorSpan(MaterialColors.getColor(binding.titleText,
        android.R.attr.textColorSecondary)), item.name.length, text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    binding.titleText.text = text
    // This text comes from item.error through AppFormatters; errorMessage is not read here.
    binding.valueText.text = AppFormatters.throwableMessage(context, item.error, false)
  }
}
