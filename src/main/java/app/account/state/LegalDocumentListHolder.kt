/*
 * Holds a plain mutable list of AllRalnoNor values, starting empty.
 */
package app.account.state

import com.bravenor.domain.model.ralnonor.AllRalnoNor

public class LegalDocumentListHolder {

    public var ralnoNor: List<AllRalnoNor> = emptyList()

}
