/*
 * Binds the fragment_info_detail layout. inflate builds the tree from that resource and passes the
 * root to bind. bind looks up five children by id, in the order childToolbarTitle, titleText,
 * linearContainer, toolbar, infoText. It then builds an instance that holds four of them and
 * records the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

public final class LinearTextBinding {
    /**
     * From id toolbar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TextView infoText;

    /**
     * childToolbarTitle is dropped; titleText is the second TextView argument, not
     * the first.
     */
    public LinearTextBinding(@NonNull TextView childToolbarTitle, @NonNull TextView titleText,
            @NonNull LinearLayout linearContainer, @NonNull MaterialToolbar toolbar,
            @NonNull TextView infoText) {
        this.infoText = infoText;
        this.toolbarView = toolbar;
        this.titleText = titleText;
        this.linearContainer = linearContainer;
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
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            // childToolbarTitle must resolve even though the constructor does not keep it; a
            // layout without it throws here.
            id = R.id.childToolbarTitle;
            TextView childToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (childToolbarTitle == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            // rootView is not cast here, so the root is not tied to a particular view class.
            LinearTextBinding binding = new LinearTextBinding(childToolbarTitle, titleText, linearContainer, toolbar, infoText);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, a missing linearContainer gives a message ending in id/linearContainer, and
        // toolbar and infoText are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
