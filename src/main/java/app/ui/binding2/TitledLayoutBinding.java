/*
 * Binds a title text on a ConstraintLayout root through a single inflate, which builds the tree
 * with no parent, and bind, which requires the title and then casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.R;

/**
 * Keeps the root and the title.
 */
public final class TitledLayoutBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  public TitledLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.root = rootView;
    this.title = title;
  }

  @NonNull
  public static TitledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.titled_layout, null, false));
  }

  @NonNull
  public static TitledLayoutBinding bind(@NonNull View rootView) {
    // Unlike the child-only searches used by the other bind methods, View.findViewById also checks
    // rootView itself.
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      // The resource name is looked up only on failure, so a successful bind does not pay for it.
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TitledLayoutBinding((ConstraintLayout) rootView, title);
  }
}
