/*
 * Binds a menu layout made of a toolbar, four buttons and a progress layout on a ConstraintLayout
 * root. The inflate overloads reduce to one that inflates, attaches when asked and then calls
 * bind. bind checks nine children in order and only then casts the root, so a missing child is
 * reported before any cast failure. getRoot hands back the ConstraintLayout held in root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Keeps the progress overlay, root, toolbar and the four menu buttons. The three other constraint groups are
 * accepted but dropped.
 */
public final class FragmentTelraniaMenuBinding {
  /**
   * Holds the view bind finds at R.id.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final Button btnMySubmittedForm;

  @NonNull
  public final Button btnInitiate;

  @NonNull
  public final Button btnResubmit;

  @NonNull
  public final Button btnRetackBenForm;

  @NonNull
  public final ProgressLayout progress;

  /**
   * The same object bind received as rootView, set by the constructor, so getRoot never depends on
   * a later assignment.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Arguments come in bind's lookup order, with the root inserted fourth.
   */
  public FragmentTelraniaMenuBinding(@NonNull ConstraintLayout rightGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressLayout progress,
      @NonNull ConstraintLayout root, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout titleGroup, @NonNull Button btnMySubmittedForm,
      @NonNull Button btnInitiate, @NonNull Button btnResubmit, @NonNull Button btnRetackBenForm) {
    this.toolbarView = toolbar;
    this.btnMySubmittedForm = btnMySubmittedForm;
    this.btnInitiate = btnInitiate;
    this.btnResubmit = btnResubmit;
    this.btnRetackBenForm = btnRetackBenForm;
    this.progress = progress;
    this.root = root;
  }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTelraniaMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates on its own: no parent for layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static FragmentTelraniaMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must be non-null; the root is appended after parent's
        // existing children.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static FragmentTelraniaMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent with attachToRoot false turns the root's layout attributes into params
        // for parent without adding it yet.
        View root = inflater.inflate(R.layout.fragment_telrania_menu, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding happens after attaching, so a lookup failure leaves the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static FragmentTelraniaMenuBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, and each null check breaks out with it still set; if
        // btnInitiate is missing, id is R.id.btnInitiate when the block ends.
        int id;
        missingId: {
            id = R.id.rightGroup;
            // findChildViewById looks only at descendants of rootView, not at rootView itself.
            ConstraintLayout rightGroup = ViewBindings.findChildViewById(rootView, id);
            if (rightGroup == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.titleGroup;
            ConstraintLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
            if (titleGroup == null) {
                break missingId;
            }
            id = R.id.btnMySubmittedForm;
            Button btnMySubmittedForm = ViewBindings.findChildViewById(rootView, id);
            if (btnMySubmittedForm == null) {
                break missingId;
            }
            id = R.id.btnInitiate;
            Button btnInitiate = ViewBindings.findChildViewById(rootView, id);
            if (btnInitiate == null) {
                break missingId;
            }
            id = R.id.btnResubmit;
            Button btnResubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnResubmit == null) {
                break missingId;
            }
            id = R.id.btnRetackBenForm;
            Button btnRetackBenForm = ViewBindings.findChildViewById(rootView, id);
            if (btnRetackBenForm == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentTelraniaMenuBinding(rightGroup, contentLayout, progress, (ConstraintLayout) rootView, toolbar, titleGroup,
                    btnMySubmittedForm, btnInitiate, btnResubmit, btnRetackBenForm);
        }
        // The resource name has package:type/entry form, so the message identifies the view by
        // name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
