/*
 * Binds the views of the fragment_reset layout into final fields. inflate builds the tree and
 * optionally adds it to a parent, then bind finds five children by id and either builds the
 * binding or throws, naming the id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Password reset screen: toolbar, the email field and the two buttons.
 */
public final class FragmentResetBinding {
  /**
   * The inflated view itself; bind casts it to LinearLayout, so any other top element throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText emailView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecond;

  /**
   * Private, so only bind creates instances, after all five lookups succeeded.
   */
  private FragmentResetBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText emailView,
      @NonNull Button btnPrimary, @NonNull Button btnSecond) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.inputLayout = inputLayout;
    this.emailView = emailView;
    this.btnPrimary = btnPrimary;
    this.btnSecond = btnSecond;
  }

  @NonNull
  public static FragmentResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from parent; attaching,
    // which needs a non-null parent, happens below before bind.
    View root = inflater.inflate(R.layout.fragment_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentResetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still naming that view; e.g. a layout lacking
    // btn_second passes four lookups and reports R.id.btn_second.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // email_view and input_layout are looked up separately; bind does not check that one
      // contains the other.
      id = R.id.email_view;
      TextInputEditText emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      Button btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_second;
      Button btnSecond = rootView.findViewById(id);
      if (btnSecond == null) {
        break missingId;
      }

      return new FragmentResetBinding((LinearLayout) rootView, toolbarView, inputLayout, emailView,
          btnPrimary, btnSecond);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
