/*
 * Compose lambda whose body is chosen by kind, and each constructor fixes kind by its parameter
 * order. Kind 0 renders one saved bookmark inside a movable group keyed by its targetId. It passes
 * SurfaceHelper.draw a remembered lambda, which is a kind 1 instance built from the same item,
 * adapter and screen. Kind 1 remembers a SwitchAction for the adapter and item and hands it to
 * CursorUtil.effect, keyed by the screen's effectKey.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.cursor.CursorUtil;
import app.model2.SavedBookMarkItem;
import app.surface.SurfaceHelper;
import app.timeline2.SwitchAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
	/**
	 * 0 selects the rendering body; every other value selects the effect body.
	 */
	public final int kind;

	public final SavedBookMarkItem item;

	public final AttachmentAdapter adapter;

	public final ImageListScreen screen;

	public ComposableBlock(SavedBookMarkItem item, AttachmentAdapter adapter, ImageListScreen screen) {
		kind = 0;
		this.item = item;
		this.adapter = adapter;
		this.screen = screen;
	}

	public ComposableBlock(AttachmentAdapter adapter, SavedBookMarkItem item, ImageListScreen screen) {
		kind = 1;
		this.adapter = adapter;
		this.item = item;
		this.screen = screen;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		int kind = this.kind;
		Composer comp = (Composer) composer;
		int flags = (Integer) changed;
		switch (kind) {
			case 0:
				// Bit 1 of flags and the check for 2 let Compose skip the body when nothing
				// changed; comp.skipToGroupEnd() then skips the group.
				if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
					SavedBookMarkItem targetId = item;
					// Group keyed by targetId, so each item keeps its own state; endMovableGroup must
					// close it.
					comp.startMovableGroup(-542770191, targetId.targetId);
					SurfaceHelper.draw(false, ComposableLambdaKt.rememberComposableLambda(-216383607, true, new ComposableBlock(adapter, targetId, screen), comp, 54), comp, 48);
					comp.endMovableGroup();
				} else {
					comp.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			default:
				if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
					AttachmentAdapter request = adapter;
					boolean adapterChanged = comp.changedInstance(request);
					SavedBookMarkItem targetId = item;
					// The bitwise | makes both changedInstance calls run on every pass, so the
					// composer records its two comparisons in the same order each time; a
					// short-circuit || would skip the second one after a change.
					boolean anyChanged = adapterChanged | comp.changedInstance(targetId);
					Object rememberedValue = comp.rememberedValue();
					// The SwitchAction is rebuilt only when the adapter or item instance changed
					// or nothing is remembered yet, so recompositions with the same inputs hand
					// the effect the same object.
					if (anyChanged || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new SwitchAction(15, request, targetId);
						comp.updateRememberedValue(rememberedValue);
					}
					CursorUtil.effect((Function0) rememberedValue, screen.effectKey, comp, 0);
				} else {
					comp.skipToGroupEnd();
				}
				return Unit.INSTANCE;
		}
	}
}
