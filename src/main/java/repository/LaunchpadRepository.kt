package repository

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The search screen's repository (search.SearchViewModel): the server's API that the page and
 * community search (search.AsyncSearch) and the search filters (search.FilterLoader) ask.
 */
class LaunchpadRepository(val api: CoyoApiInterface)
