package app.di

import di.FragmentComponentImpl

/**
 * A binding of the fragment component that the share receiver's list holds: the singleton services
 * that the click handler of its channel rows is built from are read through [fragmentComponent].
 */
class ShareToChannelClickedHandlerFactory(val fragmentComponent: FragmentComponentImpl)
