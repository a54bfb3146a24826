/*
 * Shows the upload screen's rows, a header and one row per failed document; each row's layout
 * resource id also serves as its view type, so creating and binding a row agree on which holder it
 * gets.
 */
package com.bravenor.ui.register.document.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import app.ui.binding2.RowBinding
import app.ui.binding2.TitleValueBinding
import document.upload.DocumentUploadViewHolder

class DocumentUploadAdapter(diffCallback:
    DiffUtil.ItemCallback<Item>) : ListAdapter<Item, RecyclerView.ViewHolder>(
    diffCallback) {
  /**
   * The when covers every subclass of the sealed Item, so a new subclass must be given a layout
   * here before it can be shown.
   */
  public override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return when (item) {
      is Item.Header -> R.layout.title_value
      is Item.Failure -> R.layout.row
    }
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
      RecyclerView.ViewHolder = when (viewType) {
    R.layout.title_value -> {
        DocumentUploadViewHolder(TitleValueBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
      }
    else -> {
        FailureViewHolder(RowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      }
  }

  /**
   * These casts hold only because getItemViewType maps Header to title_value and
   * onCreateViewHolder builds the matching holder for that view type.
   */
  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is DocumentUploadViewHolder -> {
          val item = getItem(position) as Item.Header
          holder.binding.titleText.setText(item.titleRes)
        }
      is FailureViewHolder -> {
          val item = getItem(position) as Item.Failure
          holder.setItem(item)
        }
    }
  }
}
