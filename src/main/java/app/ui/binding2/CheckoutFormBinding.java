/*
 * Binds the views of fragment_checkout_form. inflate creates that tree and hands its root to bind,
 * which requires fifty-two views by id in a fixed order and throws at the first absent one.
 * Otherwise bind passes the views to the constructor by position and then records the root for
 * getRoot. Many fields share a type, for example seven CustomCheckbox fields and eight
 * RecyclerView fields, so each field is tied to its view only by the id bind used and by argument
 * position. No field changes after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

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

public final class CheckoutFormBinding {
    /**
     * firstCheckbox through fifthCheckbox, cbDepositTerms and cbTransferTerms are all
     * CustomCheckbox, each found under an id of the same name.
     */
    @NonNull
    public final CustomCheckbox firstCheckbox;

    /**
     * firstInput, secondInput, amountView and additionalCommentField are the four
     * TextInputEditText fields.
     */
    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextInputLayout firstInputLayout;

    /**
     * firstList, secondList, thirdList, rvFormList, rvTermsList, rvAdditionalInformation,
     * messageRecyclerView and agentRecyclerView are the RecyclerView fields; the binding sets no
     * adapter or layout manager on any of them.
     */
    @NonNull
    public final RecyclerView firstList;

    /**
     * container and innerContainer are both ConstraintLayouts, each under its own id.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * One of two AmountEditText fields; the other, amountField, is found under R.id.amountField.
     */
    @NonNull
    public final AmountEditText amountInput;

    /**
     * The ChipGroup from R.id.chipGroup; the binding adds no chips.
     */
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final CustomCheckbox secondCheckbox;

    /**
     * primaryButton, secondaryButton, btnPrimaryAction and btnSecondaryAction are plain Buttons
     * under separate ids.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView errorText;

    /**
     * progressLayout, errorView and paymentLoadingView are three ProgressLayout fields, each found
     * under its own id.
     */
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

    /**
     * The PaymentAgentView under R.id.agentView.
     */
    @NonNull
    public final PaymentAgentView agentView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout innerContainer;

    /**
     * providerView and cvBrokerInfo are both PaymentProviderView, told apart only by id.
     */
    @NonNull
    public final PaymentProviderView providerView;

    @NonNull
    public final CustomCheckbox fourthCheckbox;

    /**
     * scrollView and scrollContainerView are both NestedScrollView, each under its own id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomCheckbox fifthCheckbox;

    /**
     * A ComposeView; the binding hands it out without setting any content.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputEditText secondInput;

    /**
     * An ImageView, not a Button, so click handling goes through the plain View API.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView additionalCryptoDescriptionTextView;
    /**
     * Typed as a plain View, so bind accepts any class under R.id.additionalInfoLayoutView.
     */
    @NonNull
    public final View additionalInfoLayoutView;
    /**
     * A TextInputLayout under its own id, separate from firstInputLayout and secondInputLayout.
     */
    @NonNull
    public final TextInputLayout amountContainer;
    @NonNull
    public final AmountEditText amountField;
    @NonNull
    public final RecyclerView rvFormList;
    @NonNull
    public final RecyclerView rvTermsList;
    @NonNull
    public final RecyclerView rvAdditionalInformation;
    @NonNull
    public final CustomCheckbox cbDepositTerms;
    @NonNull
    public final CustomCheckbox cbTransferTerms;
    @NonNull
    public final Button btnPrimaryAction;
    @NonNull
    public final Button btnSecondaryAction;
    @NonNull
    public final ProgressLayout errorView;
    @NonNull
    public final TextView tvProviderInfo;
    @NonNull
    public final PaymentProviderView cvBrokerInfo;
    @NonNull
    public final TextInputEditText amountView;
    @NonNull
    public final TextInputEditText additionalCommentField;
    @NonNull
    public final NestedScrollView scrollContainerView;
    @NonNull
    public final ProgressLayout paymentLoadingView;
    @NonNull
    public final RecyclerView messageRecyclerView;
    @NonNull
    public final RecyclerView agentRecyclerView;
    @NonNull
    public final MaterialToolbar toolbar;


    /**
     * Parameters follow bind's lookup order, not the field declaration order, so toolbar comes
     * after composeView here. Each stored argument goes to the field of the same name.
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
        @NonNull TextInputEditText secondInput, @NonNull ImageView closeButton,
        @NonNull TextView additionalCryptoDescriptionTextView, @NonNull View additionalInfoLayoutView,
        @NonNull TextInputLayout amountContainer, @NonNull AmountEditText amountField, @NonNull RecyclerView rvFormList, @NonNull RecyclerView rvTermsList, @NonNull RecyclerView rvAdditionalInformation, @NonNull CustomCheckbox cbDepositTerms, @NonNull CustomCheckbox cbTransferTerms, @NonNull Button btnPrimaryAction, @NonNull Button btnSecondaryAction, @NonNull ProgressLayout errorView, @NonNull TextView tvProviderInfo, @NonNull PaymentProviderView cvBrokerInfo, @NonNull TextInputEditText amountView, @NonNull TextInputEditText additionalCommentField, @NonNull NestedScrollView scrollContainerView, @NonNull ProgressLayout paymentLoadingView, @NonNull RecyclerView messageRecyclerView, @NonNull RecyclerView agentRecyclerView) {
        // Assignments run in no special order; each final field is independent and written once.
        this.additionalInfoLayoutView = additionalInfoLayoutView;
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
        this.closeButton = closeButton;
        this.additionalCryptoDescriptionTextView = additionalCryptoDescriptionTextView;
        this.toolbar = toolbar;
        this.amountContainer = amountContainer;
        this.amountField = amountField;
        this.rvFormList = rvFormList;
        this.rvTermsList = rvTermsList;
        this.rvAdditionalInformation = rvAdditionalInformation;
        this.cbDepositTerms = cbDepositTerms;
        this.cbTransferTerms = cbTransferTerms;
        this.btnPrimaryAction = btnPrimaryAction;
        this.btnSecondaryAction = btnSecondaryAction;
        this.errorView = errorView;
        this.tvProviderInfo = tvProviderInfo;
        this.cvBrokerInfo = cvBrokerInfo;
        this.amountView = amountView;
        this.additionalCommentField = additionalCommentField;
        this.scrollContainerView = scrollContainerView;
        this.paymentLoadingView = paymentLoadingView;
        this.messageRecyclerView = messageRecyclerView;
        this.agentRecyclerView = agentRecyclerView;
    }

    /**
     * Holds the view that bind searched; only bind writes it, after the constructor returns.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the root recorded by bind: the top view of fragment_checkout_form after inflate.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout width and height are not applied, and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing true makes parent supply the layout params and receive the view.
        return inflate(inflater, parent, true);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which is the view bind
        // must search.
        View root = inflater.inflate(R.layout.fragment_checkout_form, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so an absent view throws with the root already
            // inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static CheckoutFormBinding bind(@NonNull View rootView) {
        // id holds the current lookup's id, so after a break it names the first view that was
        // absent.
        int id;
        // The labeled block is the single failure exit: a break skips every later lookup and the
        // construction.
        missingId: {
            // firstCheckbox is checked first; if several ids are absent, the one earliest in this
            // sequence is reported.
            id = R.id.firstCheckbox;
            // The typed local adds a cast, so a view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            CustomCheckbox firstCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) {
                break missingId;
            }
            id = R.id.firstInput;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }
            id = R.id.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }
            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.amountInput;
            AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }
            id = R.id.secondCheckbox;
            CustomCheckbox secondCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }
            id = R.id.thirdCheckbox;
            CustomCheckbox thirdCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckbox == null) {
                break missingId;
            }
            id = R.id.thirdList;
            RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }
            id = R.id.agentView;
            PaymentAgentView agentView = ViewBindings.findChildViewById(rootView, id);
            if (agentView == null) {
                break missingId;
            }
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.innerContainer;
            ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
            if (innerContainer == null) {
                break missingId;
            }
            // progressLayout2 is required like every other id here; bind fails if the layout lacks
            // it.
            id = R.id.progressLayout2;
            ProgressLayout progressLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout2 == null) {
                break missingId;
            }
            id = R.id.iconImage2;
            // Read as a TextView, so the view under R.id.iconImage2 must be a TextView or a
            // subclass of it.
            TextView iconImage2 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage2 == null) {
                break missingId;
            }
            id = R.id.providerView;
            PaymentProviderView providerView = ViewBindings.findChildViewById(rootView, id);
            if (providerView == null) {
                break missingId;
            }
            id = R.id.fourthCheckbox;
            CustomCheckbox fourthCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (fourthCheckbox == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.fifthCheckbox;
            CustomCheckbox fifthCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (fifthCheckbox == null) {
                break missingId;
            }
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            // toolbar is looked up after composeView, matching its place among the constructor's
            // parameters.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }
            id = R.id.secondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.additionalCryptoDescriptionTextView;
            TextView additionalCryptoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (additionalCryptoDescriptionTextView == null) {
                break missingId;
            }
            id = R.id.additionalInfoLayoutView;
            // Typed as View, so any class of view passes this check.
            View additionalInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoLayoutView == null) {
                break missingId;
            }
            id = R.id.amountContainer;
            TextInputLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
            if (amountContainer == null) {
                break missingId;
            }
            id = R.id.amountField;
            AmountEditText amountField = ViewBindings.findChildViewById(rootView, id);
            if (amountField == null) {
                break missingId;
            }
            id = R.id.rvFormList;
            RecyclerView rvFormList = ViewBindings.findChildViewById(rootView, id);
            if (rvFormList == null) {
                break missingId;
            }
            id = R.id.rvTermsList;
            RecyclerView rvTermsList = ViewBindings.findChildViewById(rootView, id);
            if (rvTermsList == null) {
                break missingId;
            }
            id = R.id.rvAdditionalInformation;
            RecyclerView rvAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
            if (rvAdditionalInformation == null) {
                break missingId;
            }
            id = R.id.cbDepositTerms;
            CustomCheckbox cbDepositTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbDepositTerms == null) {
                break missingId;
            }
            id = R.id.cbTransferTerms;
            CustomCheckbox cbTransferTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbTransferTerms == null) {
                break missingId;
            }
            id = R.id.btnPrimaryAction;
            Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimaryAction == null) {
                break missingId;
            }
            id = R.id.btnSecondaryAction;
            Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondaryAction == null) {
                break missingId;
            }
            id = R.id.errorView;
            ProgressLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.tvProviderInfo;
            TextView tvProviderInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvProviderInfo == null) {
                break missingId;
            }
            id = R.id.cvBrokerInfo;
            PaymentProviderView cvBrokerInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvBrokerInfo == null) {
                break missingId;
            }
            id = R.id.amountView;
            TextInputEditText amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.additionalCommentField;
            TextInputEditText additionalCommentField = ViewBindings.findChildViewById(rootView, id);
            if (additionalCommentField == null) {
                break missingId;
            }
            id = R.id.scrollContainerView;
            NestedScrollView scrollContainerView = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainerView == null) {
                break missingId;
            }
            id = R.id.paymentLoadingView;
            ProgressLayout paymentLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (paymentLoadingView == null) {
                break missingId;
            }
            id = R.id.messageRecyclerView;
            RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (messageRecyclerView == null) {
                break missingId;
            }
            id = R.id.agentRecyclerView;
            RecyclerView agentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (agentRecyclerView == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order. With many neighbours of the
            // same type, a swap still compiles and puts a view in the wrong field.
            CheckoutFormBinding binding = new CheckoutFormBinding(firstCheckbox, firstInput, firstLabel, firstInputLayout, firstList, container, amountInput, chipGroup, secondCheckbox, primaryButton, secondaryButton, errorText, progressLayout, hintText, secondList, thirdCheckbox, thirdList, agentView, summaryText, iconImage, innerContainer, progressLayout2, iconImage2, providerView, fourthCheckbox, scrollView, fifthCheckbox, composeView, toolbar, secondInputLayout, secondInput, closeButton, additionalCryptoDescriptionTextView, additionalInfoLayoutView, amountContainer, amountField, rvFormList, rvTermsList, rvAdditionalInformation, cbDepositTerms, cbTransferTerms, btnPrimaryAction, btnSecondaryAction, errorView, tvProviderInfo, cvBrokerInfo, amountView, additionalCommentField, scrollContainerView, paymentLoadingView, messageRecyclerView, agentRecyclerView);
            // Set after construction because the constructor takes no root.
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName gives the package-qualified name; when the chip group is absent, for
        // example, the message ends in :id/chipGroup.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on failure, and any inflate overload that called bind passes this
        // exception on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
