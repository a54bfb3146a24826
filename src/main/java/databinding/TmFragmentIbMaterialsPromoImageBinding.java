/*
 * Binds the promo materials image screen: a toolbar, a swipe-refresh container, a title, two
 * recycler views, four dropdown fields each paired with a TextInputLayout, and an action button.
 * inflate loads the layout, optionally attaches it, and passes the root to bind. bind looks up all
 * fourteen children in field order inside a labeled block and throws a NullPointerException naming
 * the first missing id. The constructor is public, so the holder can also be built from views
 * obtained elsewhere, skipping every check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class TmFragmentIbMaterialsPromoImageBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  /**
   * Declared as SwipeRefreshLayout, so bind accepts only that class under the progressLayout id.
   */
  @NonNull
  public final SwipeRefreshLayout progressLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView promoMaterialsLandingPagesView;

  /**
   * Each dropdown pairs a TextInputLayout with an AutoCompleteTextView, looked up under separate
   * ids, so both views must exist for bind to succeed.
   */
  @NonNull
  public final TextInputLayout promoMaterialsLanguageLayoutView;

  @NonNull
  public final AutoCompleteTextView promoMaterialsLanguageView;

  @NonNull
  public final TextInputLayout promoMaterialsReferralLayoutView;

  @NonNull
  public final AutoCompleteTextView promoMaterialsReferralView;

  @NonNull
  public final TextInputLayout promoMaterialsSizeLayoutView;

  @NonNull
  public final AutoCompleteTextView thirdDropdownField;

  @NonNull
  public final TextInputLayout promoMaterialsTypeLayoutView;

  @NonNull
  public final AutoCompleteTextView fourthDropdownField;

  @NonNull
  public final Button actionButton;

  /**
   * No checks run here. Four TextInputLayout and four AutoCompleteTextView parameters share types,
   * so swapping two of the same type compiles without error and mixes up the fields.
   */
  public TmFragmentIbMaterialsPromoImageBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull SwipeRefreshLayout progressLayout, @NonNull TextView titleText, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView promoMaterialsLandingPagesView, @NonNull TextInputLayout promoMaterialsLanguageLayoutView, @NonNull AutoCompleteTextView promoMaterialsLanguageView, @NonNull TextInputLayout promoMaterialsReferralLayoutView, @NonNull AutoCompleteTextView promoMaterialsReferralView, @NonNull TextInputLayout promoMaterialsSizeLayoutView, @NonNull AutoCompleteTextView thirdDropdownField, @NonNull TextInputLayout promoMaterialsTypeLayoutView, @NonNull AutoCompleteTextView fourthDropdownField, @NonNull Button actionButton) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.progressLayout = progressLayout;
    this.titleText = titleText;
    this.firstRecyclerView = firstRecyclerView;
    this.promoMaterialsLandingPagesView = promoMaterialsLandingPagesView;
    this.promoMaterialsLanguageLayoutView = promoMaterialsLanguageLayoutView;
    this.promoMaterialsLanguageView = promoMaterialsLanguageView;
    this.promoMaterialsReferralLayoutView = promoMaterialsReferralLayoutView;
    this.promoMaterialsReferralView = promoMaterialsReferralView;
    this.promoMaterialsSizeLayoutView = promoMaterialsSizeLayoutView;
    this.thirdDropdownField = thirdDropdownField;
    this.promoMaterialsTypeLayoutView = promoMaterialsTypeLayoutView;
    this.fourthDropdownField = fourthDropdownField;
    this.actionButton = actionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TmFragmentIbMaterialsPromoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmFragmentIbMaterialsPromoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by the addView below.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.tm_fragment_ib_materials_promo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmFragmentIbMaterialsPromoImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves id holding the view that was just
      // missing.
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      // findViewById casts on assignment, so a non-SwipeRefreshLayout under this id throws
      // ClassCastException instead of reaching the null check.
      SwipeRefreshLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = rootView.findViewById(id);
      if (firstRecyclerView == null) {
        break missingId;
      }
      id = R.id.promoMaterialsLandingPagesView;
      RecyclerView promoMaterialsLandingPagesView = rootView.findViewById(id);
      if (promoMaterialsLandingPagesView == null) {
        break missingId;
      }
      // From here on the lookups alternate between a TextInputLayout and its AutoCompleteTextView,
      // in the same order as the fields.
      id = R.id.promoMaterialsLanguageLayoutView;
      TextInputLayout promoMaterialsLanguageLayoutView = rootView.findViewById(id);
      if (promoMaterialsLanguageLayoutView == null) {
        break missingId;
      }
      id = R.id.promoMaterialsLanguageView;
      AutoCompleteTextView promoMaterialsLanguageView = rootView.findViewById(id);
      if (promoMaterialsLanguageView == null) {
        break missingId;
      }
      id = R.id.promoMaterialsReferralLayoutView;
      TextInputLayout promoMaterialsReferralLayoutView = rootView.findViewById(id);
      if (promoMaterialsReferralLayoutView == null) {
        break missingId;
      }
      id = R.id.promoMaterialsReferralView;
      AutoCompleteTextView promoMaterialsReferralView = rootView.findViewById(id);
      if (promoMaterialsReferralView == null) {
        break missingId;
      }
      id = R.id.promoMaterialsSizeLayoutView;
      TextInputLayout promoMaterialsSizeLayoutView = rootView.findViewById(id);
      if (promoMaterialsSizeLayoutView == null) {
        break missingId;
      }
      id = R.id.thirdDropdownField;
      AutoCompleteTextView thirdDropdownField = rootView.findViewById(id);
      if (thirdDropdownField == null) {
        break missingId;
      }
      id = R.id.promoMaterialsTypeLayoutView;
      TextInputLayout promoMaterialsTypeLayoutView = rootView.findViewById(id);
      if (promoMaterialsTypeLayoutView == null) {
        break missingId;
      }
      id = R.id.fourthDropdownField;
      AutoCompleteTextView fourthDropdownField = rootView.findViewById(id);
      if (fourthDropdownField == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // The inflated root must be a LinearLayout for this cast. The argument order mirrors the
      // constructor's parameter list exactly.
      return new TmFragmentIbMaterialsPromoImageBinding((LinearLayout) rootView, toolbarView, progressLayout, titleText, firstRecyclerView, promoMaterialsLandingPagesView, promoMaterialsLanguageLayoutView, promoMaterialsLanguageView, promoMaterialsReferralLayoutView, promoMaterialsReferralView, promoMaterialsSizeLayoutView, thirdDropdownField, promoMaterialsTypeLayoutView, fourthDropdownField, actionButton);
    }
    // Reached only through a break, since a full pass returns inside the block. getResourceName
    // turns the recorded id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
