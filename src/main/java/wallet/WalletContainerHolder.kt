package wallet

import app.account.state.WalletsTransactionsHolder

/**
 * Wraps the shared holder so it can be passed around as one object.
 */
class WalletContainerHolder(val walletContainer: WalletsTransactionsHolder)
