/*
 * Relays RecyclerView adapter change events to a target whose kind is fixed by variant. Variant 0
 * refreshes an empty-state view, 1 to 3 and 5 forward to change or refresh hooks, and 4 fires an
 * insertion watcher once. Variant 6 shifts a wrapped adapter's positions into a combined adapter,
 * and 7 queues update ops on a RecyclerView's adapter helper; for inserts, any value outside 0 to
 * 6 is handled like 7. Each callback casts target to the class its variant expects, so a target of
 * another class throws ClassCastException, and the variant 7 paths share scheduleLayout, which
 * also casts target to RecyclerView.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;

import adapters.CombinedAdapterController;
import notifier.ChangeNotifier;
import observers.ChangeObserver;
import recycler.AdapterChangeObserver;
import recycler.CombinedAdapter;
import recycler.ItemAdapter;
import recycler.RestorationPolicy;
import recycler.WrappedAdapter;
import refresh.RefreshController;
import selection.DefaultTracker;
import selection.ItemSelection;
import updates.AdapterUpdateHelper;
import watcher.InsertionWatcher;

import java.util.ArrayList;
import java.util.Iterator;

/** Adapter observer shared by several owners; {@code variant} selects the kind of {@code target}. */
public final class AdapterDataObserver extends AdapterChangeObserver {
   /**
    * Fixed at construction. A callback ignores any variant it does not list, except that inserts
    * treat unlisted values like 7 and payload changes hand them to the superclass.
    */
   public final int variant;
   /**
    * Not final: the no-argument constructor picks variant 1 and leaves this null, so it must be
    * assigned before the first event reaches a path that calls through it.
    */
   public Object target;

   public AdapterDataObserver() {
      super();
      this.variant = 1;
   }

   public AdapterDataObserver(Object target, int variant) {
      super();
      this.variant = variant;
      this.target = target;
   }

   @Override
   public void onChanged() {
      // Variant 4 is not handled here, so a full data-set change neither fires the watcher nor
      // unregisters this observer.
      switch (this.variant) {
         case 0:
            ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
            return;
         case 1:
            ((ChangeObserver) this.target).onChanged();
            return;
         case 2:
            ((RefreshController) this.target).refresh(true);
            return;
         case 3:
            ((ChangeNotifier) this.target).notifyChanged();
            return;
         case 5:
            ((DefaultTracker) this.target).onDataSetChanged();
            return;
         case 6:
            {
               // A full change carries no item count, so the cached count is read again from the
               // wrapped adapter instead of being adjusted as the insert and remove paths do.
               WrappedAdapter wrapper = (WrappedAdapter) this.target;
               wrapper.cachedItemCount = wrapper.adapter.getItemCount();
               CombinedAdapterController controller = wrapper.controller;
               ((CombinedAdapter) controller.adapter).notifyDataSetChanged();
               controller.updateStateRestorationPolicy();
               return;
            }
         case 7:
            {
               RecyclerView recyclerView = (RecyclerView) this.target;
               // assertNotInLayoutOrScroll throws IllegalStateException if the RecyclerView is
               // computing a layout or scrolling, so notifications sent from inside those passes
               // are refused.
               recyclerView.assertNotInLayoutOrScroll(null);
               // The structure is flagged as changed before processDataSetCompletelyChanged, so
               // the next layout treats the whole list as changed.
               recyclerView.mState.mStructureChanged = true;
               recyclerView.processDataSetCompletelyChanged(true);
               // No layout is requested here while ops are queued; if those ops were queued
               // through this observer, the first of them already called scheduleLayout.
               if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
                  recyclerView.requestLayout();
               }
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount) {
      // Variants 0, 5 and 7 ignore this two-argument form; only the payload overload queues a
      // change op for 7 or consults the tracker for 5.
      switch (this.variant) {
         case 1:
            ((ChangeObserver) this.target).onChanged();
            return;
         case 2:
            // Variant 2 reuses onChanged, which calls refresh(true), so any range change causes a
            // full refresh.
            onChanged();
            return;
         case 3:
            ((ChangeNotifier) this.target).notifyChanged();
            return;
         case 6:
            {
               WrappedAdapter wrapper = (WrappedAdapter) this.target;
               CombinedAdapterController controller = wrapper.controller;
               // offset is added to every local position; with an offset of 4, a local change at 2
               // covering 3 items becomes positions 6 to 8 in the combined adapter.
               int offset = controller.countItemsBefore(wrapper);
               ((CombinedAdapter) controller.adapter).notifyItemRangeChanged(positionStart + offset, itemCount, null);
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      switch (this.variant) {
         case 1:
            ((ChangeObserver) this.target).onChanged();
            return;
         case 2:
            onChanged();
            return;
         case 3:
            ((ChangeNotifier) this.target).notifyChanged();
            return;
         case 5:
            // A change carrying the payload "Selection-Changed" does not reach onDataSetChanged;
            // any other payload, null included, does.
            if (!"Selection-Changed".equals(payload)) {
               ((DefaultTracker) this.target).onDataSetChanged();
            }
            return;
         case 6:
            {
               WrappedAdapter wrapper = (WrappedAdapter) this.target;
               CombinedAdapterController controller = wrapper.controller;
               int offset = controller.countItemsBefore(wrapper);
               ((CombinedAdapter) controller.adapter).notifyItemRangeChanged(positionStart + offset, itemCount, payload);
               return;
            }
         case 7:
            {
               RecyclerView recyclerView = (RecyclerView) this.target;
               recyclerView.assertNotInLayoutOrScroll(null);
               AdapterUpdateHelper helper = recyclerView.mAdapterHelper;
               ArrayList pendingUpdates = (ArrayList) helper.pendingUpdates;
               // An itemCount below 1 queues nothing. The op code 4 is also OR'd into
               // existingUpdateTypes, so that mask records every kind of op pending.
               if (itemCount >= 1) {
                  pendingUpdates.add(helper.obtainUpdateOp(4, positionStart, itemCount, payload));
                  helper.existingUpdateTypes |= 4;
                  // Only the op that brings the queue to one entry schedules a layout; ops queued
                  // after it are handled by that same pass.
                  if (pendingUpdates.size() == 1) {
                     scheduleLayout();
                  }
               }
               return;
            }
         default:
            // Variants 0 and 4, and any value outside those listed, defer to the superclass
            // handling of payload changes.
            super.onItemRangeChanged(positionStart, itemCount, payload);
            return;
      }
   }

   @Override
   public final void onItemRangeInserted(int positionStart, int itemCount) {
      switch (this.variant) {
         case 0:
            ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
            return;
         case 1:
            ((ChangeObserver) this.target).onChanged();
            return;
         case 2:
            onChanged();
            return;
         case 3:
            ((ChangeNotifier) this.target).notifyChanged();
            return;
         case 4:
            {
               InsertionWatcher watcher = (InsertionWatcher) this.target;
               // The watcher handles one insert and this observer then unregisters itself from
               // watcher.observable, so later inserts are not seen unless it is registered again.
               InsertionWatcher.handleInsert(watcher);
               watcher.observable.unregisterObserver(this);
               return;
            }
         case 5:
            {
               DefaultTracker tracker = (DefaultTracker) this.target;
               // Inserts reset the tracker's range and provisional selection but, unlike removals,
               // do not call onDataSetChanged.
               tracker.range = null;
               tracker.clearProvisionalSelection();
               return;
            }
         case 6:
            {
               WrappedAdapter wrapper = (WrappedAdapter) this.target;
               // The count is raised before notifying. With PREVENT_WHEN_EMPTY the policy update
               // fires on every insert that leaves the count above 0: a change from 5 to 8
               // triggers it, not only one from 0 to 3.
               wrapper.cachedItemCount += itemCount;
               CombinedAdapterController controller = wrapper.controller;
               int offset = controller.countItemsBefore(wrapper);
               ((CombinedAdapter) controller.adapter).notifyItemRangeInserted(positionStart + offset, itemCount);
               if (wrapper.cachedItemCount > 0 && wrapper.adapter.stateRestorationPolicy == RestorationPolicy.PREVENT_WHEN_EMPTY) {
                  wrapper.controller.updateStateRestorationPolicy();
               }
               return;
            }
         default:
            {
               // Serves variant 7 and any value outside 0 to 6.
               RecyclerView recyclerView = (RecyclerView) this.target;
               recyclerView.assertNotInLayoutOrScroll(null);
               AdapterUpdateHelper helper = recyclerView.mAdapterHelper;
               ArrayList pendingUpdates = (ArrayList) helper.pendingUpdates;
               // Op code 1 marks an insert; the queueing rules match those of the change op.
               if (itemCount >= 1) {
                  pendingUpdates.add(helper.obtainUpdateOp(1, positionStart, itemCount, null));
                  helper.existingUpdateTypes |= 1;
                  if (pendingUpdates.size() == 1) {
                     scheduleLayout();
                  }
               }
               return;
            }
      }
   }

   @Override
   public void onItemRangeMoved(int fromPosition, int toPosition) {
      // Variants 0 and 1 ignore moves.
      switch (this.variant) {
         case 2:
            onChanged();
            return;
         case 3:
            ((ChangeNotifier) this.target).notifyChanged();
            return;
         case 5:
            {
               DefaultTracker tracker = (DefaultTracker) this.target;
               tracker.range = null;
               ItemSelection selection = tracker.selection;
               // Every provisional key is first reported as unselected, and the set is cleared
               // only after the loop has reported them all.
               Iterator iterator = selection.provisionalSelection.iterator();
               while (iterator.hasNext()) {
                  tracker.notifySelectionChanged(iterator.next(), false);
               }
               selection.provisionalSelection.clear();
               return;
            }
         case 6:
            {
               WrappedAdapter wrapper = (WrappedAdapter) this.target;
               CombinedAdapterController controller = wrapper.controller;
               int offset = controller.countItemsBefore(wrapper);
               ((CombinedAdapter) controller.adapter).notifyItemMoved(fromPosition + offset, toPosition + offset);
               return;
            }
         case 7:
            {
               RecyclerView recyclerView = (RecyclerView) this.target;
               recyclerView.assertNotInLayoutOrScroll(null);
               AdapterUpdateHelper helper = recyclerView.mAdapterHelper;
               ArrayList pendingUpdates = (ArrayList) helper.pendingUpdates;
               // Equal positions queue nothing. For a move, the op carries toPosition in the slot
               // the other ops use for itemCount.
               if (fromPosition != toPosition) {
                  pendingUpdates.add(helper.obtainUpdateOp(8, fromPosition, toPosition, null));
                  helper.existingUpdateTypes |= 8;
                  if (pendingUpdates.size() == 1) {
                     scheduleLayout();
                  }
               }
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      switch (this.variant) {
         case 0:
            ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
            return;
         case 1:
            ((ChangeObserver) this.target).onChanged();
            return;
         case 2:
            onChanged();
            return;
         case 3:
            ((ChangeNotifier) this.target).notifyChanged();
            return;
         case 5:
            {
               DefaultTracker tracker = (DefaultTracker) this.target;
               // Removals reset the range and the provisional selection and then also call
               // onDataSetChanged, the fullest tracker reset among these callbacks.
               tracker.range = null;
               tracker.clearProvisionalSelection();
               tracker.onDataSetChanged();
               return;
            }
         case 6:
            {
               WrappedAdapter wrapper = (WrappedAdapter) this.target;
               // The count drops before notifying. With PREVENT_WHEN_EMPTY, any removal that
               // leaves it at 0 or below, such as 2 items minus 2, triggers the policy update.
               wrapper.cachedItemCount -= itemCount;
               CombinedAdapterController controller = wrapper.controller;
               int offset = controller.countItemsBefore(wrapper);
               ((CombinedAdapter) controller.adapter).notifyItemRangeRemoved(positionStart + offset, itemCount);
               if (wrapper.cachedItemCount < 1 && wrapper.adapter.stateRestorationPolicy == RestorationPolicy.PREVENT_WHEN_EMPTY) {
                  wrapper.controller.updateStateRestorationPolicy();
               }
               return;
            }
         case 7:
            {
               RecyclerView recyclerView = (RecyclerView) this.target;
               recyclerView.assertNotInLayoutOrScroll(null);
               AdapterUpdateHelper helper = recyclerView.mAdapterHelper;
               ArrayList pendingUpdates = (ArrayList) helper.pendingUpdates;
               // Op code 2 marks a removal, queued under the same rules as the other ops.
               if (itemCount >= 1) {
                  pendingUpdates.add(helper.obtainUpdateOp(2, positionStart, itemCount, null));
                  helper.existingUpdateTypes |= 2;
                  if (pendingUpdates.size() == 1) {
                     scheduleLayout();
                  }
               }
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onStateRestorationPolicyChanged() {
      switch (this.variant) {
         case 6:
            ((WrappedAdapter) this.target).controller.updateStateRestorationPolicy();
            return;
         case 7:
            {
               RecyclerView recyclerView = (RecyclerView) this.target;
               // Only matters while saved state is waiting to be restored; with no adapter set,
               // nothing happens.
               if (recyclerView.mPendingSavedState != null) {
                  ItemAdapter adapter = recyclerView.mAdapter;
                  if (adapter != null) {
                     // Lays out again once the adapter's restoration policy lets the saved state be restored.
                     int ordinal = adapter.stateRestorationPolicy.ordinal();
                     // Trace of the ternary: ordinal 1 lays out only when the adapter has items,
                     // ordinal 2 never, and any other ordinal always.
                     if (ordinal != 1 ? ordinal != 2 : adapter.getItemCount() > 0) {
                        recyclerView.requestLayout();
                     }
                  }
               }
               return;
            }
         default:
            return;
      }
   }

   /** Posts the pending adapter updates, or falls back to requesting a layout. */
   public void scheduleLayout() {
      RecyclerView recyclerView = (RecyclerView) this.target;
      // With a fixed size and attached, posting mUpdateChildViewsRunnable on the next animation
      // frame applies the queued ops without a layout request. Otherwise,
      // mAdapterUpdateDuringMeasure makes them run in the measure pass of the requested layout.
      if (recyclerView.mHasFixedSize && recyclerView.mIsAttached) {
         recyclerView.postOnAnimation(recyclerView.mUpdateChildViewsRunnable);
         return;
      }
      recyclerView.mAdapterUpdateDuringMeasure = true;
      recyclerView.requestLayout();
   }
}
