/*
 * Turns the inflated ib_program_view layout into one object with nine typed child references plus
 * its ConstraintLayout root. The inflate overloads funnel into the three-argument version, which
 * inflates, optionally attaches and calls bind. bind checks the ids one by one in declaration
 * order and stops at the first one that is absent, reporting it through a NullPointerException.
 * The result exposes only final fields, so holding a binding keeps its views reachable for as long
 * as the binding is referenced.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.bravenor.R;

/**
 * Holds the views of the ib_program_view layout, with a ConstraintLayout root.
 */
public final class IbProgramViewBinding {
    /**
     * This field is both what getRoot returns and the view that bind casts and stores, so it is
     * the same object that inflate may have added to a parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView ibProgramLabel;

    @NonNull
    public final TextInputLayout selectedIbProgramLayoutView;

    @NonNull
    public final TextView ibSchemeText;

    @NonNull
    public final TextView ibCodeText;

    @NonNull
    public final ImageButton copyIbCodeButton;

    @NonNull
    public final TextView yourPersonalLinkLabel;

    @NonNull
    public final TextView personalLink;

    @NonNull
    public final ImageView copyPersonalLinkIcon;

    @NonNull
    public final TextView howIbWorksButtonLabel;

    /**
     * Arguments are stored in the order bind passes them, root first. The four TextView parameters
     * sit between other types, so reordering them at a call site compiles silently and swaps
     * labels.
     */
    public IbProgramViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ibProgramLabel, @NonNull TextInputLayout selectedIbProgramLayoutView, @NonNull TextView ibSchemeText, @NonNull TextView ibCodeText, @NonNull ImageButton copyIbCodeButton, @NonNull TextView yourPersonalLinkLabel, @NonNull TextView personalLink, @NonNull ImageView copyPersonalLinkIcon, @NonNull TextView howIbWorksButtonLabel) {
        this.rootView = rootView;
        this.ibProgramLabel = ibProgramLabel;
        this.selectedIbProgramLayoutView = selectedIbProgramLayoutView;
        this.ibSchemeText = ibSchemeText;
        this.ibCodeText = ibCodeText;
        this.copyIbCodeButton = copyIbCodeButton;
        this.yourPersonalLinkLabel = yourPersonalLinkLabel;
        this.personalLink = personalLink;
        this.copyPersonalLinkIcon = copyPersonalLinkIcon;
        this.howIbWorksButtonLabel = howIbWorksButtonLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Unlike some sibling bindings, this returns the concrete ConstraintLayout type, so
        // callers can use layout methods without a cast.
        return rootView;
    }

    @NonNull
    public static IbProgramViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means root layout_ attributes in the XML are ignored, leaving
        // params to whoever later adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static IbProgramViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates with attach true, so the returned binding's root is already a child of parent
        // when this returns.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static IbProgramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so layout params can be resolved; attaching happens separately
        // just below, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.ib_program_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbProgramViewBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Failure jumps past the return to the lines after this block. Example: if ibProgramLabel,
        // selectedIbProgramLayoutView and ibSchemeText are found but ibCodeText is not, id equals
        // R.id.ibCodeText and the remaining five ids are never looked up.
        missingId: {
            id = R.id.ibProgramLabel;
            TextView ibProgramLabel = ViewBindings.findChildViewById(rootView, id);
            if (ibProgramLabel == null) {
                break missingId;
            }
            id = R.id.selectedIbProgramLayoutView;
            TextInputLayout selectedIbProgramLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (selectedIbProgramLayoutView == null) {
                break missingId;
            }
            id = R.id.ibSchemeText;
            TextView ibSchemeText = ViewBindings.findChildViewById(rootView, id);
            if (ibSchemeText == null) {
                break missingId;
            }
            id = R.id.ibCodeText;
            TextView ibCodeText = ViewBindings.findChildViewById(rootView, id);
            if (ibCodeText == null) {
                break missingId;
            }
            id = R.id.copyIbCodeButton;
            ImageButton copyIbCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (copyIbCodeButton == null) {
                break missingId;
            }
            id = R.id.yourPersonalLinkLabel;
            TextView yourPersonalLinkLabel = ViewBindings.findChildViewById(rootView, id);
            if (yourPersonalLinkLabel == null) {
                break missingId;
            }
            id = R.id.personalLink;
            TextView personalLink = ViewBindings.findChildViewById(rootView, id);
            if (personalLink == null) {
                break missingId;
            }
            id = R.id.copyPersonalLinkIcon;
            ImageView copyPersonalLinkIcon = ViewBindings.findChildViewById(rootView, id);
            if (copyPersonalLinkIcon == null) {
                break missingId;
            }
            id = R.id.howIbWorksButtonLabel;
            TextView howIbWorksButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (howIbWorksButtonLabel == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout; this only happens after every child lookup has passed.
            return new IbProgramViewBinding((ConstraintLayout) rootView, ibProgramLabel, selectedIbProgramLayoutView, ibSchemeText, ibCodeText, copyIbCodeButton, yourPersonalLinkLabel, personalLink, copyPersonalLinkIcon, howIbWorksButtonLabel);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives a package:type/entry string, so the message ends with the id
        // entry, for example id/ibCodeText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
