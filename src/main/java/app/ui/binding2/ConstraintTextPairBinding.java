/*
 * Inflates a layout by numeric id and binds its root constraint layout and two text views; there
 * is no bind or getRoot, so inflate is its only factory method.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ConstraintTextPairBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    public ConstraintTextPairBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.valueText = textView2;
    }

    @NonNull
    public static ConstraintTextPairBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is not attached whatever viewGroup is; viewGroup only feeds the layout params,
        // and the caller adds the view itself.
        View view = layoutInflater.inflate(2131493130, viewGroup, false);
        // id holds the view being checked so a missing one can be reported
        int id = 2131297203;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131297203);
        if (titleText != null) {
            id = 2131297205;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131297205);
            if (valueText != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one or this
                // throws ClassCastException.
                return new ConstraintTextPairBinding((ConstraintLayout) view, titleText, valueText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
