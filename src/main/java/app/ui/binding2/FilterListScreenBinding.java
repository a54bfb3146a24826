/*
 * Holds the views of a filter screen: a card with four input layouts, each paired with a dropdown
 * field, plus two lists, a button, a title, a scroll container and a no-results view. There is no
 * inflate or bind, so callers construct it from views they have already found. Each parameter is
 * stored under a neutral field name, except the first, the CoordinatorLayout root, which is not
 * stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

public final class FilterListScreenBinding {
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * From the findButton parameter.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    /**
     * From the rvCurrency parameter.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;

    /**
     * From the rvProducts parameter.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * From tilAmount; its dropdown, firstDropdownField, comes from spinnerAmount.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final AutoCompleteTextView firstDropdownField;

    /**
     * From the filtersCard parameter.
     */
    @NonNull
    public final MaterialCardView filterCard;

    /**
     * From tilCurrency; its pair, secondDropdownField, comes from spinnerCurrency.
     */
    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final AutoCompleteTextView secondDropdownField;

    /**
     * From tilProduct; its pair, thirdDropdownField, comes from spinnerProduct.
     */
    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final AutoCompleteTextView thirdDropdownField;

    /**
     * From tilMethod; its pair, fourthDropdownField, comes from spinnerMethod.
     */
    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final AutoCompleteTextView fourthDropdownField;

    /**
     * From the scrollContainer parameter.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * From mainLayout, a ConstraintLayout distinct from the rootView parameter.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Typed as a plain View, so a view of any class can be passed for it.
     */
    @NonNull
    public final View promoMaterialsNoResultsView;


    /**
     * Same-typed parameters, such as the four AutoCompleteTextViews, are told apart only by
     * position, so swapping two of them still compiles.
     */
    public FilterListScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressLayout progress,
            @NonNull Button findButton, @NonNull TextView titleText, @NonNull RecyclerView rvCurrency,
            @NonNull RecyclerView rvProducts, @NonNull TextInputLayout tilAmount, @NonNull AutoCompleteTextView spinnerAmount,
            @NonNull MaterialCardView filtersCard, @NonNull TextInputLayout tilCurrency, @NonNull AutoCompleteTextView spinnerCurrency,
            @NonNull TextInputLayout tilProduct, @NonNull AutoCompleteTextView spinnerProduct,
            @NonNull TextInputLayout tilMethod, @NonNull AutoCompleteTextView spinnerMethod,
            @NonNull NestedScrollView scrollContainer, @NonNull ConstraintLayout mainLayout,
            @NonNull MaterialToolbar toolbar, @NonNull View promoMaterialsNoResultsView) {
        this.promoMaterialsNoResultsView = promoMaterialsNoResultsView;
        this.progressLayout = progress;
        this.actionButton = findButton;
        this.titleText = titleText;
        this.firstRecyclerView = rvCurrency;
        this.secondRecyclerView = rvProducts;
        this.firstInputLayout = tilAmount;
        this.firstDropdownField = spinnerAmount;
        this.filterCard = filtersCard;
        this.secondInputLayout = tilCurrency;
        this.secondDropdownField = spinnerCurrency;
        this.thirdInputLayout = tilProduct;
        this.thirdDropdownField = spinnerProduct;
        this.fourthInputLayout = tilMethod;
        this.fourthDropdownField = spinnerMethod;
        this.scrollView = scrollContainer;
        this.rootLayout = mainLayout;
        this.toolbar = toolbar;
    }
}
