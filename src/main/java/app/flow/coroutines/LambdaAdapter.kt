/*
 * Holds the arguments for one of three composable calls and replays them when it is invoked with a
 * composer. Each constructor sets kind to 0, 1 or 2 and spreads its arguments across the shared
 * untyped fields in its own slot order. invoke switches on kind, casts each field back to the type
 * that constructor stored, and passes them on with the composer and ChangeFlags.updateFlags(1).
 * The constructors' changed parameter is never stored, and the second invoke argument is ignored.
 */
package app.flow.coroutines

import animation.ButtonAnimator
import app.home.ui.HomeUtils
import app.lifecycle2.UrlResolver
import composition.ChangeFlags
import composition.ComposeContext
import composition.ComposeState
import handlers.ClickHandler
import handlers.ItemCallback
import kotlin.jvm.internal.v_2
import kotlinx.coroutines.flow.StateFlow
import model.response.DashboardOrderResponseItem

class LambdaAdapter : Function2<Any?, Any?, Unit> {
    /**
     * Only 0, 1 and 2 are ever assigned. In invoke, any value other than 0 or 1 takes the else
     * branch.
     */
    val kind: Int
    /**
     * Every constructor fills this from parameter b, so it needs no cast in invoke.
     */
    val dek: ClickHandler
    /**
     * Holds the first argument of the target call: a List for kind 0, a DashboardOrderResponseItem
     * for kind 1 and a StateFlow for kind 2.
     */
    val diak: Any?
    val genericSet0: Any?
    val genericSet1: Any?
    val genericSet2: ClickHandler
    val genericSet3: Any?
    val genericSet4: ClickHandler
    val genericSet5: Any?
    val genericSet6: Any?

    constructor(
        list: List<*>,
        b: ClickHandler,
        k1: ItemCallback,
        list1: List<*>,
        a: ClickHandler,
        k2: ItemCallback,
        a1: ClickHandler,
        d: UrlResolver,
        u: ComposeState,
        changed: Int
    ) {
        // Slots follow parameter order here.
        this.kind = 0
        this.dek = b
        this.diak = list
        this.genericSet0 = k1
        this.genericSet1 = list1
        this.genericSet2 = a
        this.genericSet3 = k2
        this.genericSet4 = a1
        this.genericSet5 = d
        this.genericSet6 = u
    }

    constructor(
        n: DashboardOrderResponseItem,
        flow: StateFlow<*>,
        b: ClickHandler,
        a: ClickHandler,
        function: Function2<*, *, *>,
        a1: ClickHandler,
        a3: ClickHandler,
        k1: ItemCallback,
        flow1: StateFlow<*>,
        changed: Int
    ) {
        // Slot order differs from call order here. For example, k1 is stored in genericSet0 but is
        // passed eighth to ButtonAnimator.animate. Moving a slot requires the matching change in
        // invoke.
        this.kind = 1
        this.dek = b
        this.diak = n
        this.genericSet0 = k1
        this.genericSet1 = flow
        this.genericSet2 = a
        this.genericSet3 = function
        this.genericSet4 = a1
        this.genericSet5 = a3
        this.genericSet6 = flow1
    }

    constructor(
        flow: StateFlow<*>,
        n: DashboardOrderResponseItem,
        flow1: StateFlow<*>,
        flow2: StateFlow<*>,
        b: ClickHandler,
        function: Function2<*, *, *>,
        a: ClickHandler,
        a1: ClickHandler,
        a3: ClickHandler,
        changed: Int
    ) {
        // Here flow1 goes in genericSet0 and n in genericSet1, so invoke passes genericSet1 second
        // and genericSet0 third.
        this.kind = 2
        this.dek = b
        this.diak = flow
        this.genericSet0 = flow1
        this.genericSet1 = n
        this.genericSet2 = a
        this.genericSet3 = flow2
        this.genericSet4 = a1
        this.genericSet5 = function
        this.genericSet6 = a3
    }

    override fun invoke(composer: Any?, changed: Any?) {
        // The casts throw ClassCastException if composer is not a ComposeContext, or if a slot
        // holds a type other than the one this branch expects.
        when (this.kind) {
            0 -> v_2.d(
                    this.diak as List<*>,
                    this.dek,
                    this.genericSet0 as ItemCallback,
                    this.genericSet1 as List<*>,
                    this.genericSet2,
                    this.genericSet3 as ItemCallback,
                    this.genericSet4,
                    this.genericSet5 as UrlResolver,
                    this.genericSet6 as ComposeState,
                    composer as ComposeContext,
                    ChangeFlags.updateFlags(1)
                )

            1 -> ButtonAnimator.animate(
                    this.diak as DashboardOrderResponseItem,
                    this.genericSet1 as StateFlow<*>,
                    this.dek,
                    this.genericSet2,
                    this.genericSet3 as Function2<*, *, *>,
                    this.genericSet4,
                    this.genericSet5 as ClickHandler,
                    this.genericSet0 as ItemCallback,
                    this.genericSet6 as StateFlow<*>,
                    composer as ComposeContext,
                    ChangeFlags.updateFlags(1)
                )

            else -> HomeUtils.InvitedEventsSection(
                    this.diak as StateFlow<*>, this.genericSet1 as DashboardOrderResponseItem, this.genericSet0 as StateFlow<*>,
                    this.genericSet3 as StateFlow<*>, this.dek, this.genericSet5 as Function2<*, *, *>, this.genericSet2, this.genericSet4, this.genericSet6 as ClickHandler,
                    composer as ComposeContext, ChangeFlags.updateFlags(1)
                )
        }
    }
}
