/*
 * Pairs a progress layout with a web view, both supplied through the constructor and stored
 * unchanged with no lookups.
 */
package app.ui.binding2;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.ProgressLayout;

public final class WebViewBinding2 {
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final WebView webView;

  public WebViewBinding2(@NonNull ProgressLayout progress, @NonNull WebView webView) {
    this.progress = progress;
    this.webView = webView;
  }

}
