/*
 * Binds the form_progress layout: a constraint layout, two text views, a progress layout and two
 * buttons. The inflate overloads all reach the three-argument one, which inflates, adds the root
 * to parent only when asked, and calls bind. bind finds the six views in constructor order, raises
 * a NullPointerException naming the first id it cannot find, and records the root for getRoot.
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

public final class FormProgressBinding {
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Mapping by position: textView to titleText, textView2 to messageText, button to
     * positiveButton and button2 to negativeButton.
     */
    public FormProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ProgressLayout progressLayout, @NonNull Button button, @NonNull Button button2) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.messageText = textView2;
        this.progressLayout = progressLayout;
        this.positiveButton = button;
        this.negativeButton = button2;
    }

    /**
     * Written only by bind, after the constructor returns.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static FormProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static FormProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passes true, so the three-argument overload calls addView on parent; parent must not be
        // null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static FormProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated root instead of parent, which
        // bind needs to search from.
        View root = inflater.inflate(R.layout.form_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static FormProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so the block can be left with it naming the missing view.
        missingId: {
            id = R.id.constraintLayout;
            // Searched among rootView's descendants, so the root itself is not matched by this id.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            FormProgressBinding binding = new FormProgressBinding(constraintLayout, textView, textView2, progressLayout, button, button2);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: a layout lacking button2 passes the first five checks, breaks at the last, and
        // the message names button2's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
