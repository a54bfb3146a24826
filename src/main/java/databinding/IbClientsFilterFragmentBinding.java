/*
 * Binds the views of the ib_clients_filter_fragment layout into twenty final fields, so callers
 * read typed references instead of searching the tree. inflate builds the tree and optionally adds
 * it to a parent. It then calls bind, which looks up nineteen children by id in a fixed order and
 * passes them, with the root, to the constructor. bind returns only when every lookup succeeded;
 * the first missing id stops the search and is reported in a NullPointerException.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is final and its fields are set only in the constructor, so a binding's view
 * references never change after creation.
 */
public final class IbClientsFilterFragmentBinding {
  /**
   * The inflated view itself; bind casts the root view to LinearLayout, so the layout must use one
   * as its top element.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView resetAllView;

  @NonNull
  public final Button submitButton;

  /**
   * A single Chip, unlike the chip groups below; it is found by its own id, and bind does not
   * check it against any group.
   */
  @NonNull
  public final Chip clientLoginChip;

  /**
   * Only the groups are bound, not their individual chips, so any chip inside a group is reached
   * through its ChipGroup.
   */
  @NonNull
  public final ChipGroup volumeChipGroup;

  @NonNull
  public final ChipGroup commissionChipGroup;

  @NonNull
  public final ChipGroup accountTypeChipGroup;

  @NonNull
  public final ChipGroup countryChipGroup;

  @NonNull
  public final ChipGroup currencyChipGroup;

  @NonNull
  public final LinearLayout customVolumeLayout;

  @NonNull
  public final LinearLayout customCommissionLayout;

  /**
   * The four TextInputLayout fields and the four TextInputEditText fields are each found by their
   * own id; bind does not check which layout holds which field.
   */
  @NonNull
  public final TextInputLayout minVolumeLayout;

  @NonNull
  public final TextInputLayout maxVolumeLayout;

  @NonNull
  public final TextInputLayout minCommissionLayout;

  @NonNull
  public final TextInputLayout maxCommissionLayout;

  @NonNull
  public final TextInputEditText minVolumeView;

  @NonNull
  public final TextInputEditText maxVolumeView;

  @NonNull
  public final TextInputEditText minCommissionView;

  @NonNull
  public final TextInputEditText maxCommissionView;

  /**
   * Public, so a caller can build a binding from any views without the checks bind performs; bind
   * is the path that guarantees each view exists.
   */
  public IbClientsFilterFragmentBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar, @NonNull TextView resetAllView, @NonNull Button submitButton, @NonNull Chip clientLoginChip, @NonNull ChipGroup volumeChipGroup, @NonNull ChipGroup commissionChipGroup, @NonNull ChipGroup accountTypeChipGroup, @NonNull ChipGroup countryChipGroup, @NonNull ChipGroup currencyChipGroup, @NonNull LinearLayout customVolumeLayout, @NonNull LinearLayout customCommissionLayout, @NonNull TextInputLayout minVolumeLayout, @NonNull TextInputLayout maxVolumeLayout, @NonNull TextInputLayout minCommissionLayout, @NonNull TextInputLayout maxCommissionLayout, @NonNull TextInputEditText minVolumeView, @NonNull TextInputEditText maxVolumeView, @NonNull TextInputEditText minCommissionView, @NonNull TextInputEditText maxCommissionView) {
    this.root = root;
    this.toolbar = toolbar;
    this.resetAllView = resetAllView;
    this.submitButton = submitButton;
    this.clientLoginChip = clientLoginChip;
    this.volumeChipGroup = volumeChipGroup;
    this.commissionChipGroup = commissionChipGroup;
    this.accountTypeChipGroup = accountTypeChipGroup;
    this.countryChipGroup = countryChipGroup;
    this.currencyChipGroup = currencyChipGroup;
    this.customVolumeLayout = customVolumeLayout;
    this.customCommissionLayout = customCommissionLayout;
    this.minVolumeLayout = minVolumeLayout;
    this.maxVolumeLayout = maxVolumeLayout;
    this.minCommissionLayout = minCommissionLayout;
    this.maxCommissionLayout = maxCommissionLayout;
    this.minVolumeView = minVolumeView;
    this.maxVolumeView = maxVolumeView;
    this.minCommissionView = minCommissionView;
    this.maxCommissionView = maxCommissionView;
  }

  /**
   * Returns the same object as the public root field.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static IbClientsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbClientsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params; attaching is done
    // just below.
    View root = inflater.inflate(R.layout.ib_clients_filter_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Collects all nineteen children of a root built from this layout; a tree missing any of the
   * ids, or with a root that is not a LinearLayout, throws instead of returning.
   */
  @NonNull
  public static IbClientsFilterFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    // Every null result breaks out here and skips the return; control reaches the throw below only
    // through such a break.
    missingId: {
      // Each step stores the id before searching; e.g. if the toolbar and resetAllView are found
      // but R.id.submitButton is not, id holds submitButton's id at the break and the sixteen
      // later lookups never run.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.resetAllView;
      TextView resetAllView = rootView.findViewById(id);
      if (resetAllView == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.clientLoginChip;
      // findViewById's result is cast to Chip by this assignment, so a different view type under
      // this id throws ClassCastException instead of reaching the missing-view path.
      Chip clientLoginChip = rootView.findViewById(id);
      if (clientLoginChip == null) {
        break missingId;
      }
      id = R.id.volumeChipGroup;
      ChipGroup volumeChipGroup = rootView.findViewById(id);
      if (volumeChipGroup == null) {
        break missingId;
      }
      id = R.id.commissionChipGroup;
      ChipGroup commissionChipGroup = rootView.findViewById(id);
      if (commissionChipGroup == null) {
        break missingId;
      }
      id = R.id.accountTypeChipGroup;
      ChipGroup accountTypeChipGroup = rootView.findViewById(id);
      if (accountTypeChipGroup == null) {
        break missingId;
      }
      id = R.id.countryChipGroup;
      ChipGroup countryChipGroup = rootView.findViewById(id);
      if (countryChipGroup == null) {
        break missingId;
      }
      id = R.id.currencyChipGroup;
      ChipGroup currencyChipGroup = rootView.findViewById(id);
      if (currencyChipGroup == null) {
        break missingId;
      }
      id = R.id.customVolumeLayout;
      LinearLayout customVolumeLayout = rootView.findViewById(id);
      if (customVolumeLayout == null) {
        break missingId;
      }
      id = R.id.customCommissionLayout;
      LinearLayout customCommissionLayout = rootView.findViewById(id);
      if (customCommissionLayout == null) {
        break missingId;
      }
      id = R.id.minVolumeLayout;
      TextInputLayout minVolumeLayout = rootView.findViewById(id);
      if (minVolumeLayout == null) {
        break missingId;
      }
      id = R.id.maxVolumeLayout;
      TextInputLayout maxVolumeLayout = rootView.findViewById(id);
      if (maxVolumeLayout == null) {
        break missingId;
      }
      id = R.id.minCommissionLayout;
      TextInputLayout minCommissionLayout = rootView.findViewById(id);
      if (minCommissionLayout == null) {
        break missingId;
      }
      id = R.id.maxCommissionLayout;
      TextInputLayout maxCommissionLayout = rootView.findViewById(id);
      if (maxCommissionLayout == null) {
        break missingId;
      }
      id = R.id.minVolumeView;
      TextInputEditText minVolumeView = rootView.findViewById(id);
      if (minVolumeView == null) {
        break missingId;
      }
      id = R.id.maxVolumeView;
      TextInputEditText maxVolumeView = rootView.findViewById(id);
      if (maxVolumeView == null) {
        break missingId;
      }
      id = R.id.minCommissionView;
      TextInputEditText minCommissionView = rootView.findViewById(id);
      if (minCommissionView == null) {
        break missingId;
      }
      id = R.id.maxCommissionView;
      TextInputEditText maxCommissionView = rootView.findViewById(id);
      if (maxCommissionView == null) {
        break missingId;
      }
      // The cast of the root to LinearLayout happens only here, once all nineteen lookups have
      // returned views.
      return new IbClientsFilterFragmentBinding((LinearLayout) rootView, toolbar, resetAllView, submitButton, clientLoginChip, volumeChipGroup, commissionChipGroup, accountTypeChipGroup, countryChipGroup, currencyChipGroup, customVolumeLayout, customCommissionLayout, minVolumeLayout, maxVolumeLayout, minCommissionLayout, maxCommissionLayout, minVolumeView, maxVolumeView, minCommissionView, maxCommissionView);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views end in a NullPointerException, never in a null binding or a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
