/*
 * A callback on a nullable string whose behaviour is chosen by index. Index 0 resolves the string
 * through the fragment's urlResolver, and 1 makes it absolute against the backend domain and opens
 * it. Any other index shows a dialog whose confirmation acts on the string through
 * DialogConfirmAction. HomepageContent builds indices 0 and 1 for the widget list, and the
 * fragment uses 2 for liveData.
 */
package app.homepage

import app.likes.FunctionObserver
import app.lifecycle2.DimensionUtils
import app.session2.TextResource

class HomepageActions(val fragment: HomepageFragment, val index:Int) : (String?) -> Any {


    override fun invoke(p1: String?): Any {

        when(index){

            // Indices 0 and 1 throw NullPointerException on a null string.
            0-> return fragment.urlResolver.resolveUrl(p1!!)

            1-> fragment.urlNavigator.openUrl(DimensionUtils.toAbsoluteUrl(p1!!, fragment.backendSettings.domain))


            else->  if (p1 != null) {
                // Does nothing when the string is null or the fragment has no activity. The
                // dialog's result is observed with the view lifecycle.
                fragment.activity?.also { activity ->
                    DimensionUtils.showDialog(
                        fragment.viewModel.dialogEvents,
                        TextResource(emptyArray<String>(), 0),
                        TextResource(emptyArray<String>(), 0),
                        TextResource(emptyArray<String>(), 2131952623),
                        TextResource(emptyArray<String>(), 0)
                    ).observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(6, DialogConfirmAction(activity, p1, 0))
                    )

                }
            }

        }

        return Unit
    }
}
