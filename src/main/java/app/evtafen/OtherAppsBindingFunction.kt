/*
 * Wraps ActivityOtherAppsBinding.bind as a function object, so it can be passed wherever a
 * View-to-binding function is expected.
 */
package app.evtafen

import android.view.View
import databinding.ActivityOtherAppsBinding

internal class OtherAppsBindingFunction : kotlin.Function1<View, ActivityOtherAppsBinding> {
  public override operator fun invoke(view: View): ActivityOtherAppsBinding = ActivityOtherAppsBinding.bind(view)
}
