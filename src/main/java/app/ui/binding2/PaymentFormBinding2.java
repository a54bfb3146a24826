package app.ui.binding2;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.payment.AmountEditText;

/**
 * Payment form binding. Fields use generic names while constructor parameters keep descriptive
 * ones; each field maps to one parameter, and only the toolbar is dropped.
 */
public final class PaymentFormBinding2 {
  @NonNull
  public final AutoCompleteTextView firstDropdown;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final AutoCompleteTextView secondDropdown;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final AutoCompleteTextView thirdDropdown;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final AutoCompleteTextView fourthDropdown;

  @NonNull
  public final TextInputLayout fourthLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final AutoCompleteTextView fifthDropdown;

  @NonNull
  public final TextInputLayout fifthLayout;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final AmountEditText amountInput;

  /**
   * Five AutoCompleteTextView and five TextInputLayout arguments alternate, so a reordering
   * compiles silently but binds the wrong dropdown to the wrong layout.
   */
  public PaymentFormBinding2(@NonNull AutoCompleteTextView currencyInput,
      @NonNull TextInputLayout currencyLayout, @NonNull AutoCompleteTextView currencyDropDown,
      @NonNull TextInputLayout currencyDropDownLayout, @NonNull Button button,
      @NonNull AutoCompleteTextView accountIdDropDown,
      @NonNull TextInputLayout accountIdDropDownLayout,
      @NonNull MaterialButton accountsButton,
      @NonNull AutoCompleteTextView accountCurrencyDropDown,
      @NonNull TextInputLayout accountCurrencyDropDownLayout, @NonNull TextView availableBalance,
      @NonNull AutoCompleteTextView bankAccountDropDown,
      @NonNull TextInputLayout bankAccountDropDownLayout,
      @NonNull ProgressLayout progress, @NonNull MaterialToolbar toolbar,
      @NonNull AmountEditText amountInput) {
    // The first pair is currencyInput and currencyLayout; the second, currencyDropDown and its
    // layout.
    this.firstDropdown = currencyInput;
    this.firstLayout = currencyLayout;
    this.secondDropdown = currencyDropDown;
    this.secondLayout = currencyDropDownLayout;
    this.button = button;
    // The third pair is the account id dropdown, the fourth the account currency dropdown, and the
    // fifth the bank account dropdown.
    this.thirdDropdown = accountIdDropDown;
    this.thirdLayout = accountIdDropDownLayout;
    this.materialButton = accountsButton;
    this.fourthDropdown = accountCurrencyDropDown;
    this.fourthLayout = accountCurrencyDropDownLayout;
    // label holds the availableBalance view.
    this.label = availableBalance;
    this.fifthDropdown = bankAccountDropDown;
    this.fifthLayout = bankAccountDropDownLayout;
    this.progress = progress;
    this.amountInput = amountInput;
  }
}
