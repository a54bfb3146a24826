package com.bravenor.ui.settings

import androidx.fragment.app.Fragment
import com.bravenor.R

/**
 * Where a settings row whose feature is not available leads (SettingsAction.ShowUnavailableFeature); it says so.
 */
class UnavailableFragment : Fragment(R.layout.fragment_unavailable)
