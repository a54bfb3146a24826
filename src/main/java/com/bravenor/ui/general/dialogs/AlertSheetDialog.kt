/*
 * Builds a bottom-sheet alert entirely from navigation arguments: a title, a message given either
 * as a prepared spannable or as text rendered as HTML, and one or two buttons chosen by which
 * button string resources are nonzero. A button click reports right away through the navigation
 * back stack under the request code, and also records a fragment result in pendingResult before
 * dismissing. onDismiss records a dismissed result only when no button already did, and onStop
 * sends whatever is pending and then clears it.
 */
package com.bravenor.ui.general.dialogs

import ui.dialog.args.AlertSheetDialogArgs
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import com.bravenor.ui.SpannableWrapper
import app.ui.binding2.AlertSheetDialogBinding
import kotlinx.parcelize.Parcelize
import ui.util.interceptUrlSpans
import ui.util.setBackStackResult

class AlertSheetDialog : BottomSheetDialogFragment() {

    private val args: AlertSheetDialogArgs by navArgs()

    /**
     * Fragment-result key and bundle waiting for onStop; null means no outcome has been recorded
     * since the last delivery.
     */
    private var pendingResult: Pair<String, Bundle>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_alert_sheet, container, false)

    override fun onStop() {
        super.onStop()
        pendingResult?.let {
            setFragmentResult(it.first, it.second)
        }
        pendingResult = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; when
        // isDismissible is false the sheet cannot be dragged away, and the user cannot dismiss it
        // by back press or by touching outside.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.isDraggable = args.isDismissible
        dialog?.setCancelable(args.isDismissible) // touch outside

        with(AlertSheetDialogBinding.bind(view)) {
            alertTitle.text = args.title

            val spannableMessage: SpannableWrapper? = args.spannableMessage
            val messageText: String? = args.message

            // A spannable message takes priority over plain text, and the movement method makes
            // its link spans clickable.
            if (spannableMessage != null) {
                alertDescription.text = spannableMessage.spannable
                alertDescription.movementMethod = LinkMovementMethod.getInstance()
            } else if (messageText.isNullOrEmpty()) {
                alertDescription.isVisible = false
            } else {
                // Raw newlines collapse to spaces when parsed as HTML, so "a\nb" is turned into
                // "a<br />b" to keep it on two lines.
                alertDescription.text = HtmlCompat.fromHtml(
                    messageText.replace("\n", "<br />"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
                alertDescription.movementMethod = LinkMovementMethod()
                alertDescription.interceptUrlSpans()
            }

            val primaryButtonResource = args.primaryButtonRes
            val secondaryButtonResource = args.secondaryButtonRes

            // Both resources nonzero shows the two-button row; only the secondary set shows it
            // alone in the single row; otherwise the single row shows the primary.
            when {
                secondaryButtonResource != 0 && primaryButtonResource != 0 -> {
                    alertMultiplePrimaryButton.text = getString(primaryButtonResource)
                    alertMultipleSecondaryButton.text = getString(secondaryButtonResource)
                    alertMultipleButtonLayout.isVisible = true
                    alertSingleButtonLayout.isGone = true
                }
                secondaryButtonResource != 0 -> {
                    alertSingleSecondaryButton.text = getString(secondaryButtonResource)
                    alertMultipleButtonLayout.isGone = true
                    alertSingleButtonLayout.isVisible = true
                    alertSinglePrimaryButton.isGone = true
                    alertSingleSecondaryButton.isVisible = true
                }
                else -> {
                    alertSinglePrimaryButton.text = getString(primaryButtonResource)
                    alertMultipleButtonLayout.isGone = true
                    alertSingleButtonLayout.isVisible = true
                    alertSinglePrimaryButton.isVisible = true
                    alertSingleSecondaryButton.isGone = true
                }
            }

            // Listeners are attached to all four buttons, but only the buttons made visible above
            // can be tapped.
            alertMultipleSecondaryButton.setOnClickListener {
                onSecondaryButtonClicked()
            }
            alertMultiplePrimaryButton.setOnClickListener {
                onPrimaryButtonClicked()
            }
            alertSinglePrimaryButton.setOnClickListener {
                onPrimaryButtonClicked()
            }
            alertSingleSecondaryButton.setOnClickListener {
                onSecondaryButtonClicked()
            }
        }
    }

    /**
     * The receiver gets the caller's result argument and the request code, so it can tell which
     * alert produced the result.
     */
    private fun buildResultBundle(): Bundle {
        return bundleOf(
            RESULT_ARGUMENT_KEY to args.resultArgument,
            RQ_CODE_KEY to args.requestCode,
        )
    }

    private fun onPrimaryButtonClicked() {
        val bundle = buildResultBundle()
        // pendingResult is set before dismiss() so that onDismiss finds it non-null and keeps the
        // button outcome.
        pendingResult = RQ_KEY_ON_PRIMARY_BTN_CLICKED to bundle
        findNavController().setBackStackResult(
            key = args.requestCode,
            value = ResultAction.PrimaryButtonClicked(args.resultArgument),
        )
        dismiss()
    }

    fun onSecondaryButtonClicked() {
        val bundle = buildResultBundle()
        pendingResult = RQ_KEY_ON_SECONDARY_BTN_CLICKED to bundle
        findNavController().setBackStackResult(
            key = args.requestCode,
            value = ResultAction.SecondaryButtonClicked(args.resultArgument),
        )
        dismiss()
    }

    /**
     * These values go through the back stack result; isPrimary lets a receiver branch without
     * checking the subtype.
     */
    @Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
    @Parcelize
    sealed class ResultAction : Parcelable {

        abstract val isPrimary: Boolean

        data class PrimaryButtonClicked(val resultArgument: String? = null) : ResultAction() {
            override val isPrimary: Boolean
                get() = true
        }

        data class SecondaryButtonClicked(val resultArgument: String? = null) : ResultAction() {
            override val isPrimary: Boolean
                get() = false
        }
    }

    companion object {
        private const val RESULT_ARGUMENT_KEY: String = "key_result_argument"
        /**
         * Three distinct keys let a listener tell a primary click, a secondary click and a plain
         * dismissal apart.
         */
        private const val RQ_KEY_ON_DISMISSED: String = "rq_key_on_dismissed"
        private const val RQ_KEY_ON_PRIMARY_BTN_CLICKED: String = "rq_key_on_primary_btn_clicked"
        private const val RQ_KEY_ON_SECONDARY_BTN_CLICKED: String = "rq_key_on_secondary_btn_clicked"
        private const val RQ_CODE_KEY: String = "key_request_code"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Swiping the sheet away, or any other dismissal without a click, leaves pendingResult
        // null, so the dismissed key is used.
        if (pendingResult == null) {
            val bundle = buildResultBundle()
            pendingResult = RQ_KEY_ON_DISMISSED to bundle
        }
    }
}
