/*
 * Row models for the upload list: a header titled by a string resource, and one failed document
 * with its error.
 */
package com.bravenor.ui.register.document.upload

import com.bravenor.R

public sealed class Item {
  public data class Header(
    public val titleRes: Int = R.string.upload_documents_header,
  ) : Item()

  public data class Failure(
    public val name: String,
    public val sizeBytes: Long,
    public val `error`: Exception,
    public var errorMessage: String?,
  ) : Item()
}
