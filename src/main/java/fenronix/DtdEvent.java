/*
 * DTD event exposing the declaration text and the list of declared entities.
 */
package fenronix;

import java.util.List;

public interface DtdEvent
    extends XmlEvent
{

    public abstract String getDocumentTypeDeclaration();

    public abstract List getEntities();
}
