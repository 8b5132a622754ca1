package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps an included layout; dirty bit 0x1 marks the include changed, 0x2 a full rebind.
 */
public final class TimelineBinding7 extends ContainerBinding2 {

    public static final k5.m_2 sIncludes;

    static {
        sIncludes = new k5.m_2(3);
        // The include sits in slot 1, with its own view at index 2 and its layout given by the
        // resource id.
        sIncludes.S(1,
            new String[] {"view_timeline_shared_page"},
            new int[] {2},
            new int[] {2131558800});
    }

    public long mDirtyFlags;

    public TimelineBinding7(F2.c_2 bindingComponent, View root, ConstraintLayout layout,
            TimelineBinding5 contentInclude) {
        super(bindingComponent, root, layout, contentInclude);
    }

    @Override
    public final void M() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind reaches its views as well.
        contentInclude.M();
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so the parent still runs a pass.
        if (contentInclude.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentInclude((TimelineBinding5) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentInclude(TimelineBinding5 ContentInclude, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Child executes inside the parent's pass, so its views update in the same frame.
        contentInclude.I();
    }
}
