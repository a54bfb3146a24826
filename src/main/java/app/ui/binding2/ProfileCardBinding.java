/*
 * Binds a profile card layout whose root is a ConstraintLayout: title, description and value
 * texts, header and footer image rows, a details section, icon and text rows, a status button and
 * hint, upload-state icons, labels and retry button, document type and number texts, and front and
 * back document content. inflate inflates the layout and hands the root to bind. bind casts the
 * root, then finds twenty-eight children in order, binding each nested section as soon as its view
 * is found, and throws on the first one not found. The cast root is kept in the root field, which
 * getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileCardBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested binding built from the view with id rowHeaderSection.
     */
    @NonNull
    public final ImageRowBinding3 headerRow;

    /**
     * Filled from the view with id labelTitle.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view with id labelDescription.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from the view with id labelValue.
     */
    @NonNull
    public final TextView valueText;

    /**
     * Built by DetailsSectionBinding.bind, which requires the section's own root to be a
     * ConstraintLayout.
     */
    @NonNull
    public final DetailsSectionBinding detailsSection;

    /**
     * Nested binding built from the view with id rowFooterSection.
     */
    @NonNull
    public final ImageRowBinding3 footerRow;

    /**
     * Filled from the view with id leftIcon.
     */
    @NonNull
    public final ImageView iconOne;

    /**
     * Filled from the view with id headerCloseButton.
     */
    @NonNull
    public final ImageButton closeButton;

    /**
     * Filled from the view with id rowTextOne.
     */
    @NonNull
    public final TextView label1;

    /**
     * Filled from the view with id rightIconOne.
     */
    @NonNull
    public final ImageView icon2;

    /**
     * Filled from the view with id rowTextTwo.
     */
    @NonNull
    public final TextView label2;

    /**
     * Filled from the view with id rightIconTwo.
     */
    @NonNull
    public final ImageView icon3;

    /**
     * Filled from the view with id rowTextThree.
     */
    @NonNull
    public final TextView label3;

    /**
     * Filled from the button with id bottomStatusStrip.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Filled from the view with id bottomHintText.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final ImageView uploadFailedIcon;

    @NonNull
    public final ImageView placeholderImageView;

    @NonNull
    public final ImageView uploadSucceededIcon;

    @NonNull
    public final Button uploadTryAgainButton;

    @NonNull
    public final TextView uploadFailedStatusLabel;

    @NonNull
    public final TextView uploadSucceededStatusLabel;

    @NonNull
    public final TextView uploadingStatusLabel;

    @NonNull
    public final TextView typeView;

    @NonNull
    public final TextView documentNumberLabelView;

    @NonNull
    public final TextView documentNumberView;

    /**
     * A CardContentBinding built from the view with id frontContainerView; the type is a binding,
     * not a view, and backContainerView below is built the same way.
     */
    @NonNull
    public final CardContentBinding frontContainerView;

    @NonNull
    public final CardContentBinding backContainerView;

    /**
     * Parameters follow bind's lookup order with the cast root first. The body's assignment order
     * does not matter, since each final field is written exactly once.
     */
    public ProfileCardBinding(@NonNull final ConstraintLayout rootOld,
            @NonNull final ImageRowBinding3 rowHeaderSection,
            @NonNull final TextView labelTitle,
            @NonNull final TextView labelDescription,
            @NonNull final TextView labelValue,
            @NonNull final DetailsSectionBinding detailsSection,
            @NonNull final ImageRowBinding3 rowFooterSection,
            @NonNull final ImageView leftIcon,
            @NonNull final ImageButton headerCloseButton,
            @NonNull final TextView rowTextOne,
            @NonNull final ImageView rightIconOne,
            @NonNull final TextView rowTextTwo,
            @NonNull final ImageView rightIconTwo,
            @NonNull final TextView rowTextThree,
            @NonNull final Button bottomStatusStrip,
            @NonNull final TextView bottomHintText, @NonNull ImageButton removeButton, @NonNull ImageView uploadFailedIcon, @NonNull ImageView placeholderImageView, @NonNull ImageView uploadSucceededIcon, @NonNull Button uploadTryAgainButton, @NonNull TextView uploadFailedStatusLabel, @NonNull TextView uploadSucceededStatusLabel, @NonNull TextView uploadingStatusLabel, @NonNull TextView typeView, @NonNull TextView documentNumberLabelView, @NonNull TextView documentNumberView, @NonNull CardContentBinding frontContainerView, @NonNull CardContentBinding backContainerView) {
        this.frontContainerView = frontContainerView;
        this.backContainerView = backContainerView;
        this.documentNumberView = documentNumberView;
        this.documentNumberLabelView = documentNumberLabelView;
        this.typeView = typeView;
        this.uploadingStatusLabel = uploadingStatusLabel;
        this.uploadSucceededStatusLabel = uploadSucceededStatusLabel;
        this.uploadFailedStatusLabel = uploadFailedStatusLabel;
        this.uploadTryAgainButton = uploadTryAgainButton;
        this.uploadSucceededIcon = uploadSucceededIcon;
        this.placeholderImageView = placeholderImageView;
        this.uploadFailedIcon = uploadFailedIcon;
        this.removeButton = removeButton;
        this.root = rootOld;
        this.headerRow = rowHeaderSection;
        this.titleText = labelTitle;
        this.subtitleText = labelDescription;
        this.valueText = labelValue;
        this.detailsSection = detailsSection;
        this.footerRow = rowFooterSection;
        this.iconOne = leftIcon;
        this.closeButton = headerCloseButton;
        this.label1 = rowTextOne;
        this.icon2 = rightIconOne;
        this.label2 = rowTextTwo;
        this.icon3 = rightIconTwo;
        this.label3 = rowTextThree;
        this.submitButton = bottomStatusStrip;
        this.footerText = bottomHintText;
    }

    /**
     * Returns the cast root passed to the constructor; unlike the bindings that keep boundRoot, no
     * separate root field is needed.
     */
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching form; parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false in the call so root is the layout itself, which bind casts; addView runs
        // only when requested.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // id starts without a value; the compiler still accepts the throw below because every
        // break follows an assignment to id.
        int id;
        missingId: {
            // The cast sits inside the block but before any lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException immediately.
            ConstraintLayout rootOld = (ConstraintLayout) rootView;
            id = R.id.rowHeaderSection;
            View rowHeaderSectionView = ViewBindings.findChildViewById(rootView, id);
            if (rowHeaderSectionView == null) {
                break missingId;
            }
            // Bound right away; any exception from ImageRowBinding3.bind leaves this method before
            // the remaining lookups.
            ImageRowBinding3 rowHeaderSection = ImageRowBinding3.bind(rowHeaderSectionView);
            id = R.id.labelTitle;
            TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }
            id = R.id.labelDescription;
            TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
            if (labelDescription == null) {
                break missingId;
            }
            id = R.id.labelValue;
            TextView labelValue = ViewBindings.findChildViewById(rootView, id);
            if (labelValue == null) {
                break missingId;
            }
            id = R.id.detailsSection;
            View detailsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (detailsSectionView == null) {
                break missingId;
            }
            // If DetailsSectionBinding.bind throws, its own message about an inner id surfaces
            // from here, before rowFooterSection and the later children are checked.
            DetailsSectionBinding detailsSection = DetailsSectionBinding.bind(detailsSectionView);
            id = R.id.rowFooterSection;
            View rowFooterSectionView = ViewBindings.findChildViewById(rootView, id);
            if (rowFooterSectionView == null) {
                break missingId;
            }
            ImageRowBinding3 rowFooterSection = ImageRowBinding3.bind(rowFooterSectionView);
            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.headerCloseButton;
            ImageButton headerCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (headerCloseButton == null) {
                break missingId;
            }
            id = R.id.rowTextOne;
            TextView rowTextOne = ViewBindings.findChildViewById(rootView, id);
            if (rowTextOne == null) {
                break missingId;
            }
            id = R.id.rightIconOne;
            ImageView rightIconOne = ViewBindings.findChildViewById(rootView, id);
            if (rightIconOne == null) {
                break missingId;
            }
            id = R.id.rowTextTwo;
            TextView rowTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTextTwo == null) {
                break missingId;
            }
            id = R.id.rightIconTwo;
            ImageView rightIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (rightIconTwo == null) {
                break missingId;
            }
            id = R.id.rowTextThree;
            TextView rowTextThree = ViewBindings.findChildViewById(rootView, id);
            if (rowTextThree == null) {
                break missingId;
            }
            id = R.id.bottomStatusStrip;
            // Looked up as a Button and later stored as submitButton.
            Button bottomStatusStrip = ViewBindings.findChildViewById(rootView, id);
            if (bottomStatusStrip == null) {
                break missingId;
            }
            id = R.id.bottomHintText;
            TextView bottomHintText = ViewBindings.findChildViewById(rootView, id);
            if (bottomHintText == null) {
                break missingId;
            }
            id = R.id.removeButton;
            ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            id = R.id.uploadFailedIcon;
            ImageView uploadFailedIcon = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailedIcon == null) {
                break missingId;
            }
            id = R.id.placeholderImageView;
            ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderImageView == null) {
                break missingId;
            }
            id = R.id.uploadSucceededIcon;
            ImageView uploadSucceededIcon = ViewBindings.findChildViewById(rootView, id);
            if (uploadSucceededIcon == null) {
                break missingId;
            }
            id = R.id.uploadTryAgainButton;
            Button uploadTryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadTryAgainButton == null) {
                break missingId;
            }
            id = R.id.uploadFailedStatusLabel;
            TextView uploadFailedStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailedStatusLabel == null) {
                break missingId;
            }
            id = R.id.uploadSucceededStatusLabel;
            TextView uploadSucceededStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (uploadSucceededStatusLabel == null) {
                break missingId;
            }
            id = R.id.uploadingStatusLabel;
            TextView uploadingStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (uploadingStatusLabel == null) {
                break missingId;
            }
            id = R.id.typeView;
            TextView typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }
            id = R.id.documentNumberLabelView;
            TextView documentNumberLabelView = ViewBindings.findChildViewById(rootView, id);
            if (documentNumberLabelView == null) {
                break missingId;
            }
            id = R.id.documentNumberView;
            TextView documentNumberView = ViewBindings.findChildViewById(rootView, id);
            if (documentNumberView == null) {
                break missingId;
            }
            id = R.id.frontContainerView;
            // The front and back roots are separate views, each wrapped in its own
            // CardContentBinding.
            View frontContainerViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (frontContainerViewRoot == null) {
                break missingId;
            }
            CardContentBinding frontContainerView = CardContentBinding.bind(frontContainerViewRoot);
            id = R.id.backContainerView;
            View backContainerViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (backContainerViewRoot == null) {
                break missingId;
            }
            CardContentBinding backContainerView = CardContentBinding.bind(backContainerViewRoot);
            // Argument order must match the constructor exactly; long runs of TextView and
            // ImageView arguments mean a swap compiles.
            return new ProfileCardBinding(rootOld, rowHeaderSection, labelTitle, labelDescription, labelValue, detailsSection, rowFooterSection, leftIcon, headerCloseButton, rowTextOne, rightIconOne, rowTextTwo, rightIconTwo, rowTextThree, bottomStatusStrip, bottomHintText, removeButton, uploadFailedIcon, placeholderImageView, uploadSucceededIcon, uploadTryAgainButton, uploadFailedStatusLabel, uploadSucceededStatusLabel, uploadingStatusLabel, typeView, documentNumberLabelView, documentNumberView, frontContainerView, backContainerView);
        }
        // Example: without uploadTryAgainButton, nineteen lookups and the three nested binds
        // before it pass, id holds R.id.uploadTryAgainButton and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
