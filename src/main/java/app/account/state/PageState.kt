/*
 * Holds a nullable page, cursor string and RegulatorsOptionsModel items, unset initially.
 */
package app.account.state

import app.regulator.RegulatorsOptionsModel

public class PageState {

    public var page: Int? = null

    public var items: List<RegulatorsOptionsModel> = emptyList()

    public var cursor: String? = null

}
