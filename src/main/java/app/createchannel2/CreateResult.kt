/*
 * States of channel creation; Done, declared separately, carries the created channel.
 */
package app.createchannel2

sealed class CreateResult {
    internal object Loading : CreateResult()
    internal object Idle : CreateResult()
}
