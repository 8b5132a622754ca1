/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.chat.ui;

public interface ContentMarker {}
