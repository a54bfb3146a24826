/*
 * Holds a plain mutable list of FeatureFlag items, starting empty.
 */
package app.account.state

import app.model.FeatureFlag

public class SymbolListHolder {

    public var items: List<FeatureFlag> = emptyList()

}
