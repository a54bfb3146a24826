/*
 * Holds the page URL to open, null by default, and a loading flag.
 */
package pelletix

data class PelleTixProgramState (val webPageUrl:String? = null, val isLoading: Boolean = false)
