/*
 * Binds the fragment_ib_materials_documents layout to a holder for its toolbar, an inner content
 * container and a RecyclerView. inflate builds the tree, attaches it only on request, and calls
 * bind. bind finds the three children in order and fails at the first one missing. The outer root
 * is cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentIbMaterialsDocumentsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  /**
   * An inner LinearLayout found by id, distinct from root, which is the layout's top view.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView elements;

  /**
   * Stores its arguments unchecked; bind is what guarantees the views were found in one tree.
   */
  public FragmentIbMaterialsDocumentsBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull LinearLayout contentView, @NonNull RecyclerView elements) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.contentView = contentView;
    this.elements = elements;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIbMaterialsDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbMaterialsDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind casts; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.fragment_ib_materials_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbMaterialsDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the missing id out. If elements is
    // absent, the message names elements.
    missingId: {
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.elements;
      RecyclerView elements = rootView.findViewById(id);
      if (elements == null) {
        break missingId;
      }
      // root and contentView are both LinearLayouts but come from different sources: the cast root
      // and the id lookup.
      return new FragmentIbMaterialsDocumentsBinding((LinearLayout) rootView, toolbarView, contentView, elements);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
