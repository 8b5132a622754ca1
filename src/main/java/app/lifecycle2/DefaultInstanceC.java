/*
 * Holds one shared, eagerly created AvatarInitials subclass instance in INSTANCE.
 */
package app.lifecycle2;

import avatar.AvatarInitials;

public final class DefaultInstanceC extends AvatarInitials {
    public static final DefaultInstanceC INSTANCE = new DefaultInstanceC();
}
