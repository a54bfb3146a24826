/*
 * Reads attribution conversion data and, on a first launch with referral parameters before the
 * application is initialized, stores referral values for later use. onConversionDataSuccess first
 * clears every stored value. It then fills each value from a marker/value pair of deep_link_sub
 * keys, so a pair missing from this conversion leaves its value empty rather than carrying over an
 * older one. The referral code and lead fields go to default shared preferences, while the
 * affiliate token and sgl link go through setters on the application object.
 */
package app.attribution

import androidx.preference.PreferenceManager
import com.appsflyer.AppsFlyerConversionListener
import com.bravenor.BravenorApplication

class AttributionListener(
    private val bravenorApplication: BravenorApplication
) : AppsFlyerConversionListener {
    /**
     * Null data changes nothing, and the whole update is skipped once the application reports
     * itself initialized.
     */
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
    if (data != null) {
        with(bravenorApplication) {
            if (BravenorApplication.isReferralParam(data) && BravenorApplication.isFirstLaunch(data
            ) && !this.initialized
            )
            {

                // Clear all six values first so that any pair absent from this data ends up as an
                // empty string or false.
                PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("referralCode", "").apply()
                bravenorApplication.setAffToken("")
                bravenorApplication.setSglLink("")
                PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("leadId", "").apply()
                PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("leadToken", "").apply()
                PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putBoolean("register", false).apply()

                if (BravenorApplication.isReferralParam(data)
                    && BravenorApplication.isFirstLaunch(data)
                ) {
                    // Each value is read only when the odd-numbered key before it holds the
                    // matching marker; e.g. sub1 = "ib_link" with sub2 = "X" stores referralCode
                    // "X", while any other sub1 leaves it cleared.
                    if (data["deep_link_sub1"] == "ib_link") {
                        // A missing value sub-parameter is stored as an empty code.
                        val ibLink = data["deep_link_sub2"]?.toString() ?: ""
                        PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("referralCode", ibLink).apply()
                    }
                }

                if (BravenorApplication.isReferralParam(data)
                    && BravenorApplication.isFirstLaunch(data)
                ) {
                    // Same marker rule: sub3 must be "afftoken" for sub4 to become the affiliate
                    // token.
                    if (data["deep_link_sub3"] == "afftoken") {
                        val affToken = data["deep_link_sub4"]?.toString() ?: ""
                        bravenorApplication.setAffToken(affToken)
                    }
                }

                if (BravenorApplication.isReferralParam(data)
                    && BravenorApplication.isFirstLaunch(data)
                ) {
                    if (data["deep_link_sub5"] == "sgl_link") {
                        val sglToken = data["deep_link_sub6"]?.toString() ?: ""
                        bravenorApplication.setSglLink(sglToken)
                    }
                }

                if (BravenorApplication.isReferralParam(data)
                    && BravenorApplication.isFirstLaunch(data)
                ) {
                    // The register marker sets the flag to true and stores the lead id and token
                    // from sub8 and sub9, each empty when missing.
                    if (data["deep_link_sub7"] == "register") {
                        PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putBoolean("register", true).apply()
                        val registerId = data["deep_link_sub8"]?.toString() ?: ""
                        PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("leadId", registerId).apply()
                        val registerToken = data["deep_link_sub9"]?.toString() ?: ""
                        PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("leadToken", registerToken).apply()
                    }
                }

            }
        }
    }}

    /**
     * The failure and app-open callbacks change nothing, so stored values stay as the last
     * successful conversion left them.
     */
    override fun onConversionDataFail(errorMessage: String?) {
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }
}
