/*
 * Notation declaration event exposing its name and its notation name.
 */
package fenronix;

public interface NotationDeclarationEvent
    extends XmlEvent
{

    public abstract String getName();

    public abstract String getNotationName();
}
