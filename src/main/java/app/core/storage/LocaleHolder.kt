/*
 * Wraps a LocaleProvider in a holder class that has no behavior of its own.
 */
package app.core.storage

import app.contract.LocaleProvider

class LocaleHolder(val localeProvider: LocaleProvider)
