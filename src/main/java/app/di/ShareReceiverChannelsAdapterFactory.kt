package app.di

import di.FragmentComponentImpl

/**
 * A binding of the fragment component that the share receiver's list holds: the services that the
 * list's adapter is built from are read through [fragmentComponent] and its activity component.
 */
class ShareReceiverChannelsAdapterFactory(val fragmentComponent: FragmentComponentImpl)
