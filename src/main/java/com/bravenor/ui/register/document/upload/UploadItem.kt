/*
 * Sealed set of upload actions; its only case, AddItem, carries no data.
 */
package com.bravenor.ui.register.document.upload

sealed class UploadItem {

    object AddItem : UploadItem()

}
