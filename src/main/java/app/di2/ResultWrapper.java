/*
 * Keeps a CrashProxy given at construction in a public final field.
 */
package app.di2;

import crash.CrashProxy;

/** @noinspection unused*/
public final class ResultWrapper {

	/** @noinspection unused*/
	public final CrashProxy delegate;

	public ResultWrapper(final CrashProxy delegate) {
		this.delegate = delegate;
	}

}
