/*
 * Character data event exposing its text and whether it is whitespace.
 */
package fenronix;

public interface CharactersEvent
    extends XmlEvent
{

    public abstract String getData();

    public abstract boolean isWhiteSpace();
}
