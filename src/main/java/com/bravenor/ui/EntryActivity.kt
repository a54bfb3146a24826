/*
 * Acts as a launch trampoline. It shows fixed Compose content, packs the launching intent's action
 * and data into DeepLinkData, starts MainActivity with it under the extra_deep_link_data key, and
 * then finishes.
 */
package com.bravenor.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.bravenor.ui.main.MainActivity
import app.ui.base.ComposableSingletons

class EntryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = ComposableSingletons.entryContent)
        startMainActivity()
    }

    private fun startMainActivity() {

        // These reads use the activity's own launching intent, which the local intent below
        // shadows.
        val appLinkAction: String? = intent.action
        val appLinkData: Uri? = intent.data
        val deepLinkData = DeepLinkData(appLinkAction, appLinkData)

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("extra_deep_link_data", deepLinkData)
            // CLEAR_TOP closes any activities above an existing MainActivity in its task, and
            // NO_ANIMATION suppresses the transition.
            setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
        }
        startActivity(intent)
        finish()
    }
}
