/*
 * Binds the dialog_reset_password layout to a holder with its two buttons and its progress bar.
 * Either inflate overload creates the tree and funnels into bind, which looks up the three
 * children in a fixed order. The first child it fails to find stops the lookup and is reported by
 * resource name. The root is cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

public final class DialogResetPasswordBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button changePasswordReset;

  @NonNull
  public final Button changePasswordCancel;

  @NonNull
  public final ProgressBar changePasswordProgress;

  public DialogResetPasswordBinding(@NonNull LinearLayout root, @NonNull Button changePasswordReset, @NonNull Button changePasswordCancel, @NonNull ProgressBar changePasswordProgress) {
    this.root = root;
    this.changePasswordReset = changePasswordReset;
    this.changePasswordCancel = changePasswordCancel;
    this.changePasswordProgress = changePasswordProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; falling out of it is the only way
    // to reach the throw.
    missingId: {
      id = R.id.changePasswordReset;
      Button changePasswordReset = rootView.findViewById(id);
      if (changePasswordReset == null) {
        break missingId;
      }
      id = R.id.changePasswordCancel;
      Button changePasswordCancel = rootView.findViewById(id);
      if (changePasswordCancel == null) {
        break missingId;
      }
      id = R.id.changePasswordProgress;
      ProgressBar changePasswordProgress = rootView.findViewById(id);
      if (changePasswordProgress == null) {
        break missingId;
      }
      return new DialogResetPasswordBinding((LinearLayout) rootView, changePasswordReset, changePasswordCancel, changePasswordProgress);
    }
    // getResourceName yields text of the form package:id/entry, e.g. ending in
    // id/changePasswordCancel when the cancel button is missing; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
