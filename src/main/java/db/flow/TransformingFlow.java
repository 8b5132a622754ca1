/*
 * Each collect wraps the downstream collector in a g_2 built from 7, mapper and context, then
 * collects the upstream flow into that wrapper.
 */
package db.flow;

import J0.g_2;
import be.k;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.ipc.B_2;

/**
 * Collects the upstream [Flow] through a transforming collector.
 */
public final class TransformingFlow implements Flow {

	public final Flow flow;

	public final B_2 mapper;

	public final k context;

	public TransformingFlow(Flow flow, B_2 mapper, k context) {
		this.flow = flow;
		this.mapper = mapper;
		this.context = context;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		k context = this.context;
		B_2 mapper = this.mapper;
		g_2 transform = new g_2(7, collector, mapper, context);
		Object result = flow.collect(transform, continuation);
		// The suspension marker is passed back unchanged so the caller suspends; any other
		// upstream return value becomes Unit.
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		return Unit.INSTANCE;
	}
}
