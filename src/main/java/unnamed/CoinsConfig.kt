/*
 * Copies the invite and offer coin amounts from an AppConfiguration when constructed; later
 * changes to the configuration do not reach it.
 */
package unnamed

class CoinsConfig(configuration: AppConfiguration) {
    val isAltInviteEnabled = configuration.isAltInviteEnabled
    val altInviteCoins = configuration.altInviteCoins
    val inviteCoins = configuration.inviteCoins
    val offerCoins = configuration.offerCoins
}
