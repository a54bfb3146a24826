/*
 * Holds a plain mutable list of nullable TwoFactorAuthProviderType entries, starting empty.
 */
package app.account.state

import auth.twofactor.TwoFactorAuthProviderType

public class NotificationListHolder{

    public var items: List<TwoFactorAuthProviderType?> = emptyList()

}
