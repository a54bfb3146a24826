/*
 * Holds the sixteen views of the fragment_accounts layout: buttons, info texts and icons, and
 * separate lists for active, inactive, demo and inactive demo accounts. inflate creates the tree,
 * optionally attaches it, and calls bind. bind finds each child by id in a fixed order and builds
 * the holder only when all fifteen lookups succeed. Otherwise it throws, naming the first id not
 * found. Callers reach the views through the public final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;

public final class FragmentAccountsBinding {
  /**
   * Every field is assigned once, in the constructor, and never changes afterwards.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button emptyAccountsButton;

  @NonNull
  public final TextView tradingAccountsInfoTextView;

  @NonNull
  public final ImageView tradingAccountsInfoImageView;

  @NonNull
  public final Button addLiveAccountButton;

  @NonNull
  public final RecyclerView activeAccountsRecyclerView;

  /**
   * A container of its own, separate from root; it and its title and list are resolved
   * independently rather than through each other.
   */
  @NonNull
  public final LinearLayout inactiveAccountsLayout;

  @NonNull
  public final TextView inactiveAccountsTitleTextView;

  @NonNull
  public final RecyclerView inactiveAccountsRecyclerView;

  @NonNull
  public final TextView demoAccountsInfoTextView;

  @NonNull
  public final ImageView demoAccountsInfoImageView;

  @NonNull
  public final Button addDemoAccountButton;

  @NonNull
  public final RecyclerView demoAccountsRecyclerView;

  /**
   * Same pattern as the inactive live group: a container, its title and its list each get their
   * own lookup.
   */
  @NonNull
  public final LinearLayout inactiveDemoAccountsLayout;

  @NonNull
  public final TextView inactiveDemoAccountsTitleTextView;

  @NonNull
  public final RecyclerView inactiveDemoAccountsRecyclerView;

  /**
   * Public and unchecked: it stores whatever it is given, so code calling it directly bypasses
   * bind's lookups.
   */
  public FragmentAccountsBinding(@NonNull LinearLayout root, @NonNull Button emptyAccountsButton, @NonNull TextView tradingAccountsInfoTextView, @NonNull ImageView tradingAccountsInfoImageView, @NonNull Button addLiveAccountButton, @NonNull RecyclerView activeAccountsRecyclerView, @NonNull LinearLayout inactiveAccountsLayout, @NonNull TextView inactiveAccountsTitleTextView, @NonNull RecyclerView inactiveAccountsRecyclerView, @NonNull TextView demoAccountsInfoTextView, @NonNull ImageView demoAccountsInfoImageView, @NonNull Button addDemoAccountButton, @NonNull RecyclerView demoAccountsRecyclerView, @NonNull LinearLayout inactiveDemoAccountsLayout, @NonNull TextView inactiveDemoAccountsTitleTextView, @NonNull RecyclerView inactiveDemoAccountsRecyclerView) {
    this.root = root;
    this.emptyAccountsButton = emptyAccountsButton;
    this.tradingAccountsInfoTextView = tradingAccountsInfoTextView;
    this.tradingAccountsInfoImageView = tradingAccountsInfoImageView;
    this.addLiveAccountButton = addLiveAccountButton;
    this.activeAccountsRecyclerView = activeAccountsRecyclerView;
    this.inactiveAccountsLayout = inactiveAccountsLayout;
    this.inactiveAccountsTitleTextView = inactiveAccountsTitleTextView;
    this.inactiveAccountsRecyclerView = inactiveAccountsRecyclerView;
    this.demoAccountsInfoTextView = demoAccountsInfoTextView;
    this.demoAccountsInfoImageView = demoAccountsInfoImageView;
    this.addDemoAccountButton = addDemoAccountButton;
    this.demoAccountsRecyclerView = demoAccountsRecyclerView;
    this.inactiveDemoAccountsLayout = inactiveDemoAccountsLayout;
    this.inactiveDemoAccountsTitleTextView = inactiveDemoAccountsTitleTextView;
    this.inactiveDemoAccountsRecyclerView = inactiveDemoAccountsRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast; it is the view to hand to the
    // fragment or parent.
    return root;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; attaching happens on
    // the next lines when requested.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException
      // before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    int id;
    // The block exits only through a break, which carries id out to the error path, or through the
    // return at its end.
    missingId: {
      // Lookups run top to bottom. If addLiveAccountButton and demoAccountsRecyclerView were both
      // absent, only addLiveAccountButton would be reported.
      id = R.id.emptyAccountsButton;
      Button emptyAccountsButton = rootView.findViewById(id);
      if (emptyAccountsButton == null) {
        break missingId;
      }
      id = R.id.tradingAccountsInfoTextView;
      TextView tradingAccountsInfoTextView = rootView.findViewById(id);
      if (tradingAccountsInfoTextView == null) {
        break missingId;
      }
      id = R.id.tradingAccountsInfoImageView;
      ImageView tradingAccountsInfoImageView = rootView.findViewById(id);
      if (tradingAccountsInfoImageView == null) {
        break missingId;
      }
      id = R.id.addLiveAccountButton;
      Button addLiveAccountButton = rootView.findViewById(id);
      if (addLiveAccountButton == null) {
        break missingId;
      }
      id = R.id.activeAccountsRecyclerView;
      RecyclerView activeAccountsRecyclerView = rootView.findViewById(id);
      if (activeAccountsRecyclerView == null) {
        break missingId;
      }
      // findViewById is generic, so a match of the wrong widget type is caught at this assignment
      // as ClassCastException, not by the null check.
      id = R.id.inactiveAccountsLayout;
      LinearLayout inactiveAccountsLayout = rootView.findViewById(id);
      if (inactiveAccountsLayout == null) {
        break missingId;
      }
      id = R.id.inactiveAccountsTitleTextView;
      TextView inactiveAccountsTitleTextView = rootView.findViewById(id);
      if (inactiveAccountsTitleTextView == null) {
        break missingId;
      }
      id = R.id.inactiveAccountsRecyclerView;
      RecyclerView inactiveAccountsRecyclerView = rootView.findViewById(id);
      if (inactiveAccountsRecyclerView == null) {
        break missingId;
      }
      id = R.id.demoAccountsInfoTextView;
      TextView demoAccountsInfoTextView = rootView.findViewById(id);
      if (demoAccountsInfoTextView == null) {
        break missingId;
      }
      id = R.id.demoAccountsInfoImageView;
      ImageView demoAccountsInfoImageView = rootView.findViewById(id);
      if (demoAccountsInfoImageView == null) {
        break missingId;
      }
      id = R.id.addDemoAccountButton;
      Button addDemoAccountButton = rootView.findViewById(id);
      if (addDemoAccountButton == null) {
        break missingId;
      }
      id = R.id.demoAccountsRecyclerView;
      RecyclerView demoAccountsRecyclerView = rootView.findViewById(id);
      if (demoAccountsRecyclerView == null) {
        break missingId;
      }
      id = R.id.inactiveDemoAccountsLayout;
      LinearLayout inactiveDemoAccountsLayout = rootView.findViewById(id);
      if (inactiveDemoAccountsLayout == null) {
        break missingId;
      }
      id = R.id.inactiveDemoAccountsTitleTextView;
      TextView inactiveDemoAccountsTitleTextView = rootView.findViewById(id);
      if (inactiveDemoAccountsTitleTextView == null) {
        break missingId;
      }
      id = R.id.inactiveDemoAccountsRecyclerView;
      RecyclerView inactiveDemoAccountsRecyclerView = rootView.findViewById(id);
      if (inactiveDemoAccountsRecyclerView == null) {
        break missingId;
      }
      // Argument order must follow the constructor exactly. There are four RecyclerViews, five
      // TextViews, three Buttons and two ImageViews, so swapping two of the same type still
      // compiles but wires the wrong view.
      return new FragmentAccountsBinding((LinearLayout) rootView, emptyAccountsButton, tradingAccountsInfoTextView, tradingAccountsInfoImageView, addLiveAccountButton, activeAccountsRecyclerView, inactiveAccountsLayout, inactiveAccountsTitleTextView, inactiveAccountsRecyclerView, demoAccountsInfoTextView, demoAccountsInfoImageView, addDemoAccountButton, demoAccountsRecyclerView, inactiveDemoAccountsLayout, inactiveDemoAccountsTitleTextView, inactiveDemoAccountsRecyclerView);
    }
    // id names the child that broke the block; getResourceName turns it into package:id/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the missing resource name is what callers see for any absent
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
