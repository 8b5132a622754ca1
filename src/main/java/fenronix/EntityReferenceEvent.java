/*
 * XML event for an entity reference, exposing only the entity name.
 */
package fenronix;

public interface EntityReferenceEvent
    extends XmlEvent
{

    public abstract String getName();
}
