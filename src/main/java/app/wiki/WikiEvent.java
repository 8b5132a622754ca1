/*
 * Empty marker interface that declares no methods for its implementers.
 */
package app.wiki;

public interface WikiEvent {}
