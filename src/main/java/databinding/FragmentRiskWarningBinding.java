/*
 * Binds the root and two children of the fragment_risk_warning layout. inflate builds the tree,
 * optionally attaches it and calls bind, which finds both children by id or throws, naming the
 * absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Risk warning screen: toolbar and the warning text.
 */
public final class FragmentRiskWarningBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView text;

  private FragmentRiskWarningBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull TextView text) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.text = text;
  }

  @NonNull
  public static FragmentRiskWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentRiskWarningBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar is found but R.id.text is not, the break leaves id at R.id.text for the
    // message.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after both lookups succeeded.
      return new FragmentRiskWarningBinding((LinearLayout) rootView, toolbarView, text);
    }
    // getResourceName turns the id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
