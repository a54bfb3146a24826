/*
 * Binds a progress layout, a toolbar and a web view found under any root view. The inflate
 * overloads reduce to one that inflates, attaches when asked and calls bind. bind checks the three
 * children in order, throws naming the first missing one, and records the root in boundRoot for
 * getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds the progress overlay, the toolbar and the web view of the web view screen.
 */
public final class WebProgressBinding {
  /**
   * Holds the view that bind finds at R.id.progress.
   */
  @NonNull
  public final ProgressLayout progressContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebProgressBinding(@NonNull ProgressLayout progress, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.progressContainer = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

    /**
     * Assigned by bind after construction; the constructor does not set it.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and nothing attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static WebProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only contributes layout params; attaching is handled below.
        View root = inflater.inflate(R.layout.view_progress_toolbar, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; bind runs after this, so a lookup failure leaves the
            // root added.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static WebProgressBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup, for example R.id.toolbar when progress exists and toolbar
        // does not, so the message names that view.
        missingId: {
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
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            WebProgressBinding binding = new WebProgressBinding(progress, toolbar, webView);
            // The root is never cast, so any View type is accepted.
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
