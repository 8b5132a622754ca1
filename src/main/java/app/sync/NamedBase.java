/*
 * Base class that stores one name string, fixed at construction.
 */
package app.sync;

public abstract class NamedBase
{
    public final String name;

    public NamedBase(String str)
    {
        this.name = str;
    }

}
