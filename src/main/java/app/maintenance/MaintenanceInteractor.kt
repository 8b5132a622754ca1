package app.maintenance

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/** Asks the server whether it is in maintenance; the home screen's view model reads [api] for it. */
class MaintenanceInteractor(val api: CoyoApiInterface)
