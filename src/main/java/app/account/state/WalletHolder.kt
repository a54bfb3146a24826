/*
 * Holds a single nullable SupportContacts value, null until assigned.
 */
package app.account.state

import app.model.SupportContacts

public class WalletHolder {

    public var wallet: SupportContacts? = null

}
