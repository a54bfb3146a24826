package app.document.ui

import android.content.Context

/**
 * Resolves document type names using string resources for localization
 * Falls back to the original name if resource is not found
 */
fun getDocumentTypeName(
    documentTypeId: Long,
    name: String,
    context: Context
): String {
    // Create string resource key based on documentTypeId
    // Keys are formatted as: document_management_document_type_{documentTypeId}
    val resourceName = "document_management_document_type_$documentTypeId"

    // Any exception from the lookup falls back to the given name instead of propagating.
    return try {
        // A missing resource gives an id of 0 rather than null, so the fallback to name covers
        // only a null resources object.
        context.resources?.getIdentifier(
            resourceName,
            "string",
            context.packageName
        )?.let { resourceId ->
            context.getString(resourceId)
        } ?: name
    } catch (e: Exception) {
        // If resource lookup fails, return the original name
        name
    }
}
