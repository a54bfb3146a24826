/*
 * Binds the views of the recovery_codes_fragment layout into final fields. inflate builds the
 * tree, adds it to the parent only on request and then calls bind, which looks up seven children
 * by id in a fixed order. The private constructor is reached only after all of them are found. The
 * first absent id stops the lookups and is reported in a NullPointerException.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Recovery codes screen: toolbar, the explanation, the list of codes, the three buttons and the
 * progress overlay.
 */
public final class FragmentRecoveryCodesBinding {
  /**
   * The root is a CoordinatorLayout; bind casts the root view to it, so the layout's top element
   * must have that type.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView firstParagraphTextView;

  /**
   * Only the container itself is bound; its children are not looked up here, so whatever it holds
   * is reached through this LinearLayout.
   */
  @NonNull
  public final LinearLayout recoveryCodesContainer;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button copyToClipboardButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Private, so instances exist only through bind, with all seven views already found.
   */
  private FragmentRecoveryCodesBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialToolbar toolbarView, @NonNull TextView firstParagraphTextView,
      @NonNull LinearLayout recoveryCodesContainer, @NonNull Button saveButton,
      @NonNull Button copyToClipboardButton, @NonNull Button dismissButton,
      @NonNull ProgressLayout progressLayout) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.firstParagraphTextView = firstParagraphTextView;
    this.recoveryCodesContainer = recoveryCodesContainer;
    this.saveButton = saveButton;
    this.copyToClipboardButton = copyToClipboardButton;
    this.dismissButton = dismissButton;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static FragmentRecoveryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name; inflating with attachToRoot false lets
    // parent supply layout params without adding the root.
    View root = inflater.inflate(R.layout.recovery_codes_fragment, parent, false);
    // Requires a non-null parent when true; the view is added before bind, so a missing child
    // still throws after the root is in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentRecoveryCodesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup; e.g. if save_button is absent, id is
    // R.id.save_button, and copy_to_clipboard_button, dismiss_button and progress_layout are never
    // searched.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.first_paragraph_text_view;
      TextView firstParagraphTextView = rootView.findViewById(id);
      if (firstParagraphTextView == null) {
        break missingId;
      }

      id = R.id.recovery_codes_container;
      LinearLayout recoveryCodesContainer = rootView.findViewById(id);
      if (recoveryCodesContainer == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.copy_to_clipboard_button;
      Button copyToClipboardButton = rootView.findViewById(id);
      if (copyToClipboardButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; reached only when all seven lookups returned a view.
      return new FragmentRecoveryCodesBinding((CoordinatorLayout) rootView, toolbarView,
          firstParagraphTextView, recoveryCodesContainer, saveButton, copyToClipboardButton,
          dismissButton, progressLayout);
    }
    // Converts the id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
