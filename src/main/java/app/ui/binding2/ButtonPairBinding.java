/*
 * Ties a two-button layout on a ConstraintLayout root to its confirm button, title text and cancel
 * button. inflate creates the tree, attaches it when asked and defers to bind. bind checks five
 * required children by numeric id in a fixed order and throws naming the first absent one. The
 * binding keeps four views, including the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.R;

public final class ButtonPairBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button cancelButton;

  public ButtonPairBinding(@NonNull ConstraintLayout root, @NonNull Button confirmButton,
      @NonNull TextView title, @NonNull Button cancelButton) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.title = title;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent
    // without being added; adding happens separately below.
    View root = inflater.inflate(R.layout.button_pair, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = 2131296710;
      // findChildViewById searches the children of rootView, not rootView itself; the cast follows
      // the view type expected at this id.
      Button btnYes = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = 2131296907;
      View content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131296947;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131296950;
      TextView info = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = 2131297885;
      Button btnNo = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The view found as description becomes the title field, and btnYes and btnNo become the
      // confirm and cancel buttons.
      return new ButtonPairBinding((ConstraintLayout) rootView, btnYes, description, btnNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
