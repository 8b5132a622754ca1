/*
 * Abstract base joining ClientResponse and SessionProvider, adding no members of its own.
 */
package app.base2;

import app.sqlite.ClientResponse;

import app.ipc.SessionProvider;

public abstract class AbstractStreamSource implements ClientResponse, SessionProvider {
}
