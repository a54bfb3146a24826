/*
 * Wraps the dialog_trusted_device layout in a holder for its checkbox and two buttons. inflate
 * creates the views, attaches them only if asked, and delegates to bind. bind resolves the
 * checkbox, then OK, then Cancel, and gives up at the first miss. A root that is not a
 * LinearLayout fails at the cast.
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
import com.bravenor.ui.view.CustomCheckbox;

/**
 * Trust device sheet: the checkbox and the OK and Cancel buttons.
 */
public final class DialogTrustedDeviceBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomCheckbox checkbox;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final Button cancelBtn;

  /**
   * Private; bind is the only creator, so all four references come from a successful lookup.
   */
  private DialogTrustedDeviceBinding(@NonNull LinearLayout root, @NonNull CustomCheckbox checkbox,
      @NonNull Button okBtn, @NonNull Button cancelBtn) {
    this.root = root;
    this.checkbox = checkbox;
    this.okBtn = okBtn;
    this.cancelBtn = cancelBtn;
  }

  @NonNull
  public static DialogTrustedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching is handled separately so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.dialog_trusted_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static DialogTrustedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the value set just before the failed lookup. If ok_btn is
    // missing, the message names ok_btn and cancel_btn is never searched.
    missingId: {
      id = R.id.checkbox;
      // CustomCheckbox is found like any View; an id that matches a view of another class throws
      // ClassCastException on assignment.
      CustomCheckbox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new DialogTrustedDeviceBinding((LinearLayout) rootView, checkbox, okBtn, cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
