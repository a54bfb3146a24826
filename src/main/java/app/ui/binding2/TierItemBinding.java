/*
 * Binds the item_ib_tier layout: a FrameLayout root and fourteen child views. These are a card,
 * three LinearLayouts (content, clickArea, expandedLayout), two ImageViews, seven TextViews and a
 * Button. inflate creates the tree and hands its root to bind. bind resolves the fourteen ids in
 * order with View.findViewById and returns a binding only if every one is found; otherwise it
 * throws with the first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds fifteen final view references, the root plus fourteen children. Instances come from bind
 * or from the public constructor.
 */
public final class TierItemBinding {
  /**
   * The bound view itself, cast in bind, not a looked-up child.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final ImageView tierImage;

  @NonNull
  public final TextView tierLabel;

  @NonNull
  public final TextView tierPrize;

  @NonNull
  public final TextView tierVolume;

  /**
   * Typed as ImageView, so the layout's view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final TextView ibCurrentTierLotsText;

  @NonNull
  public final TextView ibCurrentTierLevelText;

  @NonNull
  public final TextView ibUnlockNextTierText;

  @NonNull
  public final TextView ibRedeemRewardLabel;

  /**
   * Typed as android.widget.Button, so a MaterialButton under this id also passes, since it
   * extends Button.
   */
  @NonNull
  public final Button getPrizeButton;

  /**
   * Takes fifteen arguments in the same order bind passes them, and checks nothing.
   */
  public TierItemBinding(@NonNull FrameLayout root, @NonNull MaterialCardView card, @NonNull LinearLayout content, @NonNull LinearLayout clickArea, @NonNull ImageView tierImage, @NonNull TextView tierLabel, @NonNull TextView tierPrize, @NonNull TextView tierVolume, @NonNull ImageView arrowButton, @NonNull LinearLayout expandedLayout, @NonNull TextView ibCurrentTierLotsText, @NonNull TextView ibCurrentTierLevelText, @NonNull TextView ibUnlockNextTierText, @NonNull TextView ibRedeemRewardLabel, @NonNull Button getPrizeButton) {
    this.root = root;
    this.card = card;
    this.content = content;
    this.clickArea = clickArea;
    this.tierImage = tierImage;
    this.tierLabel = tierLabel;
    this.tierPrize = tierPrize;
    this.tierVolume = tierVolume;
    this.arrowButton = arrowButton;
    this.expandedLayout = expandedLayout;
    this.ibCurrentTierLotsText = ibCurrentTierLotsText;
    this.ibCurrentTierLevelText = ibCurrentTierLevelText;
    this.ibUnlockNextTierText = ibUnlockNextTierText;
    this.ibRedeemRewardLabel = ibRedeemRewardLabel;
    this.getPrizeButton = getPrizeButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TierItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and its XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TierItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the new root instead of the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.item_ib_tier, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TierItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks the root as well as its descendants, so an id carried by the
      // FrameLayout itself would satisfy a lookup if its type matches.
      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.clickArea;
      LinearLayout clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }
      id = R.id.tierImage;
      ImageView tierImage = rootView.findViewById(id);
      if (tierImage == null) {
        break missingId;
      }
      id = R.id.tierLabel;
      TextView tierLabel = rootView.findViewById(id);
      if (tierLabel == null) {
        break missingId;
      }
      id = R.id.tierPrize;
      TextView tierPrize = rootView.findViewById(id);
      if (tierPrize == null) {
        break missingId;
      }
      id = R.id.tierVolume;
      TextView tierVolume = rootView.findViewById(id);
      if (tierVolume == null) {
        break missingId;
      }
      id = R.id.arrowButton;
      ImageView arrowButton = rootView.findViewById(id);
      if (arrowButton == null) {
        break missingId;
      }
      id = R.id.expandedLayout;
      LinearLayout expandedLayout = rootView.findViewById(id);
      if (expandedLayout == null) {
        break missingId;
      }
      // Lookups keep field order. If only ibCurrentTierLotsText is missing, nine lookups succeed
      // first, id holds its id at the break, and the last four lookups are skipped.
      id = R.id.ibCurrentTierLotsText;
      TextView ibCurrentTierLotsText = rootView.findViewById(id);
      if (ibCurrentTierLotsText == null) {
        break missingId;
      }
      id = R.id.ibCurrentTierLevelText;
      TextView ibCurrentTierLevelText = rootView.findViewById(id);
      if (ibCurrentTierLevelText == null) {
        break missingId;
      }
      id = R.id.ibUnlockNextTierText;
      TextView ibUnlockNextTierText = rootView.findViewById(id);
      if (ibUnlockNextTierText == null) {
        break missingId;
      }
      id = R.id.ibRedeemRewardLabel;
      TextView ibRedeemRewardLabel = rootView.findViewById(id);
      if (ibRedeemRewardLabel == null) {
        break missingId;
      }
      id = R.id.getPrizeButton;
      Button getPrizeButton = rootView.findViewById(id);
      if (getPrizeButton == null) {
        break missingId;
      }
      // Runs only after all fourteen checks pass. Casting throws ClassCastException if the root is
      // not a FrameLayout.
      return new TierItemBinding((FrameLayout) rootView, card, content, clickArea, tierImage, tierLabel, tierPrize, tierVolume, arrowButton, expandedLayout, ibCurrentTierLotsText, ibCurrentTierLevelText, ibUnlockNextTierText, ibRedeemRewardLabel, getPrizeButton);
    }
    // Turns the stored id into its package:type/entry name for the message. An id with no resource
    // entry makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
