/*
 * Namespace declaration seen as an attribute event, adding the bound prefix.
 */
package fenronix;

public interface NamespaceAttributeEvent
    extends AttributeEvent
{

    public abstract String getPrefix();
}
