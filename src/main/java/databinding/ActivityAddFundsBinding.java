/*
 * Holds direct references to the views of the fragment_add_funds layout under its LinearLayout
 * root. Both inflate overloads end in bind, which looks each view up by id and builds the instance
 * only when every one is found, so every field is non-null once it exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.payment.AmountEditText;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAddFundsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final AmountEditText amountField;

  @NonNull
  public final Button addFundsBtn;

  @NonNull
  public final ProgressLayout viewWithProgress;

  public ActivityAddFundsBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull TextView balanceValue, @NonNull AmountEditText amountField, @NonNull Button addFundsBtn, @NonNull ProgressLayout viewWithProgress) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.balanceValue = balanceValue;
    this.amountField = amountField;
    this.addFundsBtn = addFundsBtn;
    this.viewWithProgress = viewWithProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached view with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching the view; the
    // attach happens below, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_add_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundsBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so when a lookup fails the labeled break leaves the block
    // with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.balanceValue;
      TextView balanceValue = rootView.findViewById(id);
      if (balanceValue == null) {
        break missingId;
      }
      id = R.id.amountField;
      AmountEditText amountField = rootView.findViewById(id);
      if (amountField == null) {
        break missingId;
      }
      id = R.id.addFundsBtn;
      Button addFundsBtn = rootView.findViewById(id);
      if (addFundsBtn == null) {
        break missingId;
      }
      id = R.id.viewWithProgress;
      ProgressLayout viewWithProgress = rootView.findViewById(id);
      if (viewWithProgress == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddFundsBinding((LinearLayout) rootView, toolbarView, balanceValue, amountField, addFundsBtn, viewWithProgress);
    }
    // For example, with no amountField in the layout, the three lookups before it succeed and the
    // message ends with the full resource name of R.id.amountField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
