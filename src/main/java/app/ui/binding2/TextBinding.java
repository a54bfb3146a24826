/*
 * Binds the text layout's single text view. The inflate overloads inflate the layout, add it to
 * parent only when asked and call bind; bind finds textView among the root's descendants, throws
 * naming its id if absent, and records the root for getRoot.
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

public final class TextBinding {
    @NonNull
    public final TextView titleText;

    public TextBinding(@NonNull TextView textView) {
        this.titleText = textView;
        // Gives getRoot the text view for instances made directly; bind overwrites it with
        // rootView right after construction.
        this.boundRoot = textView;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind searches.
        View root = inflater.inflate(R.layout.text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static TextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textView;
            // Searched among rootView's descendants, so the text view must be a child of the root,
            // not the root.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            TextBinding binding = new TextBinding(textView);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: with no textView child, id is still textView's id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
