/*
 * Binds a title text on a ConstraintLayout root. All inflate paths end in one that inflates,
 * attaches when asked and then calls bind. bind needs the title child before it casts the root,
 * which getRoot returns.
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

public final class TitledLabelBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  public TitledLabelBinding(@NonNull ConstraintLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitledLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing supplies layout params and the root is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TitledLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TitledLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only sets layout params here; the root is added below if asked.
        View root = inflater.inflate(R.layout.titled_label, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true and needs a non-null parent; bind runs
            // afterwards, so a missing title throws after the root is added.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static TitledLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            // Only descendants are searched; rootView never matches its own id here.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException, but only after the
            // title has been found.
            return new TitledLabelBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
