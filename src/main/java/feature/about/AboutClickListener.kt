/*
 * Handles taps on the about screen, with action picking the response: 0 closes the activity, 1
 * starts the terms screen with show_only_terms set, 2 opens a URL from the translation repository,
 * and any other value opens a URL read from string resources.
 */
package feature.about

import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import analytics.TranslationRepository as TranslationRepositoryImpl

class AboutClickListener(private val activity: AboutActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                val navigator = activity.navigator
                val intent = Intent(navigator.context, AcceptTermsActivity::class.java)
                intent.putExtra("show_only_terms", true)
                navigator.startActivity(intent)
            }
            2 -> {
                val navigator = activity.navigator
                // The navigator's translations are cast to the concrete repository type, so any
                // other implementation makes this tap throw ClassCastException.
                navigator.openUrl((navigator.translations as TranslationRepositoryImpl).translate(2131952448))
            }
            else -> {
                val navigator = activity.navigator
                val string = navigator.context.getString(2131952174)
                navigator.openUrl(string)
            }
        }
    }

}
