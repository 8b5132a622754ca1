/*
 * Composable homepage content. Index 0 draws WidgetList with the fragment's two link callbacks and
 * its image loader. Any other index draws that same index-0 content inside AppTheme.
 */
package app.homepage

import androidx.compose.runtime.Composable
import app.ui2.AppTheme
import app.widget.model.WidgetItem
import app.widgetlist.WidgetList

class HomepageContent(val widgets: List<WidgetItem>?, private val fragment: HomepageFragment, private val index: Int) {

    @Composable
    operator fun invoke() {

        when(index){
            // widgets must not be null on this branch.
            0-> WidgetList(widgets!!,HomepageActions(fragment,0),HomepageActions(fragment,1),HomepageFactory(fragment,1))


            else-> AppTheme.provideTheme(false) { HomepageContent(widgets, fragment, 0)() }
        }
    }
}
