/*
 * Abstract SeekMapCore implementation with no members, which leaves every method to subclasses.
 */
package seek;

public abstract class BaseSeekMap implements SeekMapCore {



}
