/*
 * Abstract class with no members, carrying no state or behaviour.
 */
package app.chat2;

public abstract class MediaItemBase {

}
