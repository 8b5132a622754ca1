/*
 * End-of-element event exposing the element's qualified name and a namespaces iterator.
 */
package fenronix;

import java.util.Iterator;

import xmlnames.QualifiedName;

public interface EndElementEvent
    extends XmlEvent
{

    public abstract QualifiedName getName();

    public abstract Iterator getNamespaces();
}
