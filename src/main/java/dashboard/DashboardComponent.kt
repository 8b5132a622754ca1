package dashboard

/**
 * The injector of the dashboard screen (Hilt's generated injector), which its Hilt base
 * ([HiltMenuFragment]) casts the fragment's generated component to on attach.
 */
interface DashboardComponent {
    fun injectDashboardFragment(fragment: DashboardFragment)
}
