/*
 * Returns screen.primaryValue when kind is 0 and screen.secondaryValue for any other kind, reading
 * the field at each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigValueProvider implements Function0 {
	public final int kind;

	public final ImageListScreen screen;

	public ConfigValueProvider(ImageListScreen sub, int kind) {
		this.kind = kind;
		this.screen = sub;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: return screen.primaryValue;
			default: return screen.secondaryValue;
		}
	}
}
