package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.payment.view.PaymentAgentView;
import com.bravenor.ui.payment.view.PaymentProviderView;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.payment.AmountEditText;

/**
 * Holds the views of a checkout form: inputs, lists, checkboxes, buttons, a scroll view and a
 * ComposeView.
 */
public final class CheckoutFormBinding {
    @NonNull
    public final CustomCheckbox firstCheckbox;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AmountEditText amountInput;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final CustomCheckbox secondCheckbox;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final CustomCheckbox thirdCheckbox;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final PaymentAgentView agentView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout innerContainer;

    @NonNull
    public final PaymentProviderView providerView;

    @NonNull
    public final CustomCheckbox fourthCheckbox;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomCheckbox fifthCheckbox;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputEditText secondInput;

    /**
     * Many arguments share a type (five CustomCheckbox, three RecyclerView, two Button), so
     * positional mistakes compile silently. Keep call sites in this exact order.
     */
    public CheckoutFormBinding(@NonNull CustomCheckbox firstCheckbox,
        @NonNull TextInputEditText firstInput, @NonNull TextView firstLabel,
        @NonNull TextInputLayout firstInputLayout, @NonNull RecyclerView firstList,
        @NonNull ConstraintLayout container, @NonNull AmountEditText amountInput,
        @NonNull ChipGroup chipGroup, @NonNull CustomCheckbox secondCheckbox,
        @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView errorText,
        @NonNull ProgressLayout progressLayout, @NonNull TextView hintText,
        @NonNull RecyclerView secondList, @NonNull CustomCheckbox thirdCheckbox,
        @NonNull RecyclerView thirdList, @NonNull PaymentAgentView agentView,
        @NonNull TextView summaryText, @NonNull ImageView iconImage,
        @NonNull ConstraintLayout innerContainer, @NonNull ProgressLayout progressLayout2,
        @NonNull TextView iconImage2, @NonNull PaymentProviderView providerView,
        @NonNull CustomCheckbox fourthCheckbox, @NonNull NestedScrollView scrollView,
        @NonNull CustomCheckbox fifthCheckbox, @NonNull ComposeView composeView,
        @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout secondInputLayout,
        @NonNull TextInputEditText secondInput) {
        // Each field is assigned from the argument of the same name; there is no validation beyond
        // the non-null annotations.
        this.firstCheckbox = firstCheckbox;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.firstInputLayout = firstInputLayout;
        this.firstList = firstList;
        this.container = container;
        this.amountInput = amountInput;
        this.chipGroup = chipGroup;
        this.secondCheckbox = secondCheckbox;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.errorText = errorText;
        this.progressLayout = progressLayout;
        this.hintText = hintText;
        this.secondList = secondList;
        this.thirdCheckbox = thirdCheckbox;
        this.thirdList = thirdList;
        this.agentView = agentView;
        this.summaryText = summaryText;
        this.iconImage = iconImage;
        this.innerContainer = innerContainer;
        this.providerView = providerView;
        this.fourthCheckbox = fourthCheckbox;
        this.scrollView = scrollView;
        this.fifthCheckbox = fifthCheckbox;
        this.composeView = composeView;
        this.secondInputLayout = secondInputLayout;
        this.secondInput = secondInput;
    }
}
