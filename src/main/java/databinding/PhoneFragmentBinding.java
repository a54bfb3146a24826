/*
 * Inflates the phone numbers layout and binds its four required children by that layout's
 * snake_case ids. The labeled block records in id where the lookup stopped. The holder is
 * immutable and built only by bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Phone numbers screen: toolbar, progress, the list and the add button.
 */
public final class PhoneFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button addPhone;

  private PhoneFragmentBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull Button addPhone) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.progress = progress;
    this.list = list;
    this.addPhone = addPhone;
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only the root's layout params, and the addView below does the attaching.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static PhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id pointing at the view that was
      // just not found.
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.add_phone;
      Button addPhone = rootView.findViewById(id);
      if (addPhone == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new PhoneFragmentBinding((LinearLayout) rootView, toolbarView, progress, list, addPhone);
    }
    // Reached only through a break, since a full pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
