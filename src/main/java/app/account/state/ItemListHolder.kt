/*
 * Holds a plain mutable list of Country items, starting empty.
 */
package app.account.state

import app.model.Country

public class ItemListHolder{

    public var items: List<Country> = emptyList()

}
