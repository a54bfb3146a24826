/*
 * Binds the promo link layout: a scroll view, a share row with a copy button, the referral URL
 * text and the promo HTML text. inflate adds the root to parent only on request, then delegates to
 * bind, which looks each child up in turn. Unlike bindings with a private constructor, this one
 * can also be built directly from views a caller already holds, skipping bind's checks.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.bravenor.R;

public final class IbMaterialsPromoLinkBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shareLinkView;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView referralUrlText;

  @NonNull
  public final TextView promoHtmlText;

  /**
   * Public, so a binding built here skips the id checks in bind.
   */
  public IbMaterialsPromoLinkBinding(@NonNull LinearLayout root, @NonNull NestedScrollView scrollView, @NonNull LinearLayout shareLinkView, @NonNull Button copyButton, @NonNull TextView referralUrlText, @NonNull TextView promoHtmlText) {
    this.root = root;
    this.scrollView = scrollView;
    this.shareLinkView = shareLinkView;
    this.copyButton = copyButton;
    this.referralUrlText = referralUrlText;
    this.promoHtmlText = promoHtmlText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IbMaterialsPromoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbMaterialsPromoLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ib_materials_promo_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbMaterialsPromoLinkBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id of the failed lookup survives the break.
    int id;
    // Each miss breaks out of the labeled block; success returns from inside it, so the code after
    // the block runs only for a missing view.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.shareLinkView;
      LinearLayout shareLinkView = rootView.findViewById(id);
      if (shareLinkView == null) {
        break missingId;
      }
      id = R.id.copyButton;
      Button copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }
      id = R.id.referralUrlText;
      TextView referralUrlText = rootView.findViewById(id);
      if (referralUrlText == null) {
        break missingId;
      }
      id = R.id.promoHtmlText;
      TextView promoHtmlText = rootView.findViewById(id);
      if (promoHtmlText == null) {
        break missingId;
      }
      return new IbMaterialsPromoLinkBinding((LinearLayout) rootView, scrollView, shareLinkView, copyButton, referralUrlText, promoHtmlText);
    }
    // If copyButton is absent, id still holds R.id.copyButton at the break, and that name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
