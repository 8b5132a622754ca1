/*
 * Immutable pair of an F_2 request and a b_2 response, both fixed in the constructor.
 */
package net.jalvovia;

import Uf.F_2;
import net.jalvovia.b_2;

public final class RequestResponsePair {
	public final b_2 response;
	public final F_2 request;

	public RequestResponsePair(F_2 request, b_2 response) {
		this.request = request;
		this.response = response;
	}
}
