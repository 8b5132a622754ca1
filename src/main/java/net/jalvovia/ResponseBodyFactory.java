/*
 * Computes a value from response.f on each call. Kind 0 returns h_2.n.f(response.f). Any other
 * kind looks up "Content-Type" through f.a and parses it with f_2.x, returning null when the
 * lookup gives null.
 */
package net.jalvovia;

import Uf.h_2;
import Uf.z_2;
import k5.f_2;
import kotlin.jvm.functions.Function0;
import net.jalvovia.b_2;

public final class ResponseBodyFactory implements Function0 {
	public final b_2 response;

	public final int kind;

	public ResponseBodyFactory(b_2 response, int kind) {
		this.kind = kind;
		this.response = response;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		b_2 response = this.response;
		switch (kind) {
			case 0:
				return h_2.n.f(response.f);
			default:
				String contentType = response.f.a("Content-Type");
				z_2 mediaType;
				if (contentType != null) {
					wf.z_2 pattern = z_2.e;
					mediaType = f_2.x(contentType);
				} else {
					mediaType = null;
				}
				return mediaType;
		}
	}
}
