package app.component

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The context that an injected fragment hands out: Hilt's fragment context wrapper, whose layout
 * inflater inflates views with the fragment's component.
 */
class ComponentContextWrapper private constructor(base: ContextWrapper) : ContextWrapper(base) {
    constructor(context: Context?, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(context, fragment))

    constructor(inflater: LayoutInflater, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(inflater, fragment))
}
