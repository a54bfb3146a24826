/*
 * Binds the fragment_add_demo_account layout: five dropdowns with their text input layouts, a
 * plain button, a material button, a balance label, an amount field and a progress layout. The
 * inflate overloads all lead into the three-argument one, which inflates the layout, attaches it
 * when asked and calls bind. bind fetches sixteen children in a fixed order, stops at the first
 * missing one and throws with its resource name. On success it builds the binding and then records
 * the root in boundRoot, which getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.payment.AmountEditText;

public final class FragmentAddDemoAccountBinding {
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
   * Arguments map to ordinal field names by position: currencyInput to firstDropdown,
   * currencyDropDown to secondDropdown, accountIdDropDown to thirdDropdown,
   * accountCurrencyDropDown to fourthDropdown and bankAccountDropDown to fifthDropdown, each
   * paired with the layout of the same prefix; accountsButton becomes materialButton and
   * availableBalance becomes label.
   */
  public FragmentAddDemoAccountBinding(@NonNull AutoCompleteTextView currencyInput,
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
    this.firstDropdown = currencyInput;
    this.firstLayout = currencyLayout;
    this.secondDropdown = currencyDropDown;
    this.secondLayout = currencyDropDownLayout;
    this.button = button;
    this.thirdDropdown = accountIdDropDown;
    this.thirdLayout = accountIdDropDownLayout;
    this.materialButton = accountsButton;
    this.fourthDropdown = accountCurrencyDropDown;
    this.fourthLayout = accountCurrencyDropDownLayout;
    this.label = availableBalance;
    this.fifthDropdown = bankAccountDropDown;
    this.fifthLayout = bankAccountDropDownLayout;
    this.progress = progress;
    this.amountInput = amountInput;
  }

    /**
     * Recorded by bind once construction succeeds; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the view recorded by bind, the same object bind received as rootView.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static FragmentAddDemoAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is inflated on its own and the caller adds it to a
        // hierarchy later.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static FragmentAddDemoAccountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passes true, so the root ends up as the last child of parent.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static FragmentAddDemoAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater turn the root's layout
        // attributes into params suited to parent without adding it; with a null parent no such
        // params are made.
        View root = inflater.inflate(R.layout.fragment_add_demo_account, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before any
            // lookup.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static FragmentAddDemoAccountBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break carries the failing id out of the block; for
        // example, if every view through button exists but accountIdDropDown is absent, id is
        // R.id.accountIdDropDown and the message names it.
        int id;
        missingId: {
            id = R.id.currencyInput;
            // findChildViewById searches only below rootView, so a root that carries one of these
            // ids itself does not count.
            AutoCompleteTextView currencyInput = ViewBindings.findChildViewById(rootView, id);
            if (currencyInput == null) {
                break missingId;
            }
            id = R.id.currencyLayout;
            TextInputLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (currencyLayout == null) {
                break missingId;
            }
            id = R.id.currencyDropDown;
            AutoCompleteTextView currencyDropDown = ViewBindings.findChildViewById(rootView, id);
            if (currencyDropDown == null) {
                break missingId;
            }
            id = R.id.currencyDropDownLayout;
            TextInputLayout currencyDropDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (currencyDropDownLayout == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.accountIdDropDown;
            AutoCompleteTextView accountIdDropDown = ViewBindings.findChildViewById(rootView, id);
            if (accountIdDropDown == null) {
                break missingId;
            }
            id = R.id.accountIdDropDownLayout;
            TextInputLayout accountIdDropDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountIdDropDownLayout == null) {
                break missingId;
            }
            id = R.id.accountsButton;
            MaterialButton accountsButton = ViewBindings.findChildViewById(rootView, id);
            if (accountsButton == null) {
                break missingId;
            }
            id = R.id.accountCurrencyDropDown;
            AutoCompleteTextView accountCurrencyDropDown = ViewBindings.findChildViewById(rootView, id);
            if (accountCurrencyDropDown == null) {
                break missingId;
            }
            id = R.id.accountCurrencyDropDownLayout;
            TextInputLayout accountCurrencyDropDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountCurrencyDropDownLayout == null) {
                break missingId;
            }
            id = R.id.availableBalance;
            TextView availableBalance = ViewBindings.findChildViewById(rootView, id);
            if (availableBalance == null) {
                break missingId;
            }
            id = R.id.bankAccountDropDown;
            AutoCompleteTextView bankAccountDropDown = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountDropDown == null) {
                break missingId;
            }
            id = R.id.bankAccountDropDownLayout;
            TextInputLayout bankAccountDropDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountDropDownLayout == null) {
                break missingId;
            }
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
            id = R.id.amountInput;
            AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            // The views are passed in lookup order, which matches the constructor's parameter
            // order.
            FragmentAddDemoAccountBinding binding = new FragmentAddDemoAccountBinding(currencyInput, currencyLayout, currencyDropDown, currencyDropDownLayout, button, accountIdDropDown, accountIdDropDownLayout, accountsButton, accountCurrencyDropDown, accountCurrencyDropDownLayout, availableBalance, bankAccountDropDown, bankAccountDropDownLayout, progress, toolbar, amountInput);
            // boundRoot is filled only after the constructor returns, which is why it cannot be
            // final.
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName turns the failing id into package:type/entry text; an id not known to
        // the resources makes it throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as NullPointerException, and callers see it from
        // inflate as well as from bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
