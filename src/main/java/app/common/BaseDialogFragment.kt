package app.common

/** The base of the sheets that set up their own component and injection, under the name the event reply sheet names. */
typealias BaseDialogFragment = app.base.BaseFragment
