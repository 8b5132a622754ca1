/*
 * Overwrites each section's title in place from sectionTitles by its name, then emits the list.
 */
package dashboard

import model.response.DashboardOrderResponseItem

internal suspend fun DashboardViewModel.resolveLabels(sections: List<DashboardOrderResponseItem>) {
    for (section in sections) {
        section.title = sectionTitles[section.name].toString()
    }
    dashboardSections.emit(sections)
}
