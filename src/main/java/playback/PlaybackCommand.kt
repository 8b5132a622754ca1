package playback

import androidx.media3.common.Player
import androidx.media3.session.CommandButton

/**
 * The buttons of the audio player's custom layout: 10-second seeks back and forward, matching the
 * player's seek increments.
 */
enum class PlaybackCommand(val value: CommandButton) {
    SEEK_BACK(
        CommandButton.Builder(CommandButton.ICON_SKIP_BACK_10)
            .setPlayerCommand(Player.COMMAND_SEEK_BACK)
            .setDisplayName("Back 10 seconds")
            .build()
    ),
    SEEK_FORWARD(
        CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD_10)
            .setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
            .setDisplayName("Forward 10 seconds")
            .build()
    ),
}
