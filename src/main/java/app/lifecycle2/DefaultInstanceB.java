/*
 * Holds one shared, eagerly created AvatarInitials subclass instance in INSTANCE.
 */
package app.lifecycle2;

import avatar.AvatarInitials;

public final class DefaultInstanceB extends AvatarInitials {
    public static final DefaultInstanceB INSTANCE = new DefaultInstanceB();
}
