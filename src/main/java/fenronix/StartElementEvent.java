/*
 * Start-of-element event exposing its qualified name, iterators over attributes and namespaces,
 * and the namespace context in scope there.
 */
package fenronix;

import java.util.Iterator;

import xmlnames.NamespaceResolver;
import xmlnames.QualifiedName;

public interface StartElementEvent
    extends XmlEvent
{

    public abstract Iterator getAttributes();

    public abstract NamespaceResolver getNamespaceContext();

    public abstract Iterator getNamespaces();

    public abstract QualifiedName getName();
}
