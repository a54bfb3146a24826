/*
 * Holds the chat window view given to its constructor as its only field, with no lookups.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.livechat.ChatWindowViewImpl;

public final class ChatWindowBinding {
  @NonNull
  public final ChatWindowViewImpl chatWindow;

  public ChatWindowBinding(@NonNull ChatWindowViewImpl rootView) {
    this.chatWindow = rootView;
  }
}
