/*
 * Binds the transfer overview layout, which holds a toolbar, nine text rows, a document upload
 * card, confirm and cancel buttons and a progress layout. bind walks the root's children in a
 * fixed order. On reaching the document upload view, it hands that subtree to
 * DocumentUploadBinding.bind, which binds the added-document part through
 * AddedDocumentBinding.bind and wraps the add part with no lookups. Every nested bind shares the
 * outer missing helper, so a missing id anywhere in the tree surfaces as the same
 * NullPointerException naming that id. All fields are final and set once by private constructors.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.google.android.material.card.MaterialCardView;
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of pa_transfer_overview_fragment.xml, looked up by bind() from the inflated layout.
 */
public final class PaTransferOverviewFragmentBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final TextView clientNameTextView;

    @NonNull
    public final TextView clientWalletTextView;

    @NonNull
    public final TextView walletValueTextView;

    @NonNull
    public final TextView paymentSystemTextView;

    @NonNull
    public final TextView bankAccountTextView;

    @NonNull
    public final TextView commentTextView;

    @NonNull
    public final TextView campaignAccountTextView;

    @NonNull
    public final TextView amountTextView;

    @NonNull
    public final TextView balanceTextView;

    /**
     * This is a nested binding, not a view. Its root field is the view found under the
     * documentUploadView id.
     */
    @NonNull
    public final DocumentUploadBinding documentUploadView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Only bind creates instances, after every lookup has succeeded. Many parameters share the
     * TextView type, so the argument order in bind must match this list exactly; a swap would
     * compile without error.
     */
    private PaTransferOverviewFragmentBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull TextView clientNameTextView, @NonNull TextView clientWalletTextView, @NonNull TextView walletValueTextView, @NonNull TextView paymentSystemTextView, @NonNull TextView bankAccountTextView, @NonNull TextView commentTextView, @NonNull TextView campaignAccountTextView, @NonNull TextView amountTextView, @NonNull TextView balanceTextView, @NonNull DocumentUploadBinding documentUploadView, @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull ProgressLayout progressLayout) {
        this.root = root;
        this.toolbarView = toolbarView;
        this.clientNameTextView = clientNameTextView;
        this.clientWalletTextView = clientWalletTextView;
        this.walletValueTextView = walletValueTextView;
        this.paymentSystemTextView = paymentSystemTextView;
        this.bankAccountTextView = bankAccountTextView;
        this.commentTextView = commentTextView;
        this.campaignAccountTextView = campaignAccountTextView;
        this.amountTextView = amountTextView;
        this.balanceTextView = balanceTextView;
        this.documentUploadView = documentUploadView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.progressLayout = progressLayout;
    }

    @NonNull
    public static PaTransferOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params, and attaching happens in the
        // addView below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.pa_transfer_overview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaTransferOverviewFragmentBinding bind(@NonNull View rootView) {
        // findViewById is generic, so its result is cast to the declared type on assignment. A
        // view with the right id but another class throws ClassCastException before the null check
        // is reached.
        MaterialToolbar toolbarView = rootView.findViewById(R.id.toolbarView);
        if (toolbarView == null) {
            throw missing(rootView, R.id.toolbarView);
        }
        TextView clientNameTextView = rootView.findViewById(R.id.clientNameTextView);
        if (clientNameTextView == null) {
            throw missing(rootView, R.id.clientNameTextView);
        }
        TextView clientWalletTextView = rootView.findViewById(R.id.clientWalletTextView);
        if (clientWalletTextView == null) {
            throw missing(rootView, R.id.clientWalletTextView);
        }
        TextView walletValueTextView = rootView.findViewById(R.id.walletValueTextView);
        if (walletValueTextView == null) {
            throw missing(rootView, R.id.walletValueTextView);
        }
        TextView paymentSystemTextView = rootView.findViewById(R.id.paymentSystemTextView);
        if (paymentSystemTextView == null) {
            throw missing(rootView, R.id.paymentSystemTextView);
        }
        TextView bankAccountTextView = rootView.findViewById(R.id.bankAccountTextView);
        if (bankAccountTextView == null) {
            throw missing(rootView, R.id.bankAccountTextView);
        }
        TextView commentTextView = rootView.findViewById(R.id.commentTextView);
        if (commentTextView == null) {
            throw missing(rootView, R.id.commentTextView);
        }
        TextView campaignAccountTextView = rootView.findViewById(R.id.campaignAccountTextView);
        if (campaignAccountTextView == null) {
            throw missing(rootView, R.id.campaignAccountTextView);
        }
        TextView amountTextView = rootView.findViewById(R.id.amountTextView);
        if (amountTextView == null) {
            throw missing(rootView, R.id.amountTextView);
        }
        TextView balanceTextView = rootView.findViewById(R.id.balanceTextView);
        if (balanceTextView == null) {
            throw missing(rootView, R.id.balanceTextView);
        }
        // Fetched as a plain View because it is the root of a subtree whose children
        // DocumentUploadBinding binds below, not this class.
        View documentUploadRoot = rootView.findViewById(R.id.documentUploadView);
        if (documentUploadRoot == null) {
            throw missing(rootView, R.id.documentUploadView);
        }
        // DocumentUploadBinding.bind searches only inside documentUploadRoot. It throws the same
        // exception for its own missing children before the confirm button is ever looked up.
        DocumentUploadBinding documentUploadView = DocumentUploadBinding.bind(documentUploadRoot);
        Button confirmButton = rootView.findViewById(R.id.confirmButton);
        if (confirmButton == null) {
            throw missing(rootView, R.id.confirmButton);
        }
        Button cancelButton = rootView.findViewById(R.id.cancelButton);
        if (cancelButton == null) {
            throw missing(rootView, R.id.cancelButton);
        }
        ProgressLayout progressLayout = rootView.findViewById(R.id.progressLayout);
        if (progressLayout == null) {
            throw missing(rootView, R.id.progressLayout);
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        return new PaTransferOverviewFragmentBinding((LinearLayout) rootView, toolbarView, clientNameTextView, clientWalletTextView, walletValueTextView, paymentSystemTextView, bankAccountTextView, commentTextView, campaignAccountTextView, amountTextView, balanceTextView, documentUploadView, confirmButton, cancelButton, progressLayout);
    }

    /**
     * The proof-of-payment card: an add view shown while nothing is attached, and the attached
     * document with its image or PDF preview.
     */
    public static final class DocumentUploadBinding {
        /**
         * Typed as plain View and never cast, so bind accepts any view that has the required
         * descendants.
         */
        @NonNull
        public final View root;

        @NonNull
        public final MaterialCardView documentCard;

        @NonNull
        public final ImageButton removeButton;

        /**
         * Wraps the add view with no lookup of its children.
         */
        @NonNull
        public final AddDocumentBinding addDocumentView;

        @NonNull
        public final AddedDocumentBinding addedDocumentView;

        private DocumentUploadBinding(@NonNull View root, @NonNull MaterialCardView documentCard, @NonNull ImageButton removeButton,
                @NonNull AddDocumentBinding addDocumentView, @NonNull AddedDocumentBinding addedDocumentView) {
            this.root = root;
            this.documentCard = documentCard;
            this.removeButton = removeButton;
            this.addDocumentView = addDocumentView;
            this.addedDocumentView = addedDocumentView;
        }

        /**
         * Checks four ids under rootView in order, then builds AddedDocumentBinding through its
         * own bind. That bind can still throw for imageView or pdfView after the four checks here
         * have passed.
         */
        @NonNull
        public static DocumentUploadBinding bind(@NonNull View rootView) {
            MaterialCardView documentCard = rootView.findViewById(R.id.documentCard);
            if (documentCard == null) {
                throw missing(rootView, R.id.documentCard);
            }
            ImageButton removeButton = rootView.findViewById(R.id.removeButton);
            if (removeButton == null) {
                throw missing(rootView, R.id.removeButton);
            }
            View addDocumentView = rootView.findViewById(R.id.addDocumentView);
            if (addDocumentView == null) {
                throw missing(rootView, R.id.addDocumentView);
            }
            View addedDocumentView = rootView.findViewById(R.id.addedDocumentView);
            if (addedDocumentView == null) {
                throw missing(rootView, R.id.addedDocumentView);
            }
            // Arguments are evaluated left to right, so the add wrapper is built before
            // AddedDocumentBinding.bind runs its lookups. A throw there discards the whole
            // DocumentUploadBinding.
            return new DocumentUploadBinding(rootView, documentCard, removeButton,
                    new AddDocumentBinding(addDocumentView), AddedDocumentBinding.bind(addedDocumentView));
        }
    }

    /**
     * Holds only the root of the add view. With a private constructor and no factory, instances
     * come only from DocumentUploadBinding.bind, which can reach the constructor from inside the
     * enclosing class.
     */
    public static final class AddDocumentBinding {
        @NonNull
        public final View root;

        private AddDocumentBinding(@NonNull View root) {
            this.root = root;
        }
    }

    /**
     * Holds the attached-document subtree, with both the image preview and the PDF view required.
     */
    public static final class AddedDocumentBinding {
        @NonNull
        public final View root;

        @NonNull
        public final ImageView imageView;

        /**
         * Kept as a plain View, so any view class with the pdfView id satisfies bind.
         */
        @NonNull
        public final View pdfView;

        private AddedDocumentBinding(@NonNull View root, @NonNull ImageView imageView, @NonNull View pdfView) {
            this.root = root;
            this.imageView = imageView;
            this.pdfView = pdfView;
        }

        @NonNull
        public static AddedDocumentBinding bind(@NonNull View rootView) {
            // The search starts at the added-document root, not at the whole screen.
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                throw missing(rootView, R.id.imageView);
            }
            View pdfView = rootView.findViewById(R.id.pdfView);
            if (pdfView == null) {
                throw missing(rootView, R.id.pdfView);
            }
            return new AddedDocumentBinding(rootView, imageView, pdfView);
        }
    }

    /**
     * Shared by the outer bind and both nested bind methods, because static nested classes can
     * call the enclosing class's private static members.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
