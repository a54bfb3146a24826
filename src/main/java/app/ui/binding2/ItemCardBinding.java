/*
 * Binds a card item whose root is a MaterialCardView: title and status texts, two image rows, a
 * details section, two image buttons, a document type label, front and back document content, an
 * upload layout and a frame container. bind checks children in a fixed order as nested ifs, and
 * each nested section is bound by its own binding's bind as soon as its view is found. Any
 * exception from a nested bind propagates before later children here are checked. When a lookup in
 * this method fails, control falls out of the nesting to one throw naming the id tried last.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravenor.R;

public final class ItemCardBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageRowBinding3 firstRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final DetailsSectionBinding detailsSection;

    @NonNull
    public final ImageRowBinding3 secondRow;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final TextView documentTypeView;

    @NonNull
    public final CardContentBinding frontDocumentView;

    @NonNull
    public final CardContentBinding backDocumentView;

    @NonNull
    public final UploadDocumentLayoutBinding uploadDocumentLayout;

    @NonNull
    public final FrameLayout documentContainer;

    /**
     * Parameters match field order; rowContractorSection fills firstRow, statusText fills
     * subtitleText, rowStatusSection fills secondRow and detailsButton fills actionButton.
     */
    public ItemCardBinding(@NonNull final MaterialCardView card,
            @NonNull final ImageRowBinding3 rowContractorSection,
            @NonNull final TextView titleText,
            @NonNull final TextView statusText,
            @NonNull final DetailsSectionBinding detailsSection,
            @NonNull final ImageRowBinding3 rowStatusSection,
            @NonNull final ImageButton detailsButton,
            @NonNull final ImageButton removeButton,
            @NonNull final TextView documentTypeView,
            @NonNull final CardContentBinding frontDocumentView,
            @NonNull final CardContentBinding backDocumentView,
            @NonNull final UploadDocumentLayoutBinding uploadDocumentLayout,
            @NonNull final FrameLayout documentContainer) {
        this.card = card;
        this.firstRow = rowContractorSection;
        this.titleText = titleText;
        this.subtitleText = statusText;
        this.detailsSection = detailsSection;
        this.secondRow = rowStatusSection;
        this.actionButton = detailsButton;
        this.removeButton = removeButton;
        this.documentTypeView = documentTypeView;
        this.frontDocumentView = frontDocumentView;
        this.backDocumentView = backDocumentView;
        this.uploadDocumentLayout = uploadDocumentLayout;
        this.documentContainer = documentContainer;
    }

    /**
     * The card itself is the root, so no separate root field is kept.
     */
    @NonNull
    public MaterialCardView getRoot() {
        return card;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress across every nesting level, so the single throw at the
        // end names the right one.
        int id;
        // The cast comes before any lookup, so a root that is not a MaterialCardView throws
        // ClassCastException at once rather than the missing-view exception.
        MaterialCardView card = (MaterialCardView) rootView;
        id = 2131296507;
        // Found as a plain View and then wrapped by its own binding; the details section, status
        // row, both document views and the upload layout are handled the same way.
        View rowContractorSection = ViewBindings.findChildViewById(rootView, id);
        if (rowContractorSection != null) {
            ImageRowBinding3 binding_rowContractorSection = ImageRowBinding3.bind(rowContractorSection);
            id = 2131296936;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = 2131296941;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText != null) {
                    id = 2131297010;
                    View detailsSection = ViewBindings.findChildViewById(rootView, id);
                    if (detailsSection != null) {
                        // If the details section lacks one of its own children,
                        // DetailsSectionBinding.bind throws naming that inner id, and the
                        // remaining children here are never checked.
                        DetailsSectionBinding binding_detailsSection = DetailsSectionBinding.bind(detailsSection);
                        id = 2131297142;
                        View rowStatusSection = ViewBindings.findChildViewById(rootView, id);
                        if (rowStatusSection != null) {
                            ImageRowBinding3 binding_rowStatusSection = ImageRowBinding3.bind(rowStatusSection);
                            id = 2131298031;
                            ImageButton detailsButton = ViewBindings.findChildViewById(rootView, id);
                            if (detailsButton != null) {
                                // From here the ids are named rather than numeric literals; both
                                // kinds feed the same id variable.
                                id = R.id.removeButton;
                                ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
                                if (removeButton != null) {
                                    id = R.id.documentTypeView;
                                    TextView documentTypeView = ViewBindings.findChildViewById(rootView, id);
                                    if (documentTypeView != null) {
                                        id = R.id.frontDocumentView;
                                        View frontDocumentView = ViewBindings.findChildViewById(rootView, id);
                                        if (frontDocumentView != null) {
                                            // Front and back each get their own CardContentBinding
                                            // instance, built from two different views.
                                            CardContentBinding binding_frontDocumentView = CardContentBinding.bind(frontDocumentView);
                                            id = R.id.backDocumentView;
                                            View backDocumentView = ViewBindings.findChildViewById(rootView, id);
                                            if (backDocumentView != null) {
                                                CardContentBinding binding_backDocumentView = CardContentBinding.bind(backDocumentView);
                                                id = R.id.uploadDocumentLayout;
                                                View uploadDocumentLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (uploadDocumentLayout != null) {
                                                    UploadDocumentLayoutBinding binding_uploadDocumentLayout = UploadDocumentLayoutBinding.bind(uploadDocumentLayout);
                                                    id = R.id.documentContainer;
                                                    FrameLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (documentContainer != null) {
                                                        // Reached only when all child views were found.
                                                        return new ItemCardBinding(card, binding_rowContractorSection, titleText, statusText, binding_detailsSection, binding_rowStatusSection, detailsButton, removeButton, documentTypeView, binding_frontDocumentView, binding_backDocumentView, binding_uploadDocumentLayout, documentContainer);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails. Example: if removeButton is absent, every earlier if
        // passes, id was last set to R.id.removeButton, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
