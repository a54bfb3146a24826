/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package tradingaccount.usecase

class TradingAccountUseCaseHolder
