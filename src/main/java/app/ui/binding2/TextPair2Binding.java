/*
 * Binds text_pair2. inflate creates the tree and passes its root to bind, which requires two
 * TextViews under R.id.firstText and R.id.secondText, builds the binding, and records the root.
 * getRoot returns that recorded view, kept as a plain View, so no layout type is required of the
 * root.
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

public final class TextPair2Binding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TextPair2Binding(@NonNull TextView firstText, @NonNull TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Written by bind after the constructor returns.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static TextPair2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout width and height are not applied, and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TextPair2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TextPair2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.text_pair2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static TextPair2Binding bind(@NonNull View rootView) {
        // id names the lookup in progress; firstText is checked first, so it is reported if both
        // are absent.
        int id;
        missingId: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // Both arguments are TextViews, so swapping them would compile and exchange the two
            // fields.
            TextPair2Binding binding = new TextPair2Binding(firstText, secondText);
            binding.boundRoot = rootView;
            return binding;
        }
        // A missing second text, for example, gives a message ending in :id/secondText after the
        // package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
