/*
 * Holds direct references to the views of the fragment_materials_ib_promo layout, so callers read
 * typed fields instead of searching the view tree themselves. The usual path starts with inflate,
 * which builds the tree and optionally adds it to a parent. inflate then calls bind, which looks
 * up fifteen child views by id and hands them, with the root, to the constructor. Every field is
 * final and set once. bind returns only after all lookups succeed; otherwise it throws, naming the
 * first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMaterialsIbPromoBinding {
  /**
   * The inflated view itself rather than a child; bind casts the root view to LinearLayout, so the
   * layout's top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView promoMaterialsLandingPagesView;

  @NonNull
  public final TextInputLayout promoMaterialsLanguageLayoutView;

  @NonNull
  public final AutoCompleteTextView promoMaterialsLanguageView;

  @NonNull
  public final TextInputLayout promoMaterialsReferralLayoutView;

  @NonNull
  public final AutoCompleteTextView promoMaterialsReferralView;

  @NonNull
  public final Button chooseAnotherAccount;

  @NonNull
  public final Button contactController;

  @NonNull
  public final Button referralInfoButton;

  @NonNull
  public final TextView materialsInfoTextView;

  @NonNull
  public final Button shareLinkView;

  @NonNull
  public final TextView webLink;

  @NonNull
  public final TextView shortLink;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the path that checks
   * each view exists before calling this.
   */
  public FragmentMaterialsIbPromoBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull ProgressBar loadingProgress, @NonNull LinearLayout contentLayout, @NonNull RecyclerView promoMaterialsLandingPagesView, @NonNull TextInputLayout promoMaterialsLanguageLayoutView, @NonNull AutoCompleteTextView promoMaterialsLanguageView, @NonNull TextInputLayout promoMaterialsReferralLayoutView, @NonNull AutoCompleteTextView promoMaterialsReferralView, @NonNull Button chooseAnotherAccount, @NonNull Button contactController, @NonNull Button referralInfoButton, @NonNull TextView materialsInfoTextView, @NonNull Button shareLinkView, @NonNull TextView webLink, @NonNull TextView shortLink) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.promoMaterialsLandingPagesView = promoMaterialsLandingPagesView;
    this.promoMaterialsLanguageLayoutView = promoMaterialsLanguageLayoutView;
    this.promoMaterialsLanguageView = promoMaterialsLanguageView;
    this.promoMaterialsReferralLayoutView = promoMaterialsReferralLayoutView;
    this.promoMaterialsReferralView = promoMaterialsReferralView;
    this.chooseAnotherAccount = chooseAnotherAccount;
    this.contactController = contactController;
    this.referralInfoButton = referralInfoButton;
    this.materialsInfoTextView = materialsInfoTextView;
    this.shareLinkView = shareLinkView;
    this.webLink = webLink;
    this.shortLink = shortLink;
  }

  /**
   * Returns the same object as the public root field.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent until something adds it to one.
   */
  @NonNull
  public static FragmentMaterialsIbPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialsIbPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, is only used by the inflater to
    // build layout params for the root, and attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.fragment_materials_ib_promo, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Checks and collects the children of a root built from this layout; on any other tree it throws
   * unless that tree has every id below and a LinearLayout root.
   */
  @NonNull
  public static FragmentMaterialsIbPromoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return inside is reached
    // only when all fifteen views were found.
    missingId: {
      // The id is stored before each lookup, which is what lets the error name the right view;
      // e.g. if toolbarView and loadingProgress are found but contentLayout is not, id holds
      // R.id.contentLayout at the break and the later views are never looked up.
      id = R.id.toolbarView;
      // findViewById searches rootView and its descendants, and its result is cast to the local's
      // type, so a view with this id but of another class throws ClassCastException rather than
      // the missing-view error.
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.promoMaterialsLandingPagesView;
      RecyclerView promoMaterialsLandingPagesView = rootView.findViewById(id);
      if (promoMaterialsLandingPagesView == null) {
        break missingId;
      }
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
      id = R.id.chooseAnotherAccount;
      Button chooseAnotherAccount = rootView.findViewById(id);
      if (chooseAnotherAccount == null) {
        break missingId;
      }
      id = R.id.contactController;
      Button contactController = rootView.findViewById(id);
      if (contactController == null) {
        break missingId;
      }
      id = R.id.referralInfoButton;
      Button referralInfoButton = rootView.findViewById(id);
      if (referralInfoButton == null) {
        break missingId;
      }
      id = R.id.materialsInfoTextView;
      TextView materialsInfoTextView = rootView.findViewById(id);
      if (materialsInfoTextView == null) {
        break missingId;
      }
      id = R.id.shareLinkView;
      Button shareLinkView = rootView.findViewById(id);
      if (shareLinkView == null) {
        break missingId;
      }
      id = R.id.webLink;
      TextView webLink = rootView.findViewById(id);
      if (webLink == null) {
        break missingId;
      }
      id = R.id.shortLink;
      TextView shortLink = rootView.findViewById(id);
      if (shortLink == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only here, after every child was found.
      return new FragmentMaterialsIbPromoBinding((LinearLayout) rootView, toolbarView, loadingProgress, contentLayout, promoMaterialsLandingPagesView, promoMaterialsLanguageLayoutView, promoMaterialsLanguageView, promoMaterialsReferralLayoutView, promoMaterialsReferralView, chooseAnotherAccount, contactController, referralInfoButton, materialsInfoTextView, shareLinkView, webLink, shortLink);
    }
    // Turns the numeric id back into its full resource name, in package:type/entry form, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
