/*
 * Acts as a one-argument function with three behaviours picked by kind. Kind 0 forwards ActionArgs
 * to PollViewModel.handleAction. Kind 1 adds a Singleton definition for the held context to the
 * scope it is given. Any other kind gets an object from Eh.l.h(context), fills fields of it and of
 * its b part from an optional Bundle using the android-support-nav:controller keys, and returns
 * it.
 */
package app.kudos

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.chat.ui.PollViewModel
import app.session2.ActionArgs

internal class AppInitAction(
    private val context: Context,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(parameters: Any?): Any? = when (kind) {
        0 -> {
            val actionArgs = parameters as ActionArgs
            PollViewModel.handleAction(actionArgs, context)
            Unit
        }

        1 -> {
            // Registers the context as a singleton; an Application is additionally bound as Context
            val scope = parameters as oh.a_2
            if (context is Application) {
                // AppContextBinding kind 1 casts the context to Application, and this is-check
                // makes that cast hold. The else branch uses kind 2, which returns the context
                // uncast, and skips the k5.f_2.e call.
                val definition = lh.a_2(
                    sh.a_2.e,
                    Application::class,
                    AppContextBinding(context, 1),
                    lh.b_2.Singleton,
                    emptyList()
                )
                val factory = mh.d_2(definition)
                scope.a(factory)
                k5.f_2.e(lh.c_2(scope, factory), Context::class)
            } else {
                val definition = lh.a_2(
                    sh.a_2.e,
                    Context::class,
                    AppContextBinding(context, 2),
                    lh.b_2.Singleton,
                    emptyList()
                )
                val factory = mh.d_2(definition)
                scope.a(factory)
            }
            Unit
        }

        else -> {
            // Creates a controller and restores its navigator and back stack state from the bundle
            val bundle = parameters as Bundle?
            val navController = Eh.l.h(context)
            // The class loader from navController.a is set on the bundle before any value is read,
            // so the later reads that unparcel entries use that loader.
            if (bundle != null) {
                val classLoader = navController.a.classLoader
                bundle.setClassLoader(classLoader)
            }
            val navControllerImpl = navController.b
            val backStackMap = navControllerImpl.m

            if (bundle != null) {
                var string = "android-support-nav:controller:navigatorState"
                var containsKey = bundle.containsKey(string)
                // A missing key stores null rather than keeping an earlier value, for both d and
                // e.
                navControllerImpl.d = if (containsKey) {
                    mh.c_2.u("android-support-nav:controller:navigatorState", bundle)
                } else {
                    null
                }

                string = "android-support-nav:controller:backStack"
                containsKey = bundle.containsKey(string)
                navControllerImpl.e = if (containsKey) {
                    mh.c_2.v("android-support-nav:controller:backStack", bundle).toTypedArray()
                } else {
                    null
                }

                // m is emptied whenever a bundle is given, even if no backStackStates key is
                // present, so no entry from before the restore remains.
                backStackMap.clear()
                string = "android-support-nav:controller:backStackDestIds"
                containsKey = bundle.containsKey(string)

                // The id map l is filled only when both backStackDestIds and backStackIds are
                // present. The two are paired by index over the int array's length, so the string
                // list needs at least that many entries.
                if (containsKey) {
                    string = "android-support-nav:controller:backStackIds"
                    containsKey = bundle.containsKey(string)
                    if (containsKey) {
                        string = "android-support-nav:controller:backStackDestIds"
                        val intArray = bundle.getIntArray(string) ?: p1.c_2.G(string)
                        string = "android-support-nav:controller:backStackIds"
                        val stringArrayList = bundle.getStringArrayList(string) ?: p1.c_2.G(string)

                        var index = 0
                        val backstackLength = intArray.size
                        while (index < backstackLength) {
                            val destEntryId = intArray[index]
                            val id = stringArrayList[index]
                            // An empty string id is stored as null: ints [5, 7] with ids ["a", ""]
                            // put 5 to "a" and 7 to null.
                            navControllerImpl.l.put(destEntryId, if ("" == id) null else id)
                            index++
                        }
                    }
                }

                string = "android-support-nav:controller:backStackStates"
                containsKey = bundle.containsKey(string)
                if (containsKey) {
                    string = "android-support-nav:controller:backStackStates"
                    val stringArrayList = bundle.getStringArrayList(string) ?: p1.c_2.G(string)

                    for (id in stringArrayList) {
                        // Each state list has its own key, e.g. id x is read from
                        // android-support-nav:controller:backStackStates:x. Ids without such a key
                        // get no entry in m.
                        var key = "android-support-nav:controller:backStackStates" + ":" + id
                        containsKey = mh.c_2.h(key, bundle)
                        if (containsKey) {
                            key = "android-support-nav:controller:backStackStates" + ":" + id
                            val backStack = mh.c_2.v(key, bundle)
                            val size = backStack.size
                            val backStackEntry = ArrayDeque<m4.f_2>(size)

                            // Every bundle in the list becomes one m4.f_2, added in list order to
                            // a deque sized to the list.
                            for (entryBundle in backStack) {
                                val entry = m4.f_2(entryBundle)
                                backStackEntry.add(entry)
                            }

                            backStackMap.put(id, backStackEntry)
                        }
                    }
                }
            }

            if (bundle != null) {
                val string2 = "android-support-nav:controller:deepLinkHandled"
                val handled = bundle.getBoolean(string2, false)
                // The two getBoolean calls with opposite defaults give null only when the key is
                // absent. That null then becomes false, so e is true only when the bundle stores
                // true.
                val deepLinkHandled: Boolean? =
                    if (!handled && bundle.getBoolean(string2, true)) null else handled
                navController.e = deepLinkHandled ?: false
            }
            navController
        }
    }
}
