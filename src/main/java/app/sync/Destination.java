/*
 * Base for anything that supplies a destination string, as TopicDestination does.
 */
package app.sync;

public abstract class Destination {
    public abstract String getDestination();

}
