/*
 * Binds the fragment_ap_test layout: a RecyclerView, a ComposeView, an included block read through
 * ButtonTextBinding, and a toolbar. The inflate overloads lead to the three-argument one, which
 * inflates, attaches only when asked and calls bind. bind looks each view up in order and, for the
 * included block, first finds its container and then hands it to ButtonTextBinding.bind, so a
 * failure inside that block is reported by the nested bind. The root given to bind is kept for
 * getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of one layout: the list, the compose view, the content binding and the toolbar.
 */
public final class ComposeToolbarBinding {
    @NonNull
    public final ComposeView composeView;
    /**
     * Nested binding over the included view; its fields reach the button and message inside it.
     */
    @NonNull
    public final ButtonTextBinding contentBinding;
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments follow bind's lookup order: list, compose view, nested binding, toolbar.
     */
    public ComposeToolbarBinding(@NonNull RecyclerView recyclerView, @NonNull ComposeView composeView, @NonNull ButtonTextBinding buttonTextBinding, @NonNull MaterialToolbar materialToolbar) {
        this.recyclerView = recyclerView;
        this.composeView = composeView;
        this.contentBinding = buttonTextBinding;
        this.toolbar = materialToolbar;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ap_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ComposeToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            // Only the container is looked up here; its children are checked by the nested bind
            // below.
            id = R.id.buttonTextBinding;
            View buttonTextBindingView = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextBindingView == null) {
                break missingId;
            }
            // If actionButton or messageText is missing, ButtonTextBinding.bind throws its own
            // NullPointerException here and the toolbar is never looked up; the outer id plays no
            // part in that message.
            ButtonTextBinding buttonTextBinding = ButtonTextBinding.bind(buttonTextBindingView);
            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }
            ComposeToolbarBinding binding = new ComposeToolbarBinding(recyclerView, composeView, buttonTextBinding, materialToolbar);
            binding.boundRoot = rootView;
            return binding;
        }
        // Reached only from a break in this method, for example a missing materialToolbar, whose
        // id is then in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
