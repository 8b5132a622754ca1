/*
 * Shows the channel list and, when either feature flag allows it, attaches multi-selection to the
 * channel list view. The presenter and the selection observer are created lazily through
 * ChannelsFactory, so they are built only after the injected fields are set. Creating the observer
 * reads channelAdapter, which builds the presenter first if it does not exist yet. onViewCreated
 * wires one tracker into every gesture, pointer and band helper, registers three item-touch
 * routers, and hands the tracker to the presenter last. canGoBack uses the observer to clear a
 * non-empty selection.
 */
package app.channels.ui

import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import app.render.LazyLoader as DateRenderer
import io.noties.markwon.Markwon
import java.util.HashMap
import javax.inject.Inject
import app.messages.MessageRenderer
import u4.A_2
import u4.B_2
import u4.z_2

class ChannelsFragment : BaseHiltFragment() {

    @Inject
    lateinit var dateDayRendererWithTime: DateRenderer

    @Inject
    lateinit var channelPreviewMessageRenderer: MessageRenderer

    @Inject
    lateinit var markwon: Markwon

    /**
     * lazy defers ChannelsFactory until the first read, and that read must come after injection
     * because index 0 reads the lateinit renderers and Markwon; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    private val channelsPresenter = lazy(ChannelsFactory(this, 0))
    /**
     * Index 1 yields the ChannelSelectionObserver, and its factory reads channelAdapter, so the
     * presenter is created first if needed.
     */
    private val selectionAdapter = lazy(ChannelsFactory(this, 1))

    /**
     * This is an unchecked cast of the index-0 result, so the factory must keep returning a
     * ChannelsPresenter for index 0 or this getter throws ClassCastException.
     */
    override val channelAdapter: ChannelsPresenter
        get() = channelsPresenter.value as ChannelsPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel.featureFlags) {
            // With both flags false nothing below runs: presenter.tracker stays unassigned and no
            // touch listeners are added.
            if (isAllowedHost || isBackendVersion20Plus) {
                val presenter = channelAdapter
                // Selection tracker for the channel list, assembled step by step
                val builder = u4.w_2(
                    binding.channelsFragmentRecyclerView,
                    ChannelSelectionSupport(binding.channelsFragmentRecyclerView, 0),
                    ChannelSelectionSupport(binding.channelsFragmentRecyclerView, 1),
                    q3.r_2(),
                )
                val storage = builder.e
                val selectionId = builder.d
                val keyProvider = builder.h
                val predicate = builder.f
                // This one tracker instance is passed to every handler built below and finally to
                // the presenter, so all of them hold the same object.
                val tracker = u4.e_2(selectionId, keyProvider, predicate, storage)
                val recyclerView = builder.a
                val touchListeners = recyclerView
                val postRunner = P.r_2(recyclerView, 7)
                val recyclerAdapter = builder.b
                u4.h_2(tracker, keyProvider, recyclerAdapter, postRunner)
                recyclerAdapter.registerAdapterDataObserver(tracker.L)
                val scrollHost = ChannelSelectionSupport(recyclerView, '\u0000')
                val scroller = B_2(scrollHost)
                val gestureRouter = u4.i_2()
                val gestureDetector = GestureDetector(builder.c, gestureRouter)
                val recyclerDelegate = ChannelSelectionSupport(recyclerView, 2)
                val gestureHelper = u4.j_2(tracker, builder.f, recyclerDelegate, scroller, builder.g)
                val eventRouter = u4.f_2()
                val gestureDetectorWrapper = u4.f_2(gestureDetector, 2)
                val backstopRouter = u4.f_2()
                val interceptFilter = u4.g_2()
                val backstop = u4.f_2(interceptFilter, 0)
                backstopRouter.g(z_2(0), backstop)
                touchListeners.addOnItemTouchListener(eventRouter)
                touchListeners.addOnItemTouchListener(gestureDetectorWrapper)
                touchListeners.addOnItemTouchListener(backstopRouter)
                val resetManager = n3.o_2(10)
                val resetObserver = resetManager.I as u4.t_2?
                require(resetObserver != null)
                val observers = tracker.i
                observers.add(resetObserver)
                eventRouter.g(z_2(0), resetManager.D as u4.s_2?)
                // The same resetManager receives the tracker and each helper, router and filter
                // created so far, and bandSelection later.
                resetManager.g(tracker)
                resetManager.g(builder.g.D as u4.q_2?)
                resetManager.g(gestureHelper)
                resetManager.g(gestureDetectorWrapper)
                resetManager.g(eventRouter)
                resetManager.g(backstopRouter)
                resetManager.g(interceptFilter)
                resetManager.g(backstop)
                // Each of these three builder fields keeps any value already set and takes a
                // default only when it is null, so all three are filled before A_2 and p_2 read
                // them.
                builder.l = builder.l ?: r6.j_2()
                builder.k = builder.k ?: rc.l()
                builder.m = builder.m ?: pg.e_2()
                val gestureHelperCallback = o3.e_2(gestureHelper, 4)
                val builderCallback = k9.u_2(builder, 5)
                val filterCallback = o3.e_2(interceptFilter, 5)
                val touchHandler = A_2(
                    tracker,
                    builder.h,
                    builder.i,
                    builder.f,
                    gestureHelperCallback,
                    builder.l,
                    builder.k,
                    builder.j,
                    builderCallback,
                    filterCallback
                )
                val toolHandlers = gestureRouter.e
                // Every tool type in builder.p maps to touchHandler in the handler table and
                // routes to gestureHelper in eventRouter.
                for (toolType in builder.p) {
                    val key = z_2(toolType)
                    (toolHandlers.i as HashMap<Any?, Any?>).put(key, touchHandler)
                    eventRouter.g(key, gestureHelper)
                }
                val pointerHandler = u4.p_2(tracker, builder.h, builder.i, builder.m, builder.k, builder.j)
                // HashMap.put replaces earlier entries, and this loop runs second, so a tool type
                // listed in both builder.p and builder.q ends up mapped to pointerHandler.
                for (toolType in builder.q) {
                    (toolHandlers.i as HashMap<Any?, Any?>).put(z_2(toolType), pointerHandler)
                }
                // This key goes into both the handler table and eventRouter with
                // pointerDragHandler, and it overrides any entry an earlier loop made for an equal
                // key.
                val pointerKey = z_2(1, 8194)
                (toolHandlers.i as HashMap<Any?, Any?>).put(pointerKey, pointerHandler)
                val bandOrigin = builder.o
                val bandKeyProvider = builder.h
                val bandHelper = u4.d_2(recyclerView, bandOrigin, bandKeyProvider, predicate)
                val bandSelection = u4.b_2(
                    bandHelper,
                    scroller,
                    bandKeyProvider,
                    tracker,
                    builder.n,
                    builder.j,
                    builder.g
                )
                resetManager.g(bandSelection)
                val pointerDragHandler = u4.r_2(builder.i, builder.l, bandSelection)
                eventRouter.g(z_2(3), pointerDragHandler)
                eventRouter.g(pointerKey, pointerDragHandler)
                // If canGoBack has not already created the observer, this first read creates it.
                val selectionObserver = selectionAdapter.value as ChannelSelectionObserver
                require(selectionObserver != null)
                observers.add(selectionObserver)
                // The tracker is assigned last, once every handler and observer is attached to it.
                presenter.tracker = tracker
            }
        }
    }

    /**
     * Returns true only after clearing a non-empty selection; with nothing selected it returns
     * false and changes nothing. Reading the lazy value creates the observer even when
     * onViewCreated skipped the selection setup.
     */
    override fun canGoBack(): Boolean {
        val selection = selectionAdapter
        if ((selection.value as ChannelSelectionObserver).selectionCount > 0) {
            (selection.value as ChannelSelectionObserver).clearSelection()
            return true
        }
        return false
    }
}
