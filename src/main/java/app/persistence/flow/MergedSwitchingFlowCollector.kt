package app.persistence.flow

import H2.l0_2
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import listing.ItemTransform
import listing.SeparatorGenerator
import q4.G1_2
import q4.R2_2
import q4.x0_2
import q4.z2
import settings.SettingsKeys
import analytics.ValueResult as Loaded
import store.StoreKeys
import store.StoreOwner
import store.StoredValue
import kotlin.math.roundToInt

/**
 * Kinds of SwitchingFlowCollector, an R8-merged collector group, that no file of the tree creates
 * (0: a DataStore read result, 1 and 13: paging state flows, 2, 3, 11 and 12: values wrapped in Loaded,
 * 9: a stored value (the StoreOwner constructor), 14: a pair's second element, 15 and 16: Compose
 * sizes and constraints mapped to coil sizes, 17-22: preference values). They go back into
 * SwitchingFlowCollector as a creating site comes in.
 */
class MergedSwitchingFlowCollector : FlowCollector<Any?> {
    /**
     * Every emit writes to this collector; each branch decides what, if anything, reaches it for
     * one upstream value.
     */
    val downstream: FlowCollector<Any?>
    /**
     * Chosen once at construction and never changed, so a given instance always applies the same
     * mapping to every value.
     */
    val caseIndex: Int

    constructor(downstream: FlowCollector<Any?>, caseIndex: Int) {
        this.downstream = downstream
        this.caseIndex = caseIndex
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // A failure result is rethrown so the error ends the flow instead of being emitted;
            // only the success case reaches downstream.
            0 -> {
                (value as l0_2).let { result ->
                    when (result) {
                        is H2.d0_2 -> throw result.b
                        is H2.c_2 -> downstream.emit(result.b)
                        is H2.b0_2,
                        is H2.n0_2, -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }

            1 -> {
                (value as G1_2<*>).let { result ->
                    val currentRetryFlow = nb.I_2(result.a, ItemTransform(2, null), 1)
                    val lastStateFlow = z2(R2_2.FULLY_COMPLETE, B8.z_2(SeparatorGenerator(3, null), null, 3))
                    val fullAuthProgressFlow = nb.I_2(currentRetryFlow, lastStateFlow, 2)

                    downstream.emit(
                        G1_2(
                            fullAuthProgressFlow,
                            result.b,
                            result.c,
                            q4.l.I
                        )
                    )
                }
            }

            // Cases 2, 3, 11 and 12 wrap the value unchanged in Loaded.
            2 -> {
                value.let { result ->
                    downstream.emit(Loaded(result))
                }
            }

            3 -> {
                value.let { result ->
                    downstream.emit(Loaded(result))
                }
            }

            9 -> {
                val item = ((value as K2.b_2).c(
                    StoreKeys.valueKey
                )) as String?
                downstream.emit(StoredValue(item))
            }

            11 -> {
                val details = value as FileDetails
                downstream.emit(Loaded(details))
            }

            12 -> downstream.emit(Loaded(value))

            13 -> {
                val state = value as x0_2
                // The onStart and onCompletion hooks are attached before wrapping, so they run
                // each time the wrapped flow is collected.
                val deferredState = state.b.e
                    .onStart(q4.w0_2(state, null))
                    .onCompletion(e.g_2(state, null, 1))
                val result = G1_2(
                    deferredState,
                    state.a.b,
                    state.a.c,
                    c1.c_2(state, 29)
                )
                downstream.emit(result)
            }

            // A null second element emits nothing, so this case can drop values instead of
            // forwarding them.
            14 -> {
                (value as Pair<*, *>).second?.let { retryData ->
                    downstream.emit(retryData)
                }
            }

            15 -> {
                val screenSizePx = (value as e1.e_2).a

                // 9205357640488583168L is the packed value of an unspecified size
                val size = if (screenSizePx == 9205357640488583168L) {
                    A5.g_2.c
                } else {
                    val screenWidthPx = e1.e_2.d(screenSizePx)
                    val screenHeightPx = e1.e_2.b(screenSizePx)

                    val halfScreenSizeThreshold = 0.5

                    // Either dimension under half a pixel yields no size, and nothing is emitted
                    // for that value.
                    if (screenWidthPx >= halfScreenSizeThreshold && screenHeightPx >= halfScreenSizeThreshold) { // Map to approximated layout size
                        // A non-finite dimension maps to A5.b_2.f rather than to a rounded
                        // integer, since rounding infinity or NaN has no integer result.
                        val screenWidth = if (screenWidthPx.isFinite()) A5.a_2(screenWidthPx.roundToInt()) else A5.b_2.f
                        val screenHeight = if (screenHeightPx.isFinite()) A5.a_2(screenHeightPx.roundToInt()) else A5.b_2.f

                        A5.g_2(
                            screenWidth,
                            screenHeight
                        )
                    } else {
                        null
                    }
                }
                size?.let { downstream.emit(it) }
            }

            16 -> {
                (value as V1.a_2).a.let { constraints ->
                    constraints.takeIf { !V1.a_2.k(constraints) }?.run {
                        // The maximum width is used only when V1.a_2.d holds; otherwise the width
                        // falls back to A5.b_2.f, as the height does below.
                        val width = when {
                            V1.a_2.d(constraints) -> {
                                val maxWidth = V1.a_2.h(constraints)
                                A5.a_2(maxWidth)
                            }

                            else -> {
                                A5.b_2.f
                            }
                        }

                        val height = when {
                            V1.a_2.c(constraints) -> {
                                val maxHeight = V1.a_2.g(constraints)
                                A5.a_2(maxHeight)
                            }

                            else -> {
                                A5.b_2.f
                            }
                        }

                        A5.g_2(
                            width,
                            height
                        )
                    }
                }
                    ?.let { downstream.emit(it) }
            }

            // Missing string settings are emitted as an empty string, so downstream never sees
            // null; cases 20, 21 and 22 follow the same rule.
            17 -> {
                val output = (value as K2.b_2).c(
                    SettingsKeys.secondStringKey
                ) as String?
                downstream.emit(output ?: "")
            }

            // A missing flag reads as false.
            18 -> {
                val output =
                    (value as K2.b_2).c(SettingsKeys.flagKey) as Boolean?
                downstream.emit(output ?: false)
            }

            // The stored set is copied to a list, and a missing set becomes an empty list. List
            // order follows the set's iteration order.
            19 -> {
                downstream.emit(
                    ((value as K2.b_2).c(SettingsKeys.stringSetKey) as Set<*>?)
                        ?.let { values ->
                            values.toList()
                        } ?: emptyList<Any?>()
                )
            }

            20 -> {
                val output = (value as K2.b_2).c(
                    SettingsKeys.thirdStringKey
                ) as String?
                downstream.emit(output ?: "")
            }

            21 -> {
                val output = (value as K2.b_2).c(
                    SettingsKeys.firstStringKey
                ) as String?
                downstream.emit(output ?: "")
            }

            22 -> downstream.emit((value as K2.b_2).let {
                val output = it.c(SettingsKeys.fourthStringKey)
                output as String? ?: ""
            })

        }
    }

    /**
     * The StoreOwner argument is not read; this overload always selects case 9, the stored-value
     * mapping.
     */
    constructor(downstream: FlowCollector<Any?>, dummy: StoreOwner) {
        this.caseIndex = 9
        this.downstream = downstream
    }
}
