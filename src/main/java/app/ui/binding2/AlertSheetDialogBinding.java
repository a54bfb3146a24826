/*
 * Gives typed access to the views of the fragment_alert_sheet layout: a title, a description, two
 * LinearLayout button rows named single and multiple, and four MaterialButtons named as primary
 * and secondary for those rows. The one-argument inflate delegates to the three-argument one,
 * which ends in bind. bind looks up the eight views in a fixed order and throws a
 * NullPointerException naming the first missing id, so both rows must exist in the layout for
 * binding to succeed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.bravenor.R;

/**
 * Holds the views of the fragment_alert_sheet layout, with a LinearLayout root.
 */
public final class AlertSheetDialogBinding {
    /**
     * The same object as the view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView alertDescription;

    @NonNull
    public final LinearLayout alertMultipleButtonLayout;

    @NonNull
    public final MaterialButton alertMultiplePrimaryButton;

    @NonNull
    public final MaterialButton alertMultipleSecondaryButton;

    @NonNull
    public final LinearLayout alertSingleButtonLayout;

    @NonNull
    public final MaterialButton alertSinglePrimaryButton;

    @NonNull
    public final MaterialButton alertSingleSecondaryButton;

    /**
     * Makes no checks; a binding built directly skips the existence checks that bind performs.
     */
    public AlertSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle, @NonNull TextView alertDescription, @NonNull LinearLayout alertMultipleButtonLayout, @NonNull MaterialButton alertMultiplePrimaryButton, @NonNull MaterialButton alertMultipleSecondaryButton, @NonNull LinearLayout alertSingleButtonLayout, @NonNull MaterialButton alertSinglePrimaryButton, @NonNull MaterialButton alertSingleSecondaryButton) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.alertDescription = alertDescription;
        this.alertMultipleButtonLayout = alertMultipleButtonLayout;
        this.alertMultiplePrimaryButton = alertMultiplePrimaryButton;
        this.alertMultipleSecondaryButton = alertMultipleSecondaryButton;
        this.alertSingleButtonLayout = alertSingleButtonLayout;
        this.alertSinglePrimaryButton = alertSinglePrimaryButton;
        this.alertSingleSecondaryButton = alertSingleSecondaryButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the tree gets no parent-derived layout params, and the null
        // parent never reaches addView because attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_alert_sheet, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertSheetDialogBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // id is overwritten before each lookup, so when a break leaves the block it still holds
        // the id that came back null. If alertSingleButtonLayout is missing, the message names it
        // and the two single-row buttons are never looked up.
        missingId: {
            id = R.id.alertTitle;
            // findChildViewById searches only below rootView, so an id set on the root itself is
            // not found.
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }
            id = R.id.alertDescription;
            TextView alertDescription = ViewBindings.findChildViewById(rootView, id);
            if (alertDescription == null) {
                break missingId;
            }
            id = R.id.alertMultipleButtonLayout;
            LinearLayout alertMultipleButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertMultipleButtonLayout == null) {
                break missingId;
            }
            id = R.id.alertMultiplePrimaryButton;
            MaterialButton alertMultiplePrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (alertMultiplePrimaryButton == null) {
                break missingId;
            }
            id = R.id.alertMultipleSecondaryButton;
            MaterialButton alertMultipleSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (alertMultipleSecondaryButton == null) {
                break missingId;
            }
            id = R.id.alertSingleButtonLayout;
            LinearLayout alertSingleButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertSingleButtonLayout == null) {
                break missingId;
            }
            id = R.id.alertSinglePrimaryButton;
            MaterialButton alertSinglePrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (alertSinglePrimaryButton == null) {
                break missingId;
            }
            id = R.id.alertSingleSecondaryButton;
            MaterialButton alertSingleSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (alertSingleSecondaryButton == null) {
                break missingId;
            }
            // The root cast happens after all eight lookups succeed; a root that is not a
            // LinearLayout fails with a ClassCastException.
            return new AlertSheetDialogBinding((LinearLayout) rootView, alertTitle, alertDescription, alertMultipleButtonLayout, alertMultiplePrimaryButton, alertMultipleSecondaryButton, alertSingleButtonLayout, alertSinglePrimaryButton, alertSingleSecondaryButton);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // The text is the fixed prefix followed by the id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
