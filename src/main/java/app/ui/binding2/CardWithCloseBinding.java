/*
 * Binds a MaterialCardView whose children include two nested sections, a title text and a close
 * button. bind finds each required child by numeric id in turn. For the two section containers it
 * delegates to CardContentBinding.bind and DetailsSectionBinding.bind, so their own children are
 * checked as well. The first failure throws with the missing id's resource name. There is no
 * inflate method, so the card view must already exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

public final class CardWithCloseBinding {
  @NonNull
  public final CardContentBinding content;

  @NonNull
  public final TextView title;

  @NonNull
  public final DetailsSectionBinding footer;

  @NonNull
  public final ImageButton closeButton;

  public CardWithCloseBinding(@NonNull CardContentBinding content, @NonNull TextView title,
      @NonNull DetailsSectionBinding footer, @NonNull ImageButton closeButton) {
    this.content = content;
    this.title = title;
    this.footer = footer;
    this.closeButton = closeButton;
  }

  @NonNull
  public static CardWithCloseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = 2131296403;
      View content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Binding the nested section here means its lookups run, and any failure surfaces, before
      // the card's later children are checked.
      CardContentBinding contentBinding = CardContentBinding.bind(content);

      // The root is cast before the remaining lookups, so a root that is not a MaterialCardView
      // fails with ClassCastException even when every child is present.
      MaterialCardView rootView2 = (MaterialCardView) rootView;

      id = 2131296591;
      Guideline mid = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = 2131296921;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296922;
      ConstraintLayout titleContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = 2131297010;
      View topSection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      // The section found at this id is stored as the footer field.
      DetailsSectionBinding footerBinding = DetailsSectionBinding.bind(topSection);

      id = 2131298031;
      ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new CardWithCloseBinding(contentBinding, title, footerBinding, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
