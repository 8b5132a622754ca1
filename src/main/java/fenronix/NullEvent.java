/*
 * Adds no members; an XmlEvent that carries nothing beyond the base.
 */
package fenronix;

public interface NullEvent
    extends XmlEvent
{
}
