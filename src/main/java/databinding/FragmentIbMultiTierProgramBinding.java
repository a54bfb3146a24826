/*
 * Wraps the fragment_ib_multi_tier_program layout, exposing its toolbar and a continue button.
 * inflate builds the tree, attaches it only when asked, and hands it to bind. bind checks for the
 * two children in order and throws, naming the absent one, if either lookup fails.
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

public final class FragmentIbMultiTierProgramBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final Button continueButton;

  /**
   * Stores its arguments without checks; instances made by bind are the ones known to hold found
   * views.
   */
  public FragmentIbMultiTierProgramBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull Button continueButton) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIbMultiTierProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbMultiTierProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_ib_multi_tier_program, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbMultiTierProgramBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar is missing, the break leaves id at R.id.toolbarView and the button is never
    // searched.
    missingId: {
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentIbMultiTierProgramBinding((LinearLayout) rootView, toolbarView, continueButton);
    }
    // getResourceName turns the failed id into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
