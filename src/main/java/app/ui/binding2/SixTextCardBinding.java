/*
 * Binds the six_text_card layout: a ConstraintLayout root with four texts and a MaterialButton.
 * inflate builds the tree and hands its root to bind. bind finds titleText, textView,
 * createButton, gtcText and ipText by id in that order, and the constructor stores them under
 * positional names, firstText through fourthText and actionButton.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class SixTextCardBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * From id titleText.
     */
    @NonNull
    public final TextView firstText;

    /**
     * From id textView.
     */
    @NonNull
    public final TextView secondText;

    /**
     * From id createButton.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * From id gtcText.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * From id ipText.
     */
    @NonNull
    public final TextView fourthText;

    public SixTextCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView textView, @NonNull MaterialButton createButton, @NonNull TextView gtcText,
            @NonNull TextView ipText) {
        this.rootLayout = rootLayout;
        this.firstText = titleText;
        this.secondText = textView;
        this.actionButton = createButton;
        this.thirdText = gtcText;
        this.fourthText = ipText;
    }

    /**
     * Set in bind right after construction and returned by getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static SixTextCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SixTextCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static SixTextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.six_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static SixTextCardBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.createButton;
            MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }
            id = R.id.gtcText;
            TextView gtcText = ViewBindings.findChildViewById(rootView, id);
            if (gtcText == null) {
                break missingId;
            }
            id = R.id.ipText;
            TextView ipText = ViewBindings.findChildViewById(rootView, id);
            if (ipText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other class throws ClassCastException here.
            SixTextCardBinding binding = new SixTextCardBinding((ConstraintLayout) rootView, titleText, textView, createButton, gtcText, ipText);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, a missing gtcText gives a message ending in id/gtcText, and ipText is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
