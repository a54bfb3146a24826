/*
 * Binds the dual_text layout's two text views to titleText and valueText. The inflate overloads
 * inflate the layout, add it to parent only when asked and call bind; bind finds textView then
 * textView2, throws naming the first missing one, and stores the root for getRoot.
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

public final class DualTextBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * textView becomes titleText and textView2 valueText.
     */
    public DualTextBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.titleText = textView;
        this.valueText = textView2;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is detached and its layout params are not generated
        // from any parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dual_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        int id;
        // Example: if textView is found but textView2 is not, the second check breaks out with id
        // set to textView2's id.
        missingId: {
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
            DualTextBinding binding = new DualTextBinding(textView, textView2);
            // Set here rather than in the constructor, so only instances made by bind have a root.
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
