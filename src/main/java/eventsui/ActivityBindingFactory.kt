package eventsui

import android.view.View
import databinding.ActivityEventDetailsBinding

/** Binds the event details screen's content view. */
object ActivityBindingFactory : (View) -> ActivityEventDetailsBinding {
    override fun invoke(view: View): ActivityEventDetailsBinding = app.databinding.MainScreenBinding.bind(view)
}
