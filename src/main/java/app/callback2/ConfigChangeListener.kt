/*
 * Callback for updated settings state and for device configuration changes, each delivered through
 * its own method.
 */
package app.callback2

import android.content.res.Configuration
import config.ConfigurationValue
import state.IbMaterialsUiState

interface ConfigChangeListener {
  fun onSettingsChanged(settings: IbMaterialsUiState)
  fun onConfigurationChanged(config: ConfigurationValue<Configuration>)
}
