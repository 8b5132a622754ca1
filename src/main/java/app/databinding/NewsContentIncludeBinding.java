package app.databinding;

import android.view.View;

/**
 * Wrapper that includes the news item layout at child slot 2 and observes it as local field 0.
 */
public final class NewsContentIncludeBinding extends WrapperBinding {
	public static final k5.m_2 INCLUDES  = new k5.m_2(3);

	public long dirtyFlags;

	static {
		// Include spec for slot 1: layout name, child index 2 and its layout resource must stay
		// aligned.
		INCLUDES.S(1, new String[] {"adapter_item_news_content"}, new int[] {2}, new int[] {2131558513});
	}

	public NewsContentIncludeBinding(F2.c_2 listingComponent, View root,
			NewsItemBinding includeBinding) {
		super(listingComponent, root, includeBinding);
	}

	@Override
	public final void H() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		// Clearing also resets the included binding so neither side keeps stale pending work.
		inner.I();
	}

	@Override
	public final boolean K() {
		synchronized(this) {
			// Pending work in either this binding or the included one counts as dirty.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (inner.K()) {
			return true;
		}
		return false;
	}

	@Override
	public final void M() {
		synchronized(this) {
			// Bit 2 is the full-invalidate bit; bit 1 is reserved for changes from the included
			// binding.
			dirtyFlags = 2L;
		}
		inner.M();
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
			return onChangeInner((NewsItemBinding)object, fieldId);
		}
		return false;
	}

	private boolean onChangeInner(NewsItemBinding Inner, int fieldId) {
		// 0 means every field of the included binding changed
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
}
