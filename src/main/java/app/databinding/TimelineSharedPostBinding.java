package app.databinding;

import android.view.View;

/**
 * Binding that includes the shared-post header at child slot 1, observed as local field 0.
 */
public final class TimelineSharedPostBinding extends IncludedFrameBinding {
	public static final k5.m_2 INCLUDES  = new k5.m_2(2);

	public long dirtyFlags;

	static {
		// Spec for include index 0: names, child indexes and layout IDs are parallel arrays.
		INCLUDES.S(0, new String[] {"view_timeline_shared_post"}, new int[] {1}, new int[] {2131558801});
	}

	public TimelineSharedPostBinding(F2.c_2 listingComponent, View root,
			TimelineHeaderBinding4 includeBinding) {
		super(listingComponent, root, includeBinding);
	}

	@Override
	public final void H() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		includedBinding.I();
	}

	@Override
	public final boolean K() {
		synchronized(this) {
			// Dirty if this binding or the included header has pending changes.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (includedBinding.K()) {
			return true;
		}
		return false;
	}

	@Override
	public final void M() {
		synchronized(this) {
			// Bit 2 means rebind all; bit 1 is set only when the included header reports a change.
			dirtyFlags = 2L;
		}
		includedBinding.M();
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
			return onChangeIncludedBinding((TimelineHeaderBinding4)object, fieldId);
		}
		return false;
	}

	private boolean onChangeIncludedBinding(TimelineHeaderBinding4 IncludedBinding, int fieldId) {
		// 0 means every field of the included binding changed
		if (fieldId == 0) {
			synchronized(this) {
					// Only the whole-object change marks the include dirty; specific field IDs are
					// ignored.
					dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
}
