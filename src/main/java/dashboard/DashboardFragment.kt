package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.home.viewmodel.DashboardViewModel
import app.model3.SuccessState
import kotlinx.coroutines.launch
import model.response.DashboardOrderResponseItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The dashboard tab of the home screen ("tag_home_fragment"): loads the dashboard's section order through
 * [DashboardViewModel] (from the app's Koin module) and shows its active sections in that order. Its Hilt
 * base ([HiltMenuFragment]) gives it the home toolbar's menu and injects it through [DashboardComponent].
 */
class DashboardFragment : HiltMenuFragment() {

    val viewModel: DashboardViewModel by viewModel()
    private lateinit var sections: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sections = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(sections) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dashboardStateFlow.collect { state ->
                if (state is SuccessState<*>) showSections(state.data as List<*>)
            }
        }
        viewModel.loadDashboard()
    }

    /** One row a section, tagged with the section's name; inactive sections are left out. */
    private fun showSections(order: List<*>) {
        sections.removeAllViews()
        order.filterIsInstance<DashboardOrderResponseItem>().filter { it.active }.forEach { item ->
            sections.addView(TextView(requireContext()).apply {
                text = item.title.ifEmpty { item.name }
                tag = item.name
            })
        }
    }
}
