/*
 * Binds the views of the fragment_recovery_code_login layout into final fields. inflate builds the
 * tree, optionally adds it to a parent and then calls bind. bind finds four children by id in
 * order and builds the binding only when all of them are present; otherwise it throws, naming the
 * id whose lookup failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Recovery code sign-in screen: toolbar, the code field, the submit button and the progress
 * overlay.
 */
public final class FragmentRecoveryCodeLoginBinding {
  /**
   * The inflated view itself; bind casts the root to FrameLayout, so the layout must have one as
   * its top element.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextInputLayout recoveryCodeLayout;

  @NonNull
  public final TextInputEditText recoveryCodeField;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressLayout progress;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded.
   */
  private FragmentRecoveryCodeLoginBinding(@NonNull FrameLayout root,
      @NonNull MaterialToolbar toolbarView, @NonNull TextInputLayout recoveryCodeLayout,
      @NonNull TextInputEditText recoveryCodeField, @NonNull Button submitButton,
      @NonNull ProgressLayout progress) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.recoveryCodeLayout = recoveryCodeLayout;
    this.recoveryCodeField = recoveryCodeField;
    this.submitButton = submitButton;
    this.progress = progress;
  }

  @NonNull
  public static FragmentRecoveryCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the adding is done on the next line.
    View root = inflater.inflate(R.layout.fragment_recovery_code_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentRecoveryCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it names the view that
    // was not found; e.g. with only R.id.submit_button absent, the three lookups before it succeed
    // and the message names submit_button.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.recovery_code_layout;
      TextInputLayout recoveryCodeLayout = rootView.findViewById(id);
      if (recoveryCodeLayout == null) {
        break missingId;
      }

      id = R.id.recovery_code_field;
      TextInputEditText recoveryCodeField = rootView.findViewById(id);
      if (recoveryCodeField == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this id that is not a ProgressLayout makes this assignment throw
      // ClassCastException instead of reaching the missing-view path.
      ProgressLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentRecoveryCodeLoginBinding((FrameLayout) rootView, toolbarView,
          recoveryCodeLayout, recoveryCodeField, submitButton, progress);
    }
    // Resolves the integer id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
