package app.document.usecase

import android.content.Context

/**
 * Gives access to the application context, whose private files folder holds cropped photos.
 */
class ContextHolder(val context: Context)
