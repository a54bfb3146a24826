/*
 * Binds the fragment_classification layout. bind looks up thirty-five child views by id under the
 * LinearLayout root and stops at the first one that is absent; the result keeps every reference in
 * a public final field beside the root. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind, so an inflate call either yields all thirty-six views or
 * throws. Four of the views are typed as plain View, so callers get only View methods for them
 * without a cast.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.bravenor.R;
import com.bravenor.ui.view.CustomCheckbox;

/**
 * Holds the views of the fragment_classification layout, with a LinearLayout root.
 */
public final class ClassificationBinding {
    /**
     * Public, and also returned by getRoot; both give the same LinearLayout, the view passed to
     * bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout applicationContainerView;

    @NonNull
    public final ImageView benefitsArrowButton;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialButton checkButton;

    /**
     * Typed as the app's CustomCheckbox, so the view with this id must be of that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomCheckbox checkbox;

    @NonNull
    public final TextView classificationClickTestTextView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final LinearLayout complianceContainer;

    @NonNull
    public final TextView complianceEmail;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Held as plain View, so the binding makes no promise about its subclass, and callers needing
     * one must cast.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final TextView correctTestOfferTextView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View errorView;

    @NonNull
    public final LinearLayout expandedBenefitsContainerView;

    @NonNull
    public final LinearLayout expandedProtectionsContainerView;

    @NonNull
    public final View firstSelector;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final MaterialButton hintButton;

    @NonNull
    public final TextView hintText;

    /**
     * The editable field itself, distinct from secondInputLayout and thirdInputLayout, which are
     * TextInputLayout containers.
     */
    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final ImageView protectionsArrowButton;

    /**
     * Only the RecyclerView reference is bound; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView questionsRecyclerView;

    @NonNull
    public final MaterialButton retakeButton;

    @NonNull
    public final MaterialButton rnRSecondaryButton;

    @NonNull
    public final View rowTwo;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Takes thirty-six positional arguments in field order. Many adjacent parameters share a type,
     * such as the MaterialButtons and TextViews, so a swapped pair compiles and silently binds the
     * wrong view; bind passes them in this same order.
     */
    public ClassificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout applicationContainerView, @NonNull ImageView benefitsArrowButton, @NonNull TextView bodyText, @NonNull MaterialButton checkButton, @NonNull CustomCheckbox checkbox, @NonNull TextView classificationClickTestTextView, @NonNull MaterialButton closeButton, @NonNull LinearLayout complianceContainer, @NonNull TextView complianceEmail, @NonNull MaterialButton confirmButton, @NonNull View contentView, @NonNull TextView correctTestOfferTextView, @NonNull TextView descriptionView, @NonNull View errorView, @NonNull LinearLayout expandedBenefitsContainerView, @NonNull LinearLayout expandedProtectionsContainerView, @NonNull View firstSelector, @NonNull TextView footerText, @NonNull TextView headingText, @NonNull MaterialButton hintButton, @NonNull TextView hintText, @NonNull TextInputEditText inputField, @NonNull LinearLayout nameLayout, @NonNull MaterialButton primaryButton, @NonNull FrameLayout progressContainer, @NonNull ImageView protectionsArrowButton, @NonNull RecyclerView questionsRecyclerView, @NonNull MaterialButton retakeButton, @NonNull MaterialButton rnRSecondaryButton, @NonNull View rowTwo, @NonNull TextInputLayout secondInputLayout, @NonNull TextView subtitleView, @NonNull TextInputLayout thirdInputLayout, @NonNull TextView titleView, @NonNull MaterialToolbar toolbarView) {
        this.rootView = rootView;
        this.applicationContainerView = applicationContainerView;
        this.benefitsArrowButton = benefitsArrowButton;
        this.bodyText = bodyText;
        this.checkButton = checkButton;
        this.checkbox = checkbox;
        this.classificationClickTestTextView = classificationClickTestTextView;
        this.closeButton = closeButton;
        this.complianceContainer = complianceContainer;
        this.complianceEmail = complianceEmail;
        this.confirmButton = confirmButton;
        this.contentView = contentView;
        this.correctTestOfferTextView = correctTestOfferTextView;
        this.descriptionView = descriptionView;
        this.errorView = errorView;
        this.expandedBenefitsContainerView = expandedBenefitsContainerView;
        this.expandedProtectionsContainerView = expandedProtectionsContainerView;
        this.firstSelector = firstSelector;
        this.footerText = footerText;
        this.headingText = headingText;
        this.hintButton = hintButton;
        this.hintText = hintText;
        this.inputField = inputField;
        this.nameLayout = nameLayout;
        this.primaryButton = primaryButton;
        this.progressContainer = progressContainer;
        this.protectionsArrowButton = protectionsArrowButton;
        this.questionsRecyclerView = questionsRecyclerView;
        this.retakeButton = retakeButton;
        this.rnRSecondaryButton = rnRSecondaryButton;
        this.rowTwo = rowTwo;
        this.secondInputLayout = secondInputLayout;
        this.subtitleView = subtitleView;
        this.thirdInputLayout = thirdInputLayout;
        this.titleView = titleView;
        this.toolbarView = toolbarView;
    }

    /**
     * Returns the same object as the public rootView field.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout params, and
        // the returned view is detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ClassificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's root, not parent; parent only
        // supplies layout params here, and a non-null parent is needed when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_classification, parent, false);
        if (attachToParent) {
            // Attaching after inflating lets bind receive the layout's own root, and addView
            // places it after any children parent already has.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassificationBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Lookups run in alphabetical order of the id names and stop at the first null. Example:
        // with every view present except checkbox, the first four lookups succeed, id then holds
        // R.id.checkbox, the break skips the remaining thirty, and the exception text ends with
        // that id's resource name in the package:id/checkbox form.
        missingId: {
            id = R.id.applicationContainerView;
            // findChildViewById is generic, so the cast to LinearLayout happens at this
            // assignment; a view with this id but another class throws ClassCastException instead
            // of taking the missing-id path.
            LinearLayout applicationContainerView = ViewBindings.findChildViewById(rootView, id);
            if (applicationContainerView == null) {
                break missingId;
            }
            id = R.id.benefitsArrowButton;
            ImageView benefitsArrowButton = ViewBindings.findChildViewById(rootView, id);
            if (benefitsArrowButton == null) {
                break missingId;
            }
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.checkButton;
            MaterialButton checkButton = ViewBindings.findChildViewById(rootView, id);
            if (checkButton == null) {
                break missingId;
            }
            id = R.id.checkbox;
            CustomCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.classificationClickTestTextView;
            TextView classificationClickTestTextView = ViewBindings.findChildViewById(rootView, id);
            if (classificationClickTestTextView == null) {
                break missingId;
            }
            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.complianceContainer;
            LinearLayout complianceContainer = ViewBindings.findChildViewById(rootView, id);
            if (complianceContainer == null) {
                break missingId;
            }
            id = R.id.complianceEmail;
            TextView complianceEmail = ViewBindings.findChildViewById(rootView, id);
            if (complianceEmail == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.contentView;
            // Only View is required, so a view of any class with this id is accepted.
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.correctTestOfferTextView;
            TextView correctTestOfferTextView = ViewBindings.findChildViewById(rootView, id);
            if (correctTestOfferTextView == null) {
                break missingId;
            }
            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.errorView;
            // Like contentView, held as plain View, so this lookup cannot fail on the view's
            // class.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.expandedBenefitsContainerView;
            LinearLayout expandedBenefitsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (expandedBenefitsContainerView == null) {
                break missingId;
            }
            id = R.id.expandedProtectionsContainerView;
            LinearLayout expandedProtectionsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (expandedProtectionsContainerView == null) {
                break missingId;
            }
            id = R.id.firstSelector;
            View firstSelector = ViewBindings.findChildViewById(rootView, id);
            if (firstSelector == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.headingText;
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }
            id = R.id.hintButton;
            MaterialButton hintButton = ViewBindings.findChildViewById(rootView, id);
            if (hintButton == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.inputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.nameLayout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.progressContainer;
            // A FrameLayout is required here; any other class with this id fails at the assignment
            // rather than by the missing-id path.
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.protectionsArrowButton;
            ImageView protectionsArrowButton = ViewBindings.findChildViewById(rootView, id);
            if (protectionsArrowButton == null) {
                break missingId;
            }
            id = R.id.questionsRecyclerView;
            RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (questionsRecyclerView == null) {
                break missingId;
            }
            id = R.id.retakeButton;
            MaterialButton retakeButton = ViewBindings.findChildViewById(rootView, id);
            if (retakeButton == null) {
                break missingId;
            }
            id = R.id.rnRSecondaryButton;
            MaterialButton rnRSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (rnRSecondaryButton == null) {
                break missingId;
            }
            id = R.id.rowTwo;
            // Plain View again; only its presence is checked.
            View rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }
            id = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.thirdInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.toolbarView;
            MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Reached only when all thirty-five lookups returned a view. The root cast comes last
            // and throws ClassCastException if the layout root is not a LinearLayout.
            return new ClassificationBinding((LinearLayout) rootView, applicationContainerView, benefitsArrowButton, bodyText, checkButton, checkbox, classificationClickTestTextView, closeButton, complianceContainer, complianceEmail, confirmButton, contentView, correctTestOfferTextView, descriptionView, errorView, expandedBenefitsContainerView, expandedProtectionsContainerView, firstSelector, footerText, headingText, hintButton, hintText, inputField, nameLayout, primaryButton, progressContainer, protectionsArrowButton, questionsRecyclerView, retakeButton, rnRSecondaryButton, rowTwo, secondInputLayout, subtitleView, thirdInputLayout, titleView, toolbarView);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException at creation, so a layout lacking a view fails here and
        // not on a later use of the missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
