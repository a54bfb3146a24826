/*
 * Keeps a plain mutable list of documents, empty until assigned.
 */
package app.account.state

import com.bravenor.domain.model.document.Document

public class DocumentListHolder{

    public var documents: List<Document> = emptyList()

}
