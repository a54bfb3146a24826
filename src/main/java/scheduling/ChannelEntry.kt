/*
 * Base for channel-tagged entries whose subclasses each define how a ChannelContext is processed.
 */
package scheduling

import channel.ChannelContext

internal abstract class ChannelEntry(
    val channelId: Int,
    val channelType: Int,
) {
    abstract fun process(context: ChannelContext)
}
