/*
 * Each interface method casts the stored delegate according to the tag fixed at construction and
 * forwards the call to it. accept and apply pass the argument to the delegate's invoke, g starts
 * work on a fragment's view model, and invoke applies the delegate to the argument. test, v and a
 * wrap a matcher, a lookup and a check that returns 1 or 0. A tag whose branch expects a different
 * delegate type from the one stored throws ClassCastException when that method is called.
 */
package app.notification

import app.content3.ContentAppFragment
import app.content3.LoadContentAppCoroutine
import app.di.MultiActionLambda
import app.home.lambda.HomeFilterLambda
import app.home.lambda.HomeLambda
import app.lifecycle2.ValueCallback
import app.misc.dispatch.SearchTextListener
import app.search.SearchMatcher
import app.timeline2.TimelineFragment
import kotlinx.coroutines.launch

// One callback object for several listener types; the tag selects what the delegate is and what is done with it.
class TaggedCallback(
    private val delegate: Any?,
    private val tag: Int
) : O4.j_2, h3.i_2<Any?>, dd.e_2<Any?, Any?>, dd.c_2<Any?>, Mh.n_2<Any?, Any?>, q3.s_2<Any?>, dd.f_2<Any?> {

    /**
     * The owner is not used, and tag 10 sends invoke to its else branch and accept to
     * SearchTextListener.
     */
    constructor(
        owner: m3.a_2,
        delegate: l3.f_2,
    ) : this(delegate, 10)

    override fun accept(p1: Any?) {
        // Tags 14 and 16 expect the same delegate type, as do tags 12 and 15, and every unlisted
        // tag expects a SearchTextListener.
        when (this.tag) {
            14 -> (this.delegate as ValueCallback).invoke(p1)
            12 -> (this.delegate as MultiActionLambda).invoke(p1)
            13 -> (this.delegate as HomeLambda).invoke(p1)
            16 -> (this.delegate as ValueCallback).invoke(p1)
            15 -> (this.delegate as MultiActionLambda).invoke(p1)
            17 -> (this.delegate as HomeFilterLambda).invoke(p1)
            else -> (this.delegate as SearchTextListener).invoke(p1)
        }
    }

    override fun apply(p1: Any?): Any? {
        // The casts on each result check the delegate's return type, and the else branch, reached
        // by tags such as 10, ignores the result and returns Unit.
        when (this.tag) {
            7 -> {
                return (this.delegate as io.ktor.client.plugins.sse.c_2)
                    .invoke(p1) as Xc.k
            }

            8 -> {
                return (this.delegate as MultiActionLambda)
                    .invoke(p1) as Xc.k
            }

            18 -> {
                return (this.delegate as HomeLambda)
                    .invoke(p1) as Xc.k
            }

            9 -> {
                return (this.delegate as io.ktor.client.plugins.sse.c_2)
                    .invoke(p1) as Xc.k
            }

            19 -> {
                return (this.delegate as HomeFilterLambda)
                    .invoke(p1) as List<*>
            }

            else -> {
                (this.delegate as HomeFilterLambda)
                    .invoke(p1)
                return Unit

            }
        }

    }

    override fun g() {
        when (this.tag) {
            // Starts the refresh-indicator job before the sync job, both on the fragment's view
            // model.
            0 -> {
                val frag = this.delegate as NotificationsFragment
                val vm = frag.viewModel
                vm.launch(block = RefreshIndicatorJob(vm, null))
                val syncVm = frag.viewModel
                syncVm.launch(block = SyncNotificationsJob(syncVm, null))
            }
            23 -> {
                with(this.delegate as TimelineFragment) { this.viewModel.setLoading(true) }
            }
            else -> {
                // Every tag besides 0 and 23 expects a ContentAppFragment.
                val frag = this.delegate as ContentAppFragment
                val vm = frag.viewModel
                vm.launch(block = LoadContentAppCoroutine(vm, true, null))
            }
        }
    }

    override fun invoke(p1: Any?) {
        return when (this.tag) {
            1 -> {
                (p1 as e3.T_2).S(
                    this.delegate as e3.d_2,
                )
            }

            2 -> {
                (p1 as e3.T_2).M(
                    this.delegate as e3.j0,
                )
            }

            3 -> {
                (p1 as e3.T_2).P(
                    this.delegate as g3.c_2,
                )
            }

            // Unlike the other branches, this one passes a value read through the delegate instead
            // of the delegate itself.
            4 -> {
                (p1 as e3.T_2).z(
                    (this.delegate as l3.t_2).e.P0,
                )
            }

            5 -> {
                (p1 as e3.T_2).C(
                    this.delegate as e3.L_2,
                )
            }

            else -> {
                val state: m3.h_2 = p1 as m3.h_2
                val entry = this.delegate as l3.f_2
                // Adds in place, so y 3 and z 5 with g 2 and e 1 become y 5 and z 6.
                state.y =
                    state.y + entry.g
                state.z =
                    state.z + entry.e
            }
        }
    }

    override fun test(p1: Any?): Boolean {
        with(this.delegate as SearchMatcher) {
            return this.invoke(p1) as Boolean
        }
    }

    override fun v(p1: Any?): Any? {
        // Gives null when g() is 0 or the delegate is null, and otherwise the delegate's own v
        // decides the result; that delegate may itself be another TaggedCallback.
        val boxStore = this.delegate as Mh.n_2<Any?, Any?>?
        return (p1 as Uf.L_2).takeIf { it.g() != 0L }?.let { boxStore?.v(it) }
    }

    override fun a(p1: Any?): Int {
        with(this.delegate as e3.q_2) {
            val item = p1 as q3.l
            // Returns 1 only if item.b matches n or q3.t_2.b of the delegate and both checks pass,
            // and d is skipped once c is false.
            if(item.b == n || item.b == q3.t_2.b(this)){
                if (item.c(this, false) && item.d(this)) {
                    return 1
                }
                return 0
            }
            return 0

        }
    }


}
