/*
 * Pulls twenty views out of an already inflated tree with View.findViewById and stores them under
 * field names that often differ from the ids they came from. There is no inflate and no stored
 * root, so the caller owns the tree and passes its root to bind. Because findViewById also checks
 * rootView itself, the root can satisfy one of the ids. A missing id stops bind at the first gap
 * and throws with that id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravenor.R;
import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding3 {
    /**
     * Found under R.id.firstList, the same name.
     */
    @NonNull
    public final RecyclerView firstList;

    /**
     * From R.id.addDemoAccountButton; the constructor names this parameter addAccountsListener.
     */
    @NonNull
    public final Button firstButton;

    /**
     * From R.id.secondButton; the constructor parameter is deleteAccountsListener.
     */
    @NonNull
    public final Button secondButton;

    /**
     * From R.id.firstText; the constructor parameter is labelText.
     */
    @NonNull
    public final TextView firstText;

    /**
     * From R.id.demoAccountsInfoImageView.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondText;

    /**
     * From R.id.demoAccountsRecyclerView; the constructor parameter is statusList.
     */
    @NonNull
    public final RecyclerView secondList;

    /**
     * From R.id.firstContainer; the constructor parameter is statusContainer.
     */
    @NonNull
    public final ConstraintLayout firstContainer;

    /**
     * From R.id.materialButton; the constructor parameter is storageInfoButton.
     */
    @NonNull
    public final MaterialButton materialButton;

    /**
     * From R.id.inactiveAccountsRecyclerView; the constructor parameter is environmentList.
     */
    @NonNull
    public final RecyclerView thirdList;

    /**
     * From R.id.inactiveDemoAccountsTitleTextView; the constructor parameter is environmentText.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * From R.id.secondContainer; the constructor parameter is environmentContainer.
     */
    @NonNull
    public final ConstraintLayout secondContainer;

    /**
     * From R.id.inactiveDemoAccountsRecyclerView; the constructor parameter is storageList.
     */
    @NonNull
    public final RecyclerView fourthList;

    /**
     * From R.id.thirdContainer; the constructor parameter is storageContainer.
     */
    @NonNull
    public final ConstraintLayout thirdContainer;

    /**
     * From R.id.inactiveAccountsTitleTextView; the constructor parameter is statusText.
     */
    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView secondImage;

    /**
     * From R.id.fifthText; the constructor parameter is titleText.
     */
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final RecyclerView activeAccountsRecyclerView;
    /**
     * From R.id.addLiveAccountButton.
     */
    @NonNull
    public final Button addTradingAccountButton;
    /**
     * From R.id.tradingAccountsInfoImageView, and typed as a plain View, so any view class under
     * that id passes bind.
     */
    @NonNull
    public final View tradingAccountsInfoButton;




    /**
     * Only position links an argument to a field, since for most views the parameter names match
     * neither the ids nor the fields; the call in bind must keep this order.
     */
    public ListScreenBinding3(@NonNull RecyclerView firstList,
        @NonNull Button addAccountsListener, @NonNull Button deleteAccountsListener,
        @NonNull TextView labelText,
        @NonNull ImageView imageView, @NonNull TextView secondText,
        @NonNull RecyclerView statusList,
        @NonNull ConstraintLayout statusContainer, @NonNull MaterialButton storageInfoButton,
        @NonNull RecyclerView environmentList, @NonNull TextView environmentText,
        @NonNull ConstraintLayout environmentContainer,
        @NonNull RecyclerView storageList, @NonNull ConstraintLayout storageContainer,
        @NonNull TextView statusText,
        @NonNull ImageView secondImage, @NonNull TextView titleText, @NonNull RecyclerView activeAccountsRecyclerView, @NonNull Button addTradingAccountButton, @NonNull View tradingAccountsInfoButton) {
        // The last three parameters are assigned first; the order of assignment has no effect,
        // because each final field is written once.
        this.tradingAccountsInfoButton = tradingAccountsInfoButton;
        this.addTradingAccountButton = addTradingAccountButton;
        this.activeAccountsRecyclerView = activeAccountsRecyclerView;
        this.firstList = firstList;
        this.firstButton = addAccountsListener;
        this.secondButton = deleteAccountsListener;
        this.firstText = labelText;
        this.imageView = imageView;
        this.secondText = secondText;
        this.secondList = statusList;
        this.firstContainer = statusContainer;
        this.materialButton = storageInfoButton;
        this.thirdList = environmentList;
        this.thirdText = environmentText;
        this.secondContainer = environmentContainer;
        this.fourthList = storageList;
        this.thirdContainer = storageContainer;
        this.fourthText = statusText;
        this.secondImage = secondImage;
        this.fifthText = titleText;
    }

    /**
     * Looks up the section views of fragment_accounts: the lists, add buttons and info images
     * FragmentAccountsBinding also holds, and the section containers and labels only this binding uses.
     */
    @NonNull
    public static ListScreenBinding3 bind(@NonNull View rootView) {
        // id holds the current lookup's id, so after a break it names the first absent view.
        int id;
        missingId: {
            id = R.id.firstList;
            // View.findViewById checks rootView itself before its descendants, so the root can
            // satisfy an id here.
            RecyclerView firstList = rootView.findViewById(id);
            if (firstList == null) {
                break missingId;
            }
            id = R.id.addDemoAccountButton;
            Button firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.secondButton;
            Button secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.firstText;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.demoAccountsInfoImageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.secondText;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.demoAccountsRecyclerView;
            RecyclerView secondList = rootView.findViewById(id);
            if (secondList == null) {
                break missingId;
            }
            id = R.id.firstContainer;
            ConstraintLayout firstContainer = rootView.findViewById(id);
            if (firstContainer == null) {
                break missingId;
            }
            id = R.id.materialButton;
            MaterialButton materialButton = rootView.findViewById(id);
            if (materialButton == null) {
                break missingId;
            }
            id = R.id.inactiveAccountsRecyclerView;
            RecyclerView thirdList = rootView.findViewById(id);
            if (thirdList == null) {
                break missingId;
            }
            id = R.id.inactiveDemoAccountsTitleTextView;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.secondContainer;
            ConstraintLayout secondContainer = rootView.findViewById(id);
            if (secondContainer == null) {
                break missingId;
            }
            id = R.id.inactiveDemoAccountsRecyclerView;
            RecyclerView fourthList = rootView.findViewById(id);
            if (fourthList == null) {
                break missingId;
            }
            id = R.id.thirdContainer;
            ConstraintLayout thirdContainer = rootView.findViewById(id);
            if (thirdContainer == null) {
                break missingId;
            }
            id = R.id.inactiveAccountsTitleTextView;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.secondImage;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.fifthText;
            TextView fifthText = rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }
            id = R.id.activeAccountsRecyclerView;
            RecyclerView activeAccountsRecyclerView = rootView.findViewById(id);
            if (activeAccountsRecyclerView == null) {
                break missingId;
            }
            id = R.id.addLiveAccountButton;
            Button addTradingAccountButton = rootView.findViewById(id);
            if (addTradingAccountButton == null) {
                break missingId;
            }
            id = R.id.tradingAccountsInfoImageView;
            View tradingAccountsInfoButton = rootView.findViewById(id);
            if (tradingAccountsInfoButton == null) {
                break missingId;
            }
            // No root is recorded; the caller keeps its own reference to rootView.
            return new ListScreenBinding3(firstList, firstButton, secondButton, firstText, imageView, secondText, secondList, firstContainer, materialButton, thirdList, thirdText, secondContainer, fourthList, thirdContainer, fourthText, secondImage, fifthText, activeAccountsRecyclerView, addTradingAccountButton, tradingAccountsInfoButton);
        }
        // The message names the id, not the field: a missing add-live-account button reports
        // :id/addLiveAccountButton, although the field is addTradingAccountButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
