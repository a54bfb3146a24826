package app.ui.binding2;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Only the progress overlay is kept; the toolbar and web view are discarded.
 */
public final class WebProgressBinding {
  @NonNull
  public final ProgressLayout progress;

  public WebProgressBinding(@NonNull ProgressLayout progress, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.progress = progress;
  }
}
