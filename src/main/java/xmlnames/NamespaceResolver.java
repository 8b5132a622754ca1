package xmlnames;

/**
 * Resolves namespace prefixes and namespace URIs.
 */
public interface NamespaceResolver {

    /**
     * Maps namespace URIs to prefixes.
     *
     * @param namespaceURI The namespace URI being mapped.
     * @return An appropriate prefix.
     */
    public String getPrefix(String namespaceURI);

    /**
     * Maps namespace prefixes to namespace URIs.
     *
     * @param prefix The prefix used in this context
     * @return The corresponding namespace URI
     */
    public String getNamespaceURI(String prefix);
}
