/*
 * Shows legal-document rows in a RecyclerView, diffed with LegalItemDiffCallback. getItemViewType
 * maps each DocumentItem subclass to a LegalDocumentType ordinal, and onCreateViewHolder turns
 * that ordinal back into a CheckboxViewHolder or DocumentViewHolder. onBindViewHolder gives
 * checkbox rows a label whose document titles become clickable spans when they have a url. It
 * gives read-and-accept rows a title plus either an accepted icon or an action button. Holders
 * report adapter positions, which the adapter resolves to the current DocumentItem before calling
 * its constructor lambdas.
 */
package app.ralnonor

import app.ui.binding2.CheckboxRowBinding
import app.ui.binding2.IconButtonRowBinding
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.ralnonor.LegalDocumentType
import ui.util.concatSpannable
import ui.util.setClickableSpan

class RalnoNorAdapter(
    val onCheckedChangedStateChanged: (DocumentItem, Boolean) -> Unit,
    val onReadAndAcceptClicked: (DocumentItem) -> Unit,
    val onLinkClickedListener: (String) -> Unit,
    val isRequired: Boolean
) : ListAdapter<DocumentItem, RecyclerView.ViewHolder>(
    LegalItemDiffCallback,
) {
    /**
     * The returned ordinal is decoded by onCreateViewHolder through LegalDocumentType.entries, so
     * both methods must keep using the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DocumentItem.SingleCheckboxDocumentItem, is DocumentItem.GroupCheckboxDocumentItem -> {
                LegalDocumentType.CHECKBOX
            }
            is DocumentItem.ReadAcceptDocumentItem -> {
                LegalDocumentType.READ_AND_AGREE
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CheckboxViewHolder -> {
                // Checked state is set on every bind because a recycled holder still shows the
                // previous row's state.
                holder.binding.checkbox.setChecked(item.isAccepted)
                val title =
                    when (item) {
                        is DocumentItem.GroupCheckboxDocumentItem -> {
                            // The group label starts with the label pattern filled with an empty
                            // title, then appends each document's title, as a link when it has a
                            // url.
                            var builder = SpannableString(
                                holder.buildLabel(""),
                            )
                            for (doc in item.ralnoNor) {
                                builder = builder.concatSpannable(
                                    getLink(holder, doc),
                                )
                                // A separator goes after every document except the last, so three
                                // documents read A, B, C.
                                if (item.ralnoNor.last() != doc) {
                                    builder = builder.concatSpannable(SpannableString(", "))
                                }
                            }
                            // The asterisk follows the item's own isRequired flag, while the label
                            // pattern follows the adapter-wide isRequired passed to every holder.
                            if (item.isRequired) {
                                builder = builder.concatSpannable(SpannableString(" *"))
                            }

                            builder
                        }
                        is DocumentItem.SingleCheckboxDocumentItem -> {
                            val doc = item.legalDocument
                            val label = holder.buildLabel(doc.title)
                            // This is where the title sits inside the filled pattern, and the span
                            // starts there; a label Accept Terms with title Terms gives 7.
                            val linkStart =
                                label.indexOf(doc.title)
                            // Only a non-null, non-blank url turns the label into a span;
                            // otherwise the row shows the bare title without the label pattern.
                            val linkSpannable =
                                doc.url
                                    .takeIf { !it.isNullOrBlank() }
                                    ?.let {
                                        SpannableString(label).apply {
                                            setClickableSpan(
                                                linkStart,
                                                doc.title.length,
                                                false,
                                                LegalDocumentLinkAction(holder, doc),
                                            )
                                        }
                                    } ?: SpannableString(doc.title)

                            if (item.isRequired) {
                                linkSpannable.concatSpannable(SpannableString(" *"))
                            } else {
                                linkSpannable
                            }
                        }
                        else -> throw IllegalArgumentException("Invalid view type")
                    }

                holder.binding.checkbox.setTextWithLink(SpannableString.valueOf(title))
                // Only brexit_disclaimer and privacy_policy rows get a fixed checkbox id; binding
                // any other row leaves the current id untouched.
                when {
                    item is DocumentItem.SingleCheckboxDocumentItem &&
                        item.legalDocument.code == "brexit_disclaimer" ->
                        holder.binding.checkbox.id = R.id.checkbox_brexit
                }
                when {
                    item is DocumentItem.SingleCheckboxDocumentItem &&
                        item.legalDocument.code == "privacy_policy" ->
                        holder.binding.checkbox.id = R.id.privacy_checkbox
                }
            }
            is DocumentViewHolder -> {
                when (item) {
                    is DocumentItem.ReadAcceptDocumentItem -> {
                        holder.binding.labelText.text = item.legalDocument.title
                        // The icon and the button have opposite visibility: accepted rows show
                        // only the icon, and pending rows show only the button.
                        holder.binding.iconImage.isVisible = item.isAccepted
                        holder.binding.actionButton.isVisible = !item.isAccepted
                        // Known document codes give the action button a fixed id; unknown codes
                        // leave the id as it was.
                        when (item.legalDocument.code) {
                            "terms_of_business" -> {
                                holder.binding.actionButton.id = R.id.terms_of_business_button
                            }
                            "risk_disclosure" -> {
                                holder.binding.actionButton.id = R.id.read_risk_button
                            }
                            "website_terms_and_conditions" -> {
                                holder.binding.actionButton.id = R.id.withdrawal_button
                            }
                            else -> {}
                        }
                    }
                    else -> {
                        throw IllegalArgumentException("Invalid view type")
                    }
                }
            }
        }
    }

    /**
     * Builds one group entry: the title with a clickable span over its full length when the url is
     * non-blank, else the plain title.
     */
    private fun getLink(
        holder: CheckboxViewHolder,
        doc: LegalDocument,
    ) = doc.url
        .takeIf { !it.isNullOrBlank() }
        ?.let {
            SpannableString(
                doc.title,
            ).apply {
                setClickableSpan(0, doc.title.length, false, LegalDocumentClickAction(holder, doc))
            }
        } ?: SpannableString(doc.title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType as an ordinal, so entries[viewType] restores the
        // enum value.
        return when (LegalDocumentType.entries[viewType]) {
            LegalDocumentType.CHECKBOX -> {
                val binding =
                    CheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The click lambda calls getItem(position) at click time, so the callback gets the
                // item now at that position.
                CheckboxViewHolder(
                    binding,
                    { position, isChecked ->
                        onCheckedChangedStateChanged(getItem(position), isChecked)
                    },
                    { link ->
                        onLinkClickedListener(link)
                    },
                    isRequired,
                )
            }
            LegalDocumentType.READ_AND_AGREE -> {
                val binding =
                    IconButtonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // DocumentViewHolder reports an Int that is passed to getItem, so the Int is used
                // as an adapter position.
                DocumentViewHolder(
                    binding,
                    { item ->
                        onReadAndAcceptClicked(getItem(item))
                    },
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
