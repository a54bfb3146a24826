/*
 * Binds the NCI description layout to typed views. The inflate overloads inflate
 * R.layout.nci_description and delegate to bind. bind finds the toolbar, step bar, message text
 * and primary button by id, builds the binding, and then stores the root view that getRoot
 * returns.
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
import com.bravenor.ui.view.StepBarView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;

/**
 * Holds the NCI description screen: toolbar, step bar, the description text and the proceed button.
 */
public final class NciDescriptionBinding {
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final StepBarView stepBarView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button primaryButton;

    public NciDescriptionBinding(@NonNull MaterialToolbar toolbar, @NonNull StepBarView stepBarView, @NonNull TextView messageView, @NonNull Button primaryButton) {
        this.toolbar = toolbar;
        this.stepBarView = stepBarView;
        this.messageView = messageView;
        this.primaryButton = primaryButton;
    }

    /**
     * Assigned by bind once all four views are found, so getRoot gives the view the lookups ran
     * against.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static NciDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static NciDescriptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static NciDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand because LayoutInflater.inflate with
        // attach set returns the parent, while bind needs the layout's own root. Passing parent
        // still lets that root take layout params from it. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.nci_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static NciDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id naming the first missing
        // view in the order toolbar, step bar, message, button.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.stepBarView;
            StepBarView stepBarView = ViewBindings.findChildViewById(rootView, id);
            if (stepBarView == null) {
                break missingId;
            }
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            NciDescriptionBinding binding = new NciDescriptionBinding(toolbar, stepBarView, messageView, primaryButton);
            binding.boundRoot = rootView;
            return binding;
        }
        // Reached only by a break; getResourceName turns the id into its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
