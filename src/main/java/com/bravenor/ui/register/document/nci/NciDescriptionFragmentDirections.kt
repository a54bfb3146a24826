/*
 * Thin factories for where the NCI description screen can go next: the NCI number screen's
 * argument value, a live chat and an alert dialog. The last two pass their arguments, in order, to
 * the shared dialog directions.
 */
package com.bravenor.ui.register.document.nci

import androidx.annotation.StringRes
import app.ui.directions.DialogDirections
import com.bravenor.ui.SpannableWrapper
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority

class NciDescriptionFragmentDirections private constructor() {
    companion object {
        /**
         * The return type is inferred as the argument value, not NavDirections. Nothing here
         * checks currentStep against totalSteps.
         */
        fun newNciNumberScreen(
            totalSteps: Int,
            currentStep: Int,
            priorities: Array<NciPriority>,
            history: Array<NciHistory.Inactive>,
            legalEntity: LegalEntity,
        ) = NciNumberArgs.NciNumberArgsValue(totalSteps, currentStep, priorities, history, legalEntity)

        /**
         * All four parameters are strings passed by position, so swapping two of them still
         * compiles.
         */
        fun newLiveChat(
            visitorName: String,
            visitorEmail: String,
            groupId: String,
            screen: String,
        ) = DialogDirections.liveChat(visitorName, visitorEmail, groupId, screen)

        /**
         * There are no defaults here: the caller supplies every button and the dismiss flag.
         */
        fun newAlertDialog(
            requestCode: String,
            title: String,
            message: String?,
            resultArgument: String?,
            @StringRes primaryButtonRes: Int,
            @StringRes secondaryButtonRes: Int,
            isDismissible: Boolean,
            spannableMessage: SpannableWrapper?,
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            resultArgument,
            primaryButtonRes,
            secondaryButtonRes,
            isDismissible,
            spannableMessage,
        )
    }
}
