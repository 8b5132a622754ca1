/*
 * Packs many unrelated two-argument lambdas into one Function2 whose integer index picks a branch,
 * so a caller builds an instance with a fixed index and then invokes it with its own pair of
 * arguments. Branches cast their arguments to the types they expect and return either a computed
 * value or UnitValue.INSTANCE. The branches cover character lookups, Compose icon and placeholder
 * renderers driven by a composer and a changed-flag integer, coroutine context folding and
 * joining, error message building, plain forwarding calls, and, for any other index, saving a
 * navigation controller's state into a Bundle. No state is shared between calls beyond the index
 * fixed at construction.
 */
package app.cio

import android.os.Bundle
import android.support.v4.media.session.b_2
import bundles.Bundles
import collections.DequeList
import collections.MapUtils
import composables.ComposeHelpers
import compose.ChangedFlags
import compose.UiComposer
import coroutine.ContextElement
import coroutine.EmptyContext
import coroutines.Interceptor
import coroutines.InterceptorKey
import coroutines.JoinedContext
import errors.ErrorMessage
import icons.IconComposable
import input.ReadInput
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.websocket.BuildersKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.serialization.SerializersCacheKt
import lang.UnitValue
import app.handler.Coroutines
import messages.MessageItem
import app.home.lambda.BackStackEntry
import navigation.BackStackEntryState
import navigation.NavigationController
import navigation.RouteNavigator
import navstate.ControllerState
import pages.PageState
import reflection.TypeClass
import resources.ColorResources
import text.TextSegment
import text.TextValue
import app.scheduling.ViewBindings
import writer.StateWriter

/**
 * Shared two-argument callback; the behaviour is picked by [index].
 */
class NoopCallback(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Accepts a leading Int that is not stored; only the second argument becomes index.
     */
    constructor(unused: Int, index: Int) : this(index)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A branch given arguments that don't match its casts throws ClassCastException; any index
        // outside 0 to 28, negatives included, reaches the else branch.
        return when (index) {
            // Returns the Char at position p2; for a String receiver an out-of-range index throws
            // StringIndexOutOfBoundsException.
            0 -> (p1 as CharSequence)[p2 as Int]
            1 -> (p1 as TextValue).value[p2 as Int]
            // Casts both arguments and returns UnitValue.INSTANCE without using them; branches 17
            // and 19 do the same with their own argument types.
            2 -> {
                val s: String = p1 as String
                val b: Boolean = p2 as Boolean
                UnitValue.INSTANCE
            }
            3 -> SafeCollector.a(p1 as Int, p2 as ContextElement)
            4 -> {
                val composer: UiComposer = p1 as UiComposer
                val changed: Int = p2 as Int
                // Passes the lowest changed bit and whether the low two bits differ from 2, so
                // changed = 2 gives (0, false) and changed = 1 gives (1, true); when shouldRun
                // returns false the icon call is replaced by skipToEnd. Branches 5 to 7 and 20 to
                // 25 use the same test.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconComposable.show(
                        b_2.p(2131231033, composer, 6),
                        ViewBindings.currentContext(composer).getString(2131952593),
                        null,
                        ColorResources.colorRes(2131099675, composer),
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            // Makes the same icon call as branch 4, with identical ids, lookups and flag
            // arguments.
            5 -> {
                val composer2: UiComposer = p1 as UiComposer
                val changed2: Int = p2 as Int
                if (composer2.shouldRun(changed2 and 1, (changed2 and 3) != 2)) {
                    IconComposable.show(
                        b_2.p(2131231033, composer2, 6),
                        ViewBindings.currentContext(composer2).getString(2131952593),
                        null,
                        ColorResources.colorRes(2131099675, composer2),
                        composer2,
                        0,
                        4
                    )
                } else {
                    composer2.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            6 -> {
                val composer3: UiComposer = p1 as UiComposer
                val changed3: Int = p2 as Int
                if (composer3.shouldRun(changed3 and 1, (changed3 and 3) != 2)) {
                    // Unlike branch 4, passes an empty description and 0L in the slot branch 4
                    // fills from ColorResources.colorRes, with trailing arguments 48 and 12
                    // instead of 0 and 4.
                    IconComposable.show(
                        b_2.p(2131231293, composer3, 6),
                        "",
                        null,
                        0L,
                        composer3,
                        48,
                        12
                    )
                } else {
                    composer3.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            7 -> {
                val composer4: UiComposer = p1 as UiComposer
                val changed4: Int = p2 as Int
                if (composer4.shouldRun(changed4 and 1, (changed4 and 3) != 2)) {
                    IconComposable.show(
                        b_2.p(2131231090, composer4, 0),
                        "",
                        null,
                        ColorResources.colorRes(2131100663, composer4),
                        composer4,
                        48,
                        4
                    )
                } else {
                    composer4.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            8 -> {
                val composer5: UiComposer = p1 as UiComposer
                val i: Int = p2 as Int
                // The incoming Int is not read; the helper always receives updateChangedFlags(1).
                // Branches 9 and 18 follow the same pattern with their own helpers.
                ComposeHelpers.showBackground(ChangedFlags.updateChangedFlags(1), composer5)
                UnitValue.INSTANCE
            }

            9 -> {
                val composer6: UiComposer = p1 as UiComposer
                val i2: Int = p2 as Int
                ComposeHelpers.showGifBadge(ChangedFlags.updateChangedFlags(1), composer6)
                UnitValue.INSTANCE
            }

            // Branches 10 to 13 only cast and forward their arguments and return the callee's
            // result; here p1 is passed on without a cast.
            10 -> ThreadContextKt.b(p1, p2 as ContextElement)
            11 -> ThreadContextKt.a(p1 as ThreadContextElement<*>, p2 as ContextElement)
            12 -> SerializersCacheKt.e(p1 as TypeClass, p2 as List<*>)
            13 -> SerializersCacheKt.d(p1 as TypeClass, p2 as List<*>)
            14 -> {
                val acc: String = p1 as String

                val element: ContextElement = p2 as ContextElement
                // Folds elements into a comma-separated list: starting from "" with elements A
                // then B gives "A", then "A, B".
                when {
                    acc.isEmpty() -> element.toString()
                    else -> "$acc, $element"
                }
            }

            15 -> {
                // Adds the element to the context, keeping any interceptor last.
                val combined: CoroutineContext = p1 as CoroutineContext
                val element2: ContextElement = p2 as ContextElement
                val context: ContextElement = element2
                // Removing the element's key first means an element already present under that key
                // is replaced rather than kept alongside the new one.
                val left: CoroutineContext = combined.minusKey(element2.key)
                // When nothing else remains after the removal, the result is the element alone.
                if (left !== EmptyContext.INSTANCE) {
                    val interceptor: Interceptor? =
                        left.get(InterceptorKey.INSTANCE) as Interceptor?
                    if (interceptor == null) {
                        JoinedContext(left, context)
                    } else {
                        val cleaned: CoroutineContext =
                            left.minusKey(InterceptorKey.INSTANCE)
                        when {
                            cleaned === EmptyContext.INSTANCE -> JoinedContext(
                                context,
                                interceptor
                            )

                            else -> JoinedContext(
                                JoinedContext(cleaned, context),
                                interceptor
                            )
                        }
                    }
                } else {
                    context
                }
            }

            16 -> {
                // Prefers the given message, then the cause's message, then ""; for p1 = null and
                // a cause with message "timeout" the result carries "timeout".
                val cause: Throwable? = p2 as Throwable?
                val it: String? = p1 as String?
                ErrorMessage(it ?: cause?.message ?: "", null)
            }

            17 -> {
                val message: MessageItem = p1 as MessageItem
                val i3: Int = p2 as Int
                UnitValue.INSTANCE
            }

            18 -> {
                val composer7: UiComposer = p1 as UiComposer
                val i4: Int = p2 as Int
                Coroutines.LoadingPlaceholder(
                    ChangedFlags.updateChangedFlags(1),
                    composer7
                )
                UnitValue.INSTANCE
            }

            19 -> {
                val it2: String = p1 as String
                val i5: Int = p2 as Int
                // no-op
                UnitValue.INSTANCE
            }

            20 -> {
                val composer8: UiComposer = p1 as UiComposer
                val i6: Int = p2 as Int
                if (composer8.shouldRun(i6 and 1, (i6 and 3) != 2)) {
                    // The description here is fixed text passed directly, whereas branches 4 and 5
                    // read theirs through getString.
                    IconComposable.show(
                        b_2.p(2131231055, composer8, 6),
                        "Remove Option",
                        null,
                        ColorResources.colorRes(2131099700, composer8),
                        composer8,
                        48,
                        4
                    )
                } else {
                    composer8.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            21 -> {
                val composer9: UiComposer = p1 as UiComposer
                val i7: Int = p2 as Int
                if (composer9.shouldRun(i7 and 1, (i7 and 3) != 2)) {
                    IconComposable.show(
                        b_2.p(2131231077, composer9, 6),
                        "Attach Image",
                        null,
                        ColorResources.colorRes(2131099675, composer9),
                        composer9,
                        48,
                        4
                    )
                } else {
                    composer9.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            22 -> {
                val composer10: UiComposer = p1 as UiComposer
                val i8: Int = p2 as Int
                if (composer10.shouldRun(i8 and 1, (i8 and 3) != 2)) {
                    // Shares the "Attach Image" text and colour lookup with branch 21 but passes a
                    // different first id to b_2.p.
                    IconComposable.show(
                        b_2.p(2131231164, composer10, 6),
                        "Attach Image",
                        null,
                        ColorResources.colorRes(2131099675, composer10),
                        composer10,
                        48,
                        4
                    )
                } else {
                    composer10.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            23 -> {
                val composer11: UiComposer = p1 as UiComposer
                val i9: Int = p2 as Int
                if (composer11.shouldRun(i9 and 1, (i9 and 3) != 2)) {
                    IconComposable.show(
                        b_2.p(2131231156, composer11, 6),
                        "Attach File",
                        null,
                        ColorResources.colorRes(2131099675, composer11),
                        composer11,
                        48,
                        4
                    )
                } else {
                    composer11.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            24 -> {
                val composer12: UiComposer = p1 as UiComposer
                val i10: Int = p2 as Int
                if (composer12.shouldRun(i10 and 1, (i10 and 3) != 2)) {
                    IconComposable.show(
                        b_2.p(2131231033, composer12, 6),
                        "Back",
                        null,
                        0L,
                        composer12,
                        48,
                        12
                    )
                } else {
                    composer12.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            25 -> {
                val composer13: UiComposer = p1 as UiComposer
                val i11: Int = p2 as Int
                if (composer13.shouldRun(i11 and 1, (i11 and 3) != 2)) {
                    IconComposable.show(
                        b_2.p(2131231097, composer13, 6),
                        "Remove Contact",
                        null,
                        ColorResources.colorRes(2131099700, composer13),
                        composer13,
                        48,
                        4
                    )
                } else {
                    composer13.skipToEnd()
                }
                UnitValue.INSTANCE
            }

            26 -> {
                val context2: HttpRetryModifyRequestContext =
                    p1 as HttpRetryModifyRequestContext
                val it3: PageState = p2 as PageState
                // Branches 26 to 28 cast both arguments and return the delegated call's result
                // unchanged.
                HttpRequestRetryConfig.g(context2, it3)
            }

            27 -> {
                val parentJob: TextSegment = p1 as TextSegment
                val childJob: TextSegment = p2 as TextSegment
                BuildersKt.o(parentJob, childJob)
            }

            28 -> {
                val parentJob2: TextSegment = p1 as TextSegment
                val childJob2: TextSegment = p2 as TextSegment
                BuildersKt.p(parentJob2, childJob2)
            }

            else -> {
                // Saves the controller's back stack and state; null when there is nothing to save.
                val context3: ReadInput = p1 as ReadInput
                val navController: NavigationController = p2 as NavigationController
                val navigator: ControllerState = navController.state
                val backStackStates: LinkedHashMap<String, DequeList<BackStackEntryState>> =
                    navigator.backStackStates
                val backStack: DequeList<BackStackEntry> = navigator.backQueue
                val backStackDestIds: LinkedHashMap<Int, String?> = navigator.backStackMap
                // outState stays null until the first section with content creates it and later
                // sections reuse it, so null comes back only when all four collections are empty
                // and deepLinkHandled is false.
                var outState: Bundle? = null
                val navigatorStates: ArrayList<String> =
                    ArrayList<String>()
                val navigatorNavState: Bundle =
                    Bundles.bundleOf()
                // No navigator state is collected here, so the names list stays empty.
                for ((key, value) in MapUtils.toMap(navigator.navigatorProvider.navigators)
                    .entries) {
                    val name: String = key
                    // The cast throws if any registered navigator is not a RouteNavigator, even
                    // though nothing is read from it.
                    value as RouteNavigator
                }
                if (navigatorStates.isNotEmpty()) {
                    // Navigator names would be nested inside navigatorNavState, which is then
                    // stored as one bundle under the navigatorState key.
                    outState = Bundles.bundleOf()
                    StateWriter.putStringList(
                        navigatorNavState,
                        "android-support-nav:controller:navigatorState:names",
                        navigatorStates
                    )
                    StateWriter.putBundle(
                        outState,
                        "android-support-nav:controller:navigatorState",
                        navigatorNavState
                    )
                }
                if (backStack.isNotEmpty()) {
                    if (outState == null) {
                        outState = Bundles.bundleOf()
                    }
                    val newBackStack: ArrayList<Bundle> = ArrayList<Bundle>()
                    // Entries are written in deque order, each wrapped in a BackStackEntryState
                    // and turned into a Bundle.
                    for (entry in backStack) {
                        newBackStack.add(BackStackEntryState(entry).toBundle())
                    }
                    outState.putParcelableArrayList(
                        "android-support-nav:controller:backStack",
                        newBackStack
                    )
                }
                if (backStackDestIds.isNotEmpty()) {
                    if (outState == null) {
                        outState = Bundles.bundleOf()
                    }
                    // Splits the map into two parallel lists: {5 to "a", 9 to null} becomes
                    // destination ids [5, 9] and ids ["a", ""], with null stored as "".
                    val newDestIds: IntArray = IntArray(backStackDestIds.size)
                    val newIds: ArrayList<String> = ArrayList<String>()
                    var index: Int = 0
                    // LinkedHashMap iterates in insertion order, which keeps the two lists aligned
                    // position by position.
                    for ((key, value) in backStackDestIds) {
                        val i12: Int = key
                        val id: String? = value
                        val i13: Int = index
                        index = i13 + 1
                        newDestIds[i13] = i12
                        newIds.add(id ?: "")
                    }
                    outState.putIntArray(
                        "android-support-nav:controller:backStackDestIds",
                        newDestIds
                    )
                    StateWriter.putStringList(
                        outState,
                        "android-support-nav:controller:backStackIds",
                        newIds
                    )
                }
                if (backStackStates.isNotEmpty()) {
                    if (outState == null) {
                        outState = Bundles.bundleOf()
                    }
                    val newBackStackNavigatorNames: ArrayList<String> =
                        ArrayList<String>()
                    for ((key2, value2) in backStackStates) {
                        val name2: String = key2
                        val backStackSaved: DequeList<BackStackEntryState> = value2
                        // Each navigator name is recorded and its saved entries go under a key
                        // suffixed with that name, so "home" lands under
                        // "android-support-nav:controller:backStackStates:home".
                        newBackStackNavigatorNames.add(name2)
                        val newBackStack2: ArrayList<Bundle> = ArrayList<Bundle>()
                        for (entryState in backStackSaved) {
                            newBackStack2.add(entryState.toBundle())
                        }
                        outState.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:" + name2,
                            newBackStack2
                        )
                    }
                    // The list of names is written after the per-name entries and is what lets
                    // each suffixed key be found again.
                    StateWriter.putStringList(
                        outState,
                        "android-support-nav:controller:backStackStates",
                        newBackStackNavigatorNames
                    )
                }
                // The flag is written only when true, so a false value leaves no key in the
                // bundle.
                if (navController.deepLinkHandled) {
                    if (outState == null) {
                        outState = Bundles.bundleOf()
                    }
                    outState.putBoolean(
                        "android-support-nav:controller:deepLinkHandled",
                        navController.deepLinkHandled
                    )
                }
                outState
            }
        }
    }
}
