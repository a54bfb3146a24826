package com.bravenor.ui.settings.telrania.model

import androidx.annotation.Keep

/**
 * Defines the submission state of the W-8BEN form.
 * */
@Keep
enum class TelraNiaFormType { DEFAULT, SUBMITTED, RESUBMIT }
