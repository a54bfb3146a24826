/*
 * Adapts one owner object to several callback interfaces, and each method casts owner to the type
 * it needs. b delivers a picked Uri: type 0 answers a LiveChatFragment's pending upload callback,
 * and any other type passes the Uri to an ExperiencedRetailClassificationFragment's view model. a
 * stores provider.get() into the owner's b. d labels a settings tab by its position, and f maps a
 * value through k.f and then clamps it. A call on an owner of the wrong type throws
 * ClassCastException.
 */
package app.chat

import android.net.Uri
import android.util.Log
import com.google.android.material.tabs.TabLayout
import com.bravenor.ui.livechat.LiveChatFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.SettingsTabType
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import R0.k_2
import R0.t_2
import qc.getRealPath
import java.io.File
import kotlin.ranges.coerceIn

// type selects which owner the Uri callback is delivered to
class LiveChatOpenHandler(val type: Int, val owner: Any) : e.b_2<Any?>,
    k_2,
    com.google.android.material.tabs.d_2.b_2, I6.a_2.a_3<o6.a_2> {

    override fun a(provider: I6.b_2<o6.a_2>) {
        val temp = owner as o6.c_2
        // The debug line is written only when the FirebaseCrashlytics tag allows DEBUG logging,
        // and the provider value is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        temp.b.set(provider.get())
    }

    override fun b(result: Any?) {
        val uri = result as Uri?
        when (type) {
            0 -> {
                val temp = owner as LiveChatFragment
                // Resolves the picked file and answers the pending upload callback with it, then clears
                // the callback; a cancel, or a file that can't be resolved, is answered with null
                (temp.binding?.apply { chatWindow?.run {
                    uploadCallback?.onReceiveValue(uri?.let { kotlin.runCatching { Uri.fromFile(File(this.context.getRealPath(it))) }.getOrNull() }?.let { arrayOf(it) })
                    uploadCallback = null
                } })
            }

            else -> {
                val temp = owner as ExperiencedRetailClassificationFragment
                // A null Uri is dropped here, so onDocumentChosen runs only when a Uri arrives.
                uri?.let { temp.viewModel.onDocumentChosen(it) }
            }
        }
    }

    override fun d(tab: TabLayout.f_2, position: Int) {
        val temp = owner as SettingsTabFragment
        tab.a(
            temp.s(
                when (position) {
                    0 -> SettingsTabType.MY_PROFILE.titleRes
                    1 -> SettingsTabType.SETTINGS.titleRes
                    else -> SettingsTabType.ABOUT.titleRes
                }
            )
        )
    }

    override fun f(it: Double): Double {
        val temp = owner as t_2
        // k.f runs first and its output is clamped into [e, f]. For example, with e=0, f=1 and k.f
        // returning 1.4, the result is 1.0. coerceIn throws if e is greater than f.
        return (temp.k.f(it)).coerceIn(temp.e, temp.f)
    }
}
