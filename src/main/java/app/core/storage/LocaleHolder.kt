package app.core.storage

import locale.LocaleProvider

/**
 * Holds a LocaleProvider so it can be passed as one object.
 */
class LocaleHolder(val localeProvider: LocaleProvider)
