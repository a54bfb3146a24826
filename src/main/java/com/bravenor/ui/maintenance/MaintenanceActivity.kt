/*
 * Shows a maintenance screen whose only content is a reason text taken from the launching intent,
 * displayed in the language configured in default shared preferences. Localization and split
 * installation happen in attachBaseContext, before onCreate inflates the layout.
 */
package com.bravenor.ui.maintenance

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.ui.binding2.TitledLayoutBinding
import app.database.migration.getLanguageConfiguration
import com.google.android.play.core.splitcompat.SplitCompat
import ui.util.LocaleContextWrapper
import ui.util.getPrimaryLocale

class MaintenanceActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_REASON = "extra_reason"
    }

    private lateinit var binding: TitledLayoutBinding

    override fun attachBaseContext(newBase: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)
        val config = prefs.getLanguageConfiguration(newBase.getPrimaryLocale())
        // The configured context is the one passed to super, so the activity's resources load in
        // the stored language.
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
        // SplitCompat works on the attached context, so this call comes after
        // super.attachBaseContext.
        SplitCompat.installActivity(this)
        LocaleContextWrapper.setDefaultLocale(context!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitledLayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        var message = intent.extras?.getString(EXTRA_REASON)

        // A missing extra becomes an empty title instead of null, and any surrounding whitespace
        // is trimmed.
        message = message?.trim() ?: ""

        binding.title.text = message
    }
}
