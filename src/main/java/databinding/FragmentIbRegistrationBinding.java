/*
 * Binds the fragment_ib_registration layout to a holder with a toolbar, a text input container,
 * three buttons, two link text views, an auto-complete field and a ProgressLayout. Either inflate
 * overload creates the tree and ends in bind. bind resolves the nine children one by one in
 * declaration order and stops at the first id not found. It throws a NullPointerException naming
 * that id, and it casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentIbRegistrationBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextInputLayout ibProgramSelectLayoutView;

  @NonNull
  public final Button findOutMoreButton;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView termsAndConditionsLink;

  @NonNull
  public final TextView multiTierInfoLink;

  @NonNull
  public final Button applyNowButton;

  @NonNull
  public final AutoCompleteTextView autoCompleteField;

  @NonNull
  public final ProgressLayout loadingView;

  /**
   * Public and unchecked: it keeps whatever views it is passed, so only bind guarantees they all
   * belong to the inflated layout.
   */
  public FragmentIbRegistrationBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull TextInputLayout ibProgramSelectLayoutView, @NonNull Button findOutMoreButton, @NonNull Button learnMoreButton, @NonNull TextView termsAndConditionsLink, @NonNull TextView multiTierInfoLink, @NonNull Button applyNowButton, @NonNull AutoCompleteTextView autoCompleteField, @NonNull ProgressLayout loadingView) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.ibProgramSelectLayoutView = ibProgramSelectLayoutView;
    this.findOutMoreButton = findOutMoreButton;
    this.learnMoreButton = learnMoreButton;
    this.termsAndConditionsLink = termsAndConditionsLink;
    this.multiTierInfoLink = multiTierInfoLink;
    this.applyNowButton = applyNowButton;
    this.autoCompleteField = autoCompleteField;
    this.loadingView = loadingView;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast; this is the view a fragment would return as its
    // content.
    return root;
  }

  @NonNull
  public static FragmentIbRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent; attaching is left to the
    // lines below.
    View root = inflater.inflate(R.layout.fragment_ib_registration, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and read only after a break, so the error path always names the
    // lookup that returned null.
    missingId: {
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The assignment casts to TextInputLayout, so a view of another class under this id throws
      // ClassCastException, not the missing-view exception.
      id = R.id.ibProgramSelectLayoutView;
      TextInputLayout ibProgramSelectLayoutView = rootView.findViewById(id);
      if (ibProgramSelectLayoutView == null) {
        break missingId;
      }
      id = R.id.findOutMoreButton;
      Button findOutMoreButton = rootView.findViewById(id);
      if (findOutMoreButton == null) {
        break missingId;
      }
      id = R.id.learnMoreButton;
      Button learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }
      id = R.id.termsAndConditionsLink;
      TextView termsAndConditionsLink = rootView.findViewById(id);
      if (termsAndConditionsLink == null) {
        break missingId;
      }
      id = R.id.multiTierInfoLink;
      TextView multiTierInfoLink = rootView.findViewById(id);
      if (multiTierInfoLink == null) {
        break missingId;
      }
      id = R.id.applyNowButton;
      Button applyNowButton = rootView.findViewById(id);
      if (applyNowButton == null) {
        break missingId;
      }
      // Looked up directly from the root by its own id, independently of the input layout found
      // earlier. If only this field is missing, the seven lookups before it succeed and
      // loadingView is never searched.
      id = R.id.autoCompleteField;
      AutoCompleteTextView autoCompleteField = rootView.findViewById(id);
      if (autoCompleteField == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Argument order must match the constructor. There are three Buttons and two plain
      // TextViews, so a swap between two of the same type compiles but binds the wrong view.
      return new FragmentIbRegistrationBinding((LinearLayout) rootView, toolbarView, ibProgramSelectLayoutView, findOutMoreButton, learnMoreButton, termsAndConditionsLink, multiTierInfoLink, applyNowButton, autoCompleteField, loadingView);
    }
    // An id the resources do not define would make getResourceName throw
    // Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see every missing child as a NullPointerException whose message ends in
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
