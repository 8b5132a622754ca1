package app.ui;

import L0.j_2;
import L0.n_2;
import T0.h_2;
import app.cursor.CursorUtil;
import app.model2.SavedBookmarkItem;
import app.surface.SurfaceHelper;
import app.timeline2.SwitchAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
	public final int kind;

	public final SavedBookmarkItem item;

	public final AttachmentAdapter adapter;

	public final ImageListScreen screen;

	public ComposableBlock(SavedBookmarkItem item, AttachmentAdapter adapter, ImageListScreen screen) {
		kind = 0;
		this.item = item;
		this.adapter = adapter;
		this.screen = screen;
	}

	public ComposableBlock(AttachmentAdapter adapter, SavedBookmarkItem item, ImageListScreen screen) {
		kind = 1;
		this.adapter = adapter;
		this.item = item;
		this.screen = screen;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		int kind = this.kind;
		n_2 comp = (n_2) composer;
		int flags = (Integer) changed;
		switch (kind) {
			case 0:
				// Bit 1 of flags and the check for 2 let Compose skip the body when nothing
				// changed; comp.N() then skips the group.
				if (comp.K(flags & 1, (flags & 3) != 2)) {
					SavedBookmarkItem targetId = item;
					// Group keyed by targetId, so each item keeps its own state; p(false) must
					// close it.
					comp.R(-542770191, targetId.targetId);
					SurfaceHelper.draw(false, h_2.d(-216383607, new ComposableBlock(adapter, targetId, screen), comp), comp, 48);
					comp.p(false);
				} else {
					comp.N();
				}
				return Unit.INSTANCE;
			default:
				if (comp.K(flags & 1, (flags & 3) != 2)) {
					AttachmentAdapter request = adapter;
					boolean adapterChanged = comp.i(request);
					SavedBookmarkItem targetId = item;
					boolean anyChanged = adapterChanged | comp.i(targetId);
					Object rememberedValue = comp.H();
					// The SwitchAction is rebuilt only when adapter or item changed or nothing is
					// stored yet; otherwise the remembered one is reused.
					if (anyChanged || rememberedValue == j_2.a) {
						rememberedValue = new SwitchAction(15, request, targetId);
						comp.e0(rememberedValue);
					}
					CursorUtil.effect((Function0) rememberedValue, screen.effectKey, comp, 0);
				} else {
					comp.N();
				}
				return Unit.INSTANCE;
		}
	}
}
