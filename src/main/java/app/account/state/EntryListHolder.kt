/*
 * Holds a plain mutable list of DateFormatModel entries, starting empty.
 */
package app.account.state

import app.model.DateFormatModel

public class EntryListHolder{

    public var items: List<DateFormatModel> = emptyList()

}
