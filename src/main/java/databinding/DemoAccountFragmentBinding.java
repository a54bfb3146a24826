/*
 * Holds direct references to the ten views of the fragment_add_demo_account layout under its
 * LinearLayout root. Both inflate overloads end in bind, which finds each view by id in field
 * order and builds the instance only when all ten are found, so every field is non-null after
 * construction. A layout without one of these ids fails in bind with an exception, not later with
 * a null.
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
import com.google.android.material.textfield.TextInputLayout;

public final class DemoAccountFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextInputLayout platformLayout;

  @NonNull
  public final TextInputLayout accountTypeLayout;

  @NonNull
  public final TextInputLayout leverageLayout;

  @NonNull
  public final TextInputLayout currencyLayout;

  @NonNull
  public final TextInputLayout classificationLayout;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * The constructor checks nothing; bind is the path that makes sure the views exist.
   */
  public DemoAccountFragmentBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull TextInputLayout platformLayout, @NonNull TextInputLayout accountTypeLayout, @NonNull TextInputLayout leverageLayout, @NonNull TextInputLayout currencyLayout, @NonNull TextInputLayout classificationLayout, @NonNull TextView moreInfo, @NonNull AmountEditText amountInput, @NonNull Button button, @NonNull ProgressLayout progressLayout) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.platformLayout = platformLayout;
    this.accountTypeLayout = accountTypeLayout;
    this.leverageLayout = leverageLayout;
    this.currencyLayout = currencyLayout;
    this.classificationLayout = classificationLayout;
    this.moreInfo = moreInfo;
    this.amountInput = amountInput;
    this.button = button;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DemoAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout params and leaves the attach
    // to the step below, which runs only when asked for.
    View root = inflater.inflate(R.layout.fragment_add_demo_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoAccountFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed one it still names the view that was
    // missing.
    int id;
    // A null lookup breaks out of this labeled block, which skips construction and every later
    // lookup.
    missingId: {
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.platformLayout;
      // Each lookup is assigned to its declared type, so a view of another class under the id
      // throws ClassCastException here instead of being reported as missing.
      TextInputLayout platformLayout = rootView.findViewById(id);
      if (platformLayout == null) {
        break missingId;
      }
      id = R.id.accountTypeLayout;
      TextInputLayout accountTypeLayout = rootView.findViewById(id);
      if (accountTypeLayout == null) {
        break missingId;
      }
      id = R.id.leverageLayout;
      TextInputLayout leverageLayout = rootView.findViewById(id);
      if (leverageLayout == null) {
        break missingId;
      }
      id = R.id.currencyLayout;
      TextInputLayout currencyLayout = rootView.findViewById(id);
      if (currencyLayout == null) {
        break missingId;
      }
      id = R.id.classificationLayout;
      TextInputLayout classificationLayout = rootView.findViewById(id);
      if (classificationLayout == null) {
        break missingId;
      }
      id = R.id.moreInfo;
      TextView moreInfo = rootView.findViewById(id);
      if (moreInfo == null) {
        break missingId;
      }
      id = R.id.amountInput;
      AmountEditText amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      ProgressLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new DemoAccountFragmentBinding((LinearLayout) rootView, toolbarView, platformLayout, accountTypeLayout, leverageLayout, currencyLayout, classificationLayout, moreInfo, amountInput, button, progressLayout);
    }
    // Example: if classificationLayout is absent, the five earlier lookups succeed, id holds
    // R.id.classificationLayout, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
