/*
 * Forwards both interface methods to the object in flow, cast by kind: kind 0 treats it as w_2,
 * any other kind as d_2, so a flow of the wrong type fails with ClassCastException on first call.
 * Method a passes its arguments through unchanged; statement returns the target's field a.
 */
package db.flow;

import I4.a_2;
import be.k;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ipc.s_2;
import db.flow.w_2;
import z4.d_2;

/**
 * Delegates to one of two connection holders, chosen by kind.
 */
public final class ProviderDelegate implements StatementSource, s_2 {

	public final Object flow;

	public final int kind;

	public ProviderDelegate(Object flow, int kind) {
		this.kind = kind;
		this.flow = flow;
	}

	@Override
	public final Object a(String sql, k block, ContinuationImpl continuation) {
		switch (kind) {
			case 0:
				return ((w_2) flow).a(sql, block, continuation);
			default:
				return ((d_2) flow).a(sql, block, continuation);
		}
	}

	@Override
	public a_2 statement() {
		switch (kind) {
			case 0: return ((w_2) flow).a;
			default: return ((d_2) flow).a;
		}
	}
}
