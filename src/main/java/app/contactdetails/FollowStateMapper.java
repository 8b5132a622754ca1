/*
 * Abstract class with no members, so subclasses have nothing to implement.
 */
package app.contactdetails;

public abstract class FollowStateMapper {}
