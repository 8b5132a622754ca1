/*
 * Final creation state, holding the channel built from the server's response.
 */
package app.createchannel2

import app.model2.Channel

data class Done(
    val channel: Channel
) : CreateResult()
