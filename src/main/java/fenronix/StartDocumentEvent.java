/*
 * Document start event exposing the declared encoding scheme and XML version.
 */
package fenronix;

public interface StartDocumentEvent
    extends XmlEvent
{

    public abstract String getCharacterEncodingScheme();

    public abstract String getVersion();
}
