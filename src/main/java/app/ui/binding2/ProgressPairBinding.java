/*
 * Binds a screen with a title, subtitle, progress overlay, two buttons and a failure layout inside
 * a ConstraintLayout. inflate builds the layout, attaches it when asked and passes its root to
 * bind. bind finds seven views below that root in constructor order, throws naming the first
 * absent one, and otherwise builds the binding and records the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a progress layout with a heading pair (title + subtitle)
 * and a pair of buttons.
 */
public final class ProgressPairBinding {

    /**
     * Found by findChildViewById, which skips the root itself, so this is a view nested inside the
     * inflated root, not the one getRoot returns.
     */
    @NonNull public final ConstraintLayout rootContainer;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ProgressLayout progressLayout;
    /**
     * primaryButton and secondaryButton are Buttons in adjacent argument slots, so swapping them
     * still compiles.
     */
    @NonNull public final Button primaryButton;
    @NonNull public final Button secondaryButton;
    /**
     * Typed as plain View; any class with this id is accepted.
     */
    @NonNull public final View failUploadLayout;

    public ProgressPairBinding(@NonNull ConstraintLayout rootContainer,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ProgressLayout progressLayout,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull View failUploadLayout) {
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressLayout = progressLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.failUploadLayout = failUploadLayout;
    }

    /**
     * Set only by bind; null for a binding built directly.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ProgressPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach; the caller places the view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ProgressPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates with attach true, which needs a non-null parent.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ProgressPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so bind gets its root; parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_progress_pair, parent, false);
        if (attachToParent) {
            // Attachment precedes bind, so if bind throws, the view is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ProgressPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rootContainer;
            // A rootContainer id on the layout's outermost element would not be found here,
            // because the search starts at the root's children.
            ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.failUploadLayout;
            View failUploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (failUploadLayout == null) {
                break missingId;
            }
            ProgressPairBinding binding = new ProgressPairBinding(rootContainer, titleText, subtitleText, progressLayout, primaryButton, secondaryButton, failUploadLayout);
            binding.boundRoot = rootView;
            return binding;
        }
        // With only failUploadLayout missing, six lookups succeed, id ends as
        // R.id.failUploadLayout, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
