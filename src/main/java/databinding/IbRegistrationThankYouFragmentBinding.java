/*
 * Holds typed references to the thank-you layout's root and its two required children, the program
 * view and the account overview button. inflate builds the view tree and passes it to bind, which
 * looks up each child by id and throws a NullPointerException naming the first one missing. The
 * constructor is public, so callers can also supply the views directly without those checks.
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
import com.bravenor.ui.view.IbProgramView;

public final class IbRegistrationThankYouFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IbProgramView programLayout;

  @NonNull
  public final Button btnAccountOverview;

  public IbRegistrationThankYouFragmentBinding(@NonNull LinearLayout root, @NonNull IbProgramView programLayout, @NonNull Button btnAccountOverview) {
    this.root = root;
    this.programLayout = programLayout;
    this.btnAccountOverview = btnAccountOverview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IbRegistrationThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbRegistrationThankYouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and the addView below does the
    // attaching. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_ib_registration_thank_you_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbRegistrationThankYouFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // not found. Only a break reaches the throw after the block.
    missingId: {
      id = R.id.programLayout;
      IbProgramView programLayout = rootView.findViewById(id);
      if (programLayout == null) {
        break missingId;
      }
      id = R.id.btnAccountOverview;
      Button btnAccountOverview = rootView.findViewById(id);
      if (btnAccountOverview == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new IbRegistrationThankYouFragmentBinding((LinearLayout) rootView, programLayout, btnAccountOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
