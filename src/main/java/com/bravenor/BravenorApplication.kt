package com.bravenor

import androidx.appcompat.app.AppCompatDelegate
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.attribution.AttributionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.splitcompat.SplitCompat

/**
 * The application: holds the view-model factory that the screens take their view models from and
 * the attribution values that AppsFlyer hands over on the first launch.
 */
class BravenorApplication : Application() {

    /** Set by the dependency graph when it is built; the screens read it from here. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** True once the start-up work is done; attribution arriving later is ignored. */
    var initialized: Boolean = false

    /** The activities call SplitCompat.installActivity, which needs this install first. */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        viewModelFactory = AppGraph(this).viewModelFactory
        // AppsFlyer hands the install's attribution (referral, affiliate and registration links) to AttributionListener.
        // registerConversionListener takes this application's listener even where the SDK was set up before (init keeps
        // the first one it is given).
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        AppsFlyerLib.getInstance().registerConversionListener(this, AttributionListener(this))
        AppsFlyerLib.getInstance().start(this)
        // The theme chosen in the settings (NightModeStore) holds from the start.
        AppCompatDelegate.setDefaultNightMode(
            PreferenceManager.getDefaultSharedPreferences(this).getInt("nightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))
    }

    fun setAffToken(affToken: String) {
        PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("affToken", affToken).apply()
    }

    fun setSglLink(sglLink: String) {
        PreferenceManager.getDefaultSharedPreferences(baseContext).edit().putString("sglLink", sglLink).apply()
    }

    companion object {
        lateinit var instance: BravenorApplication

        /** Whether the conversion data carries the deep-link sub-parameters of a referral link. */
        fun isReferralParam(data: Map<String, Any>): Boolean = data.keys.any { it.startsWith("deep_link_sub") }

        /** Whether AppsFlyer reports this conversion as the first launch of the install. */
        fun isFirstLaunch(data: Map<String, Any>): Boolean = data["is_first_launch"]?.toString().toBoolean()
    }
}
