/*
 * Holds typed references to the views of the contest result row layout. inflate builds the layout
 * and hands it to bind, which looks up each child text view by id and throws, naming the id, when
 * one is absent. The root view itself serves as both root and itemLayout.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bravenor.R;

public final class ItemIbContestResultBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView clientsValue;

  @NonNull
  public final TextView ibCodeValue;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView rankingValue;

  public ItemIbContestResultBinding(@NonNull ConstraintLayout root, @NonNull TextView clientsValue, @NonNull TextView ibCodeValue, @NonNull ConstraintLayout itemLayout, @NonNull TextView pointsValue, @NonNull TextView rankingValue) {
    this.root = root;
    this.clientsValue = clientsValue;
    this.ibCodeValue = ibCodeValue;
    this.itemLayout = itemLayout;
    this.pointsValue = pointsValue;
    this.rankingValue = rankingValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIbContestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIbContestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attaching is asked for, so parent only supplies layout
    // params and the add happens below.
    View root = inflater.inflate(R.layout.item_ib_contest_result, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIbContestResultBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.clientsValue;
      TextView clientsValue = rootView.findViewById(id);
      if (clientsValue == null) {
        break missingId;
      }
      id = R.id.ibCodeValue;
      TextView ibCodeValue = rootView.findViewById(id);
      if (ibCodeValue == null) {
        break missingId;
      }
      // itemLayout is the root view cast, not a lookup, so it is never the id reported as missing.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;
      id = R.id.pointsValue;
      TextView pointsValue = rootView.findViewById(id);
      if (pointsValue == null) {
        break missingId;
      }
      id = R.id.rankingValue;
      TextView rankingValue = rootView.findViewById(id);
      if (rankingValue == null) {
        break missingId;
      }
      return new ItemIbContestResultBinding((ConstraintLayout) rootView, clientsValue, ibCodeValue, itemLayout, pointsValue, rankingValue);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
