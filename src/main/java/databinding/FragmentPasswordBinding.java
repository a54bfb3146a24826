/*
 * Binds the views of the fragment_password layout into final fields. inflate builds the tree and
 * optionally adds it to a parent, then bind finds four children by id and passes them with the
 * root to the constructor, which only bind can call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Change password screen: toolbar, the list of password fields and rules, the confirm button and
 * the progress overlay.
 */
public final class FragmentPasswordBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final RecyclerView passwordList;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final ProgressLayout progressView;

  /**
   * Private, so every instance comes from bind with all four views already checked as present.
   */
  private FragmentPasswordBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView,
      @NonNull RecyclerView passwordList, @NonNull Button changePasswordButton,
      @NonNull ProgressLayout progressView) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.passwordList = passwordList;
    this.changePasswordButton = changePasswordButton;
    this.progressView = progressView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout params, and attaching, which
    // needs a non-null parent when attachToParent is true, is done by addView below before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after the block with id still set to the id just
    // searched, e.g. R.id.password_list if the toolbar was found but the list was not.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.password_list;
      RecyclerView passwordList = rootView.findViewById(id);
      if (passwordList == null) {
        break missingId;
      }

      id = R.id.change_password_button;
      Button changePasswordButton = rootView.findViewById(id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressLayout progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element has another type throws
      // ClassCastException here.
      return new FragmentPasswordBinding((LinearLayout) rootView, toolbarView, passwordList,
          changePasswordButton, progressView);
    }
    // getResourceName converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
