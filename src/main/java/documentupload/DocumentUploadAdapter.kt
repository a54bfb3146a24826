/*
 * Shows a list of document slots, where each card reflects its item's category hint, type, number,
 * photos and upload state. ListAdapter diffs submitted lists with DocumentItemDiffCallback.
 * onBindViewHolder then wires clicks, sets text and visibility, and finally applies the
 * upload-state helpers of DocumentViewHolder. Callers register callbacks through the nullable
 * properties or the set functions, and a click with no callback set does nothing. Some buttons
 * route through ViewClickListener and DocumentClickListener, which read this adapter's callbacks
 * back.
 */
package documentupload

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import app.ui.binding2.ProfileCardBinding
import document.overview.callbacks.getHintRes
import documents.DocumentItem
import app.document.ui.getDocumentTypeName
import ui.util.DocumentUtils
import ui.util.formatResourceWithId

class DocumentUploadAdapter :
    ListAdapter<DocumentItem, DocumentUploadAdapter.DocumentViewHolder>(DocumentItemDiffCallback) {

    var onUploadClick: ((DocumentCategory) -> Unit)? = null
    var onCategoryClick: ((DocumentCategory) -> Unit)? = null
    var onPhotoClick: ((DocumentItem) -> Unit)? = null
    var onRemoveClick: ((DocumentItem) -> Unit)? = null
    var onItemClick: ((DocumentItem) -> Unit)? = null

    /**
     * JvmName keeps these functions from clashing on the JVM with the property setters, which
     * erase to the same signature. The wrapper drops the listener's return value to fit the
     * Unit-typed property.
     */
    @JvmName("setOnUploadClickListener")
    fun setOnUploadClick(listener: (DocumentCategory) -> Any?) { onUploadClick = { listener(it) } }
    @JvmName("setOnCategoryClickListener")
    fun setOnCategoryClick(listener: (DocumentCategory) -> Any?) { onCategoryClick = { listener(it) } }
    @JvmName("setOnPhotoClickListener")
    fun setOnPhotoClick(listener: (DocumentItem) -> Any?) { onPhotoClick = { listener(it) } }
    @JvmName("setOnRemoveClickListener")
    fun setOnRemoveClick(listener: (DocumentItem) -> Any?) { onRemoveClick = { listener(it) } }

    inner class DocumentViewHolder(
        val binding: ProfileCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    
        /**
         * Resources and the Glide request manager are taken once per holder and reused across
         * binds.
         */
        val resources: Resources = binding.root.resources
        val glide = Glide.with(binding.root)

        /**
         * Each helper toggles one group of views. Several of them also set removeButton, so the
         * last helper called decides its visibility.
         */
        fun showUploadLayout(show: Boolean) {
            binding.detailsSection.uploadLayoutContainer.isVisible = show
            binding.removeButton.isVisible = false
        }

        fun showUploadFailed(show: Boolean) {
            binding.uploadFailedIcon.isVisible = show
            binding.uploadFailedStatusLabel.isVisible = show
            binding.placeholderImageView.isVisible = show
            binding.uploadTryAgainButton.isVisible = show
            binding.removeButton.isVisible = show
        }

        fun showUploadSucceeded(show: Boolean) {
            binding.uploadSucceededIcon.isVisible = show
            binding.uploadSucceededStatusLabel.isVisible = show
            binding.removeButton.isVisible = show
        }

        fun showUploading(show: Boolean) {
            binding.uploadingStatusLabel.isVisible = show
            binding.placeholderImageView.isVisible = show
            binding.removeButton.isVisible = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        return DocumentViewHolder(
            ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // Listeners are set on every bind because holders are recycled and must capture the item
        // now at this position.
        binding.titleText.setOnClickListener { onUploadClick?.invoke(item.category) }
        binding.removeButton.setOnClickListener { onPhotoClick?.invoke(item) }
        // The action button reports the category through onCategoryClick, via ViewClickListener
        // kind 0.
        binding.detailsSection.actionButton.setOnClickListener(ViewClickListener(0, this, item))
        val context = holder.itemView.context
        // Category-specific ids for the upload and remove buttons
        if (item.category == DocumentCategory.IDENTIFICATION) {
            // Other categories keep whatever ids the views already carry.
            binding.detailsSection.actionButton.id = R.id.action_second
            binding.removeButton.id = R.id.action_third
        } else if (item.category == DocumentCategory.ADDRESS) {
            binding.detailsSection.actionButton.id = R.id.action_first
            binding.removeButton.id = R.id.action_check
        }
        // DocumentClickListener kind 0 sends this item to onRemoveClick.
        binding.uploadTryAgainButton.setOnClickListener(DocumentClickListener(0, this, item))
        val hingRes = item.category.getHintRes()
        // Required items use formatResourceWithId on the hint, while optional ones show the plain
        // hint string.
        val titleText = if (item.isRequired)
            context.formatResourceWithId(hingRes)
        else
            holder.resources.getString(hingRes)
        binding.titleText.text = titleText

        binding.typeView.visibility= if (item.type != null) View.VISIBLE else View.GONE
        // A null type leaves the label empty as well as hidden.
        binding.typeView.text = item.type?.run { getDocumentTypeName(id, name, context) }.orEmpty()
        // This removeButton visibility is provisional, because the state helpers below run later
        // and override it.
        binding.removeButton.visibility=if (item.front != null) View.VISIBLE else View.GONE
        binding.detailsSection.root.visibility = if (item.front == null) View.VISIBLE else View.GONE
        binding.documentNumberLabelView.isVisible = item.documentNumber != null
        binding.documentNumberView.isVisible = item.documentNumber != null

        binding.documentNumberView.text = item.documentNumber
        val frontContainer = holder.binding.frontContainerView
        val backContainer = holder.binding.backContainerView
        // Photos are bound only when a front exists. The back is passed as is and may be null.
        DocumentUtils.setDocumentVisibility(frontContainer, backContainer, item.front)
        if (item.front != null) {
            DocumentUtils.bindDocumentPhoto(holder.glide, frontContainer, item.front)
            DocumentUtils.bindDocumentPhoto(holder.glide, backContainer, item.back)
        }

        // Example: for Uploaded, showUploading(false) and showUploadFailed(false) hide
        // removeButton, then showUploadSucceeded(true) shows it. For Idle, Loading and Done, every
        // helper call leaves it hidden.
        when(item.uploadState){

            is UploadDocumentsState.Done->{
                holder.showUploadFailed(false)
                holder.showUploadSucceeded(false)
                holder.showUploadLayout(false)
                holder.showUploading(true)

            }

            is UploadDocumentsState.Idle -> {
                holder.showUploadFailed(false)
                holder.showUploadSucceeded(false)
                holder.showUploading(false)
                holder.showUploadLayout(true)

            }

            is UploadDocumentsState.Loading -> {
                holder.showUploadFailed(false)
                holder.showUploadSucceeded(false)
                holder.showUploadLayout(false)
                holder.showUploading(true)


            }

            is UploadDocumentsState.Uploaded -> {
                // Uploaded does not call showUploadLayout, so the upload layout container keeps
                // its previous visibility.
                holder.showUploading(false)
                holder.showUploadFailed(false)
                holder.showUploadSucceeded(true)
            }

            is UploadDocumentsState.UploadFailed -> {
                // showUploadFailed is called last, so its removeButton=true wins over the hides
                // before it.
                holder.showUploading(false)
                holder.showUploadSucceeded(false)
                holder.showUploadLayout(false)
                holder.showUploadFailed(true)
            }
        }
    }
}
