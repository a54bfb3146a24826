package app.register.lead

/**
 * Called with the nationality whose delete icon was clicked.
 */
typealias NationalityDeleteHandler = (NationalityItem) -> Unit
