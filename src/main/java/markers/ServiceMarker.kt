package markers

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent

/**
 * Marks the application-wide component ([app.di.ServiceContainer]) as the graph that application,
 * service and worker entry points are injected from (Hilt's EntryPoints takes it as a generated component).
 * It is also the entry point every Hilt fragment reads on attach (FragmentGetContextFix): the app binds no
 * flag that disables the fix, so the set is empty.
 */
interface ServiceMarker : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
