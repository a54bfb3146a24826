/*
 * Gives typed access to the fragment_ib_materials_promo_intro layout: a toolbar, three buttons and
 * a ProgressLayout. inflate creates the views, optionally attaches them to the parent, and passes
 * the root to bind. bind looks up the five children in order. It builds the holder only when every
 * lookup succeeds; otherwise it throws with the first missing id's name.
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
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentIbMaterialsPromoIntroBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final Button logosButton;

  @NonNull
  public final Button bannersButton;

  @NonNull
  public final Button videosButton;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * No checks are done here; only bind ensures every field refers to a view found under the root.
   */
  public FragmentIbMaterialsPromoIntroBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull Button logosButton, @NonNull Button bannersButton, @NonNull Button videosButton, @NonNull ProgressLayout progressLayout) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.logosButton = logosButton;
    this.bannersButton = bannersButton;
    this.videosButton = videosButton;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIbMaterialsPromoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbMaterialsPromoIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_ib_materials_promo_intro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbMaterialsPromoIntroBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the error path with id unchanged since it was last set. If
    // bannersButton is missing, logosButton has been found and videosButton and progressLayout are
    // never searched.
    missingId: {
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.logosButton;
      Button logosButton = rootView.findViewById(id);
      if (logosButton == null) {
        break missingId;
      }
      id = R.id.bannersButton;
      Button bannersButton = rootView.findViewById(id);
      if (bannersButton == null) {
        break missingId;
      }
      id = R.id.videosButton;
      Button videosButton = rootView.findViewById(id);
      if (videosButton == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      // The result is cast to ProgressLayout on assignment, so a different view type under this id
      // throws ClassCastException rather than the missing-view exception.
      ProgressLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }
      // The three Button arguments follow the constructor order: logos, banners, videos. A swap
      // would still compile.
      return new FragmentIbMaterialsPromoIntroBinding((LinearLayout) rootView, toolbarView, logosButton, bannersButton, videosButton, progressLayout);
    }
    // The message uses the resource name of the id that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
