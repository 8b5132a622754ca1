package app.di

import dagger.internal.Provider

/**
 * Holds the singleton container's provider (ServiceContainerProvider) and the inner id (0 to 4) of
 * the nested factory it stands for (bindings 74, 75, 83, 85 and 89); no behaviour of its own.
 */
class SwitchingFactory(val component: Provider<Any>, val id: Int)
