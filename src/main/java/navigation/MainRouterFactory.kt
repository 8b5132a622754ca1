package navigation

import androidx.appcompat.app.AppCompatActivity
import app.deeplink.ActivityNavigator
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import main.launch.PushRouter

/**
 * Builds the start router of an activity for the push payload it was launched with (an assisted factory: the DI
 * graph supplies the router's other collaborators).
 */
interface MainRouterFactory {
    fun create(activity: AppCompatActivity, payload: FirebasePayload?, navigator: ActivityNavigator): PushRouter
}
