package app.databinding;

import android.view.View;

/**
 * Binds a story row built from three included layouts and forwards lifecycle calls to each of
 * them.
 */
public final class TimelineStoryBinding extends TimelineHeaderBinding {
    public static final k5.m_2 sIncludes;
    public long mDirtyFlags;

    static {
        // Five slots: the root, one container at index 1, and the includes at 2 to 4.
        k5.m_2 includes = new k5.m_2(5);
        sIncludes = includes;
        // Index 1 is the parent holding the three includes; names, slot indices and layout ids
        // must stay in the same order.
        includes.S(1, new String[]{"view_timeline_story_post", "view_reactions_comments_count", "view_timeline_social_components"}, new int[]{2, 3, 4}, new int[]{2131558805, 2131558777, 2131558803});
    }

    public TimelineStoryBinding(F2.c_2 dataBindingComponent, View view, CommentsCountBinding commentsCountBinding, ReactionsBinding reactionsBinding, StoryHeaderBinding storyHeaderBinding) {
        super(dataBindingComponent, view, commentsCountBinding, reactionsBinding, storyHeaderBinding);
    }

    @Override
    public boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is dirty whenever any child binding has pending changes, even if its own
        // flags are clear.
        if (this.avatarBinding.K() || this.headerBinding.K() || this.counterBinding.K()) {
            return true;
        }
        return false;
    }

    @Override
    public void M() {
        synchronized (this) {
            // Bit 8 sits above the three per-field bits 1, 2 and 4, so a full rebind is distinct
            // from a single child change.
            this.mDirtyFlags = 8;
        }
        this.avatarBinding.M();
        this.headerBinding.M();
        this.counterBinding.M();
        S();
    }

    @Override
    public boolean Q(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                // Field id 2 sets bit 4; only property id 0, meaning the whole object, counts as a
                // change.
                StoryHeaderBinding storyHeaderBinding = (StoryHeaderBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            ReactionsBinding reactionsBinding = (ReactionsBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        // Field id 0 sets bit 1, field id 1 sets bit 2, and field id 2 sets bit 4.
        CommentsCountBinding commentsCountBinding = (CommentsCountBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Children are bound after the flags are cleared, so changes arriving during binding mark
        // the row dirty again.
        this.avatarBinding.I();
        this.headerBinding.I();
        this.counterBinding.I();
    }
}
