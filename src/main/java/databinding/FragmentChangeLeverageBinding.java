/*
 * Binds the fragment_change_leverage layout to a holder with one text view, three action buttons
 * and a ProgressLayout. Both inflate overloads create the view tree and end in bind. bind looks up
 * the five children in declaration order. Any miss aborts with the missing id's resource name, and
 * a non-LinearLayout root fails at the cast.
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
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;

public final class FragmentChangeLeverageBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView gotItLeverage;

  @NonNull
  public final Button gotItAction;

  @NonNull
  public final Button closeAction;

  @NonNull
  public final Button retryAction;

  @NonNull
  public final ProgressLayout leverageProgress;

  /**
   * Takes the views as given with no checks; only instances made by bind are known to hold real
   * children of one tree.
   */
  public FragmentChangeLeverageBinding(@NonNull LinearLayout root, @NonNull TextView gotItLeverage, @NonNull Button gotItAction, @NonNull Button closeAction, @NonNull Button retryAction, @NonNull ProgressLayout leverageProgress) {
    this.root = root;
    this.gotItLeverage = gotItLeverage;
    this.gotItAction = gotItAction;
    this.closeAction = closeAction;
    this.retryAction = retryAction;
    this.leverageProgress = leverageProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChangeLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLeverageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_change_leverage, parent, false);
    if (attachToParent) {
      // Only reached when the caller asked for attaching; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLeverageBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id is the id whose lookup returned null. For example, if retryAction is
    // absent, gotItLeverage, gotItAction and closeAction were found, and leverageProgress is never
    // searched.
    missingId: {
      id = R.id.gotItLeverage;
      TextView gotItLeverage = rootView.findViewById(id);
      if (gotItLeverage == null) {
        break missingId;
      }
      id = R.id.gotItAction;
      Button gotItAction = rootView.findViewById(id);
      if (gotItAction == null) {
        break missingId;
      }
      id = R.id.closeAction;
      Button closeAction = rootView.findViewById(id);
      if (closeAction == null) {
        break missingId;
      }
      id = R.id.retryAction;
      Button retryAction = rootView.findViewById(id);
      if (retryAction == null) {
        break missingId;
      }
      id = R.id.leverageProgress;
      // ProgressLayout is resolved like any View, and the assignment casts the match, so a
      // different widget carrying this id would throw ClassCastException.
      ProgressLayout leverageProgress = rootView.findViewById(id);
      if (leverageProgress == null) {
        break missingId;
      }
      // Three Button arguments sit side by side, so their order must match the constructor or
      // actions get swapped silently.
      return new FragmentChangeLeverageBinding((LinearLayout) rootView, gotItLeverage, gotItAction, closeAction, retryAction, leverageProgress);
    }
    // Resources.getResourceName gives package:id/entry text; an id the resources do not know would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
