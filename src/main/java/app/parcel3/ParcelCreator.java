/*
 * Rebuilds saved-state objects from a Parcel; the kind fixed at construction decides which class
 * createFromParcel builds and which array type newArray returns. Kind 0 backs
 * SavedStateBase.CREATOR and yields the shared empty placeholder. Kinds 1 through 13 each build
 * one state class from the parcel and class loader, and any other kind builds ItemState. The
 * one-argument createFromParcel forwards to the two-argument form with a null loader, so both
 * paths share one switch.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import app.block.BlockState;
import app.cell.CellState;
import app.container.ContainerState;
import app.element.ElementGroupState;
import app.element.ElementState;
import app.frame.FrameState;
import app.group.GroupState;
import app.host.HostState;
import app.item.ItemState;
import app.node.NodeState;
import app.pane.PaneState;
import app.region.RegionState;
import app.section.SectionListState;
import app.section.SectionState;

/**
 * Creator for the saved-state classes, selected by kind.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 0:
                // Read the superState, which has to be absent
                Parcelable superState = source.readParcelable(loader);
                // Returning the shared placeholder would silently drop a non-null nested state, so
                // that case fails instead.
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                // Every empty state read back is this one shared instance, so it is identical to
                // SavedStateBase.emptyState.
                return SavedStateBase.emptyState;
            case 1:
                return new ContainerState(source, loader);
            case 2:
                return new FrameState(source, loader);
            case 3:
                return new PaneState(source, loader);
            case 4:
                {
                    HostState state = new HostState(source, loader);
                    // HostState's constructor reads its own part first. The two ints and the
                    // nested state then follow in exactly this order, which must match the order
                    // they were written in, since Parcel reads are positional.
                    state.firstValue = source.readInt();
                    state.secondValue = source.readInt();
                    state.nestedState = source.readParcelable(loader);
                    return state;
                }
            case 5:
                return new SectionState(source, loader);
            case 6:
                return new SectionListState(source, loader);
            case 7:
                return new RegionState(source, loader);
            case 8:
                return new CellState(source, loader);
            case 9:
                return new BlockState(source, loader);
            case 10:
                return new GroupState(source, loader);
            case 11:
                return new NodeState(source, loader);
            case 12:
                return new ElementState(source, loader);
            case 13:
                return new ElementGroupState(source, loader);
            // Every kind outside 0 to 13, including negative values, builds an ItemState.
            default:
                return new ItemState(source, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kind mapping as createFromParcel, so kind 4, for example, gives
        // HostState[size] and the array can hold what this creator produces.
        switch (kind) {
            case 0:
                return new SavedStateBase[size];
            case 1:
                return new ContainerState[size];
            case 2:
                return new FrameState[size];
            case 3:
                return new PaneState[size];
            case 4:
                return new HostState[size];
            case 5:
                return new SectionState[size];
            case 6:
                return new SectionListState[size];
            case 7:
                return new RegionState[size];
            case 8:
                return new CellState[size];
            case 9:
                return new BlockState[size];
            case 10:
                return new GroupState[size];
            case 11:
                return new NodeState[size];
            case 12:
                return new ElementState[size];
            case 13:
                return new ElementGroupState[size];
            default:
                return new ItemState[size];
        }
    }
}
