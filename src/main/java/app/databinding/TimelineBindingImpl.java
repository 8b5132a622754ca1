package app.databinding;

import android.view.View;

public final class TimelineBindingImpl extends TimelineBinding  {

    /**
     * Five tag slots in this layout; slot 1 holds three included layouts.
     */
    public static final k5.m_2 sIncludes = new k5.m_2(5);
    static {
        // Included names, their slot indexes 2 to 4 and layout ids must stay in the same order.
        sIncludes.S(1,
              new String[] {"view_timeline_shared_wiki", "view_reactions_comments_count", "view_timeline_social_components"},
              new int[] {2, 3, 4},
              new int[] {2131558802,
                        2131558777,
                        2131558803});
    }
    // 0x1: attachmentBinding changed, 0x2: contentBinding changed, 0x4: footerBinding changed, 0x8: all invalidated
    public long mDirtyFlags;

    public TimelineBindingImpl(F2.c_2 bindingComponent, View root, CommentsCountBinding contentBinding,
            TimelinePostBinding5 attachmentBinding, ReactionsBinding footerBinding) {
        super(bindingComponent, root, contentBinding, attachmentBinding, footerBinding);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // 0x8 marks the whole binding invalid, apart from the per-child bits.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full rebind covers the included layouts.
        attachmentBinding.M();
        contentBinding.M();
        footerBinding.M();
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding report pending work too.
        if (attachmentBinding.K()) {
            return true;
        }
        if (contentBinding.K()) {
            return true;
        }
        if (footerBinding.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Local ids 0, 1, 2 are the attachment, content and footer bindings, in the same order as
        // the flag bits.
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentBinding((TimelinePostBinding5) object, fieldId);
            case 1 :
                return onChangeContentBinding((CommentsCountBinding) object, fieldId);
            case 2 :
                return onChangeFooterBinding((ReactionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentBinding(TimelinePostBinding5 AttachmentBinding, int fieldId) {
        // Only field id 0 of a child marks it dirty here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBinding(CommentsCountBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(ReactionsBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Children run their own pending bindings after the flags are cleared.
        attachmentBinding.I();
        contentBinding.I();
        footerBinding.I();
    }
}
