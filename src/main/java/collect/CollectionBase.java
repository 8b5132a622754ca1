/*
 * Abstract base joining java.util.Collection with Countable, adding no members of its own.
 */
package collect;

import java.util.Collection;

import markers.Countable;

public abstract class CollectionBase implements Collection, Countable {}
