/*
 * Base contract for XML stream events: an int type code, a source location, accessors that view
 * the event as a specific kind, and writing it out as encoded Unicode.
 */
package fenronix;

import java.io.Writer;

import xmlstream.Location;

public interface XmlEvent
{

    public abstract CharactersEvent asCharacters();

    public abstract Location getLocation();

    public abstract StartElementEvent asStartElement();

    public abstract EndElementEvent asEndElement();

    public abstract int getEventType();

    public abstract void writeAsEncodedUnicode(Writer writer);
}
