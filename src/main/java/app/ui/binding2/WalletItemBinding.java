/*
 * Plain holder of one wallet card's views, all passed in by the caller; it has no inflate or bind
 * step and checks nothing.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of one IB wallet card; the adapter looks the children up and hands them in.
 */
public final class WalletItemBinding {
    /**
     * root is typed as MaterialCardView, so card-specific calls need no cast.
     */
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final TextView allTimeRewardView;

    @NonNull
    public final TextView balanceView;

    @NonNull
    public final ImageView nameIcon;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView incomingReservedView;

    @NonNull
    public final TextView reservedView;

    @NonNull
    public final TextView currencyTitleView;

    /**
     * Only depositButton is typed MaterialButton; withdrawButton and detailsButton are plain
     * Button, so Material-only calls on them need a cast.
     */
    @NonNull
    public final MaterialButton depositButton;

    @NonNull
    public final Button withdrawButton;

    @NonNull
    public final Button detailsButton;

    public WalletItemBinding(@NonNull MaterialCardView root, @NonNull TextView allTimeRewardView,
            @NonNull TextView balanceView, @NonNull ImageView nameIcon, @NonNull TextView nameView,
            @NonNull TextView incomingReservedView, @NonNull TextView reservedView,
            @NonNull TextView currencyTitleView, @NonNull MaterialButton depositButton,
            @NonNull Button withdrawButton, @NonNull Button detailsButton) {
        this.root = root;
        this.allTimeRewardView = allTimeRewardView;
        this.balanceView = balanceView;
        this.nameIcon = nameIcon;
        this.nameView = nameView;
        this.incomingReservedView = incomingReservedView;
        this.reservedView = reservedView;
        this.currencyTitleView = currencyTitleView;
        this.depositButton = depositButton;
        this.withdrawButton = withdrawButton;
        this.detailsButton = detailsButton;
    }
}
