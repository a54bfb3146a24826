/*
 * Holds the amount field, submit button and progress layout passed to its constructor, so callers
 * reach them without further lookups. There is no inflate or bind method here, so the caller must
 * already have found each view.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.payment.AmountEditText;

public final class AmountPaymentBinding {
  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressLayout progress;

  public AmountPaymentBinding(@NonNull AmountEditText amountInput,
      @NonNull Button submitButton, @NonNull TextView availableBalance,
      @NonNull ProgressLayout progress, @NonNull MaterialToolbar toolbar) {
    this.amountInput = amountInput;
    this.submitButton = submitButton;
    this.progress = progress;
  }
}
