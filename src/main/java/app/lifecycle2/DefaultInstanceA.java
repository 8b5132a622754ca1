/*
 * Holds one shared, eagerly created AvatarInitials subclass instance in INSTANCE.
 */
package app.lifecycle2;

import avatar.AvatarInitials;

public final class DefaultInstanceA extends AvatarInitials {
    public static final DefaultInstanceA INSTANCE = new DefaultInstanceA();
}
