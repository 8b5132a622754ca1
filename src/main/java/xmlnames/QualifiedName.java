package xmlnames;

import privileged.SystemPropertyAction;

import java.io.Serializable;
import java.security.AccessController;

/**
 * Qualified name (QName) of an XML element or attribute: a
 * namespace URI, a local part and a prefix.
 * <p>
 * Equality and the hash code depend only on the namespace URI
 * and the local part.
 */
final public class QualifiedName implements Serializable {

    static {
        String propertyValue = null;
        // Any exception from the privileged read is swallowed, so loading this class never fails
        // here.
        try {
            propertyValue = (String)AccessController.doPrivileged(
            new SystemPropertyAction(1));
        } catch (Exception e) {
        }
        // The result of this comparison is not used.
        "1.0".equals(propertyValue);
    }
    public final String prefix;

    public final java.lang.String namespaceUri;
    public final java.lang.String localPart;
    /**
     * Transient, so it is null after deserialization; toString then rebuilds it on first use.
     */
    public transient java.lang.String cachedString;

    /**
     * QName constructor specifying the Namespace URI
     * and local part, with an empty prefix.
     *
     * @param namespaceUri Namespace URI of the QName
     * @param localPart local part of the QName
     * @exception IllegalArgumentException When the local part is null
     */
    public QualifiedName(
            final java.lang.String namespaceUri,
            final java.lang.String localPart) {
        this(namespaceUri, localPart, "");
    }

    /**
     * Constructor for a QualifiedName.
     *
     * @param namespaceUri <em>namespaceUri</em> Namespace URI of the QName
     * @param localPart <em>localPart</em> The XML local part name
     * @param prefix <em>prefix</em> prefix associated to the QName
     *
     * @exception IllegalArgumentException When the local part or the prefix is null
     */
    public QualifiedName(
            final java.lang.String namespaceUri,
            final java.lang.String localPart,
            final java.lang.String prefix) {

        // A null namespace URI is stored as the empty string.
        if (namespaceUri == null)
            this.namespaceUri = "";
        else
            this.namespaceUri = namespaceUri;

        // The local part must be non-null because equals, hashCode and toString dereference it
        // without checks.
        if (localPart == null )
            throw new IllegalArgumentException("local part cannot be \"null\" when creating a QName");
        this.localPart = localPart;

        // An empty prefix is allowed; only null is rejected.
        if (prefix == null ) {
            throw new IllegalArgumentException("prefix cannot be \"null\" when creating a QName");
        } else {
            this.prefix = prefix;
        }

    }

    /**
     * Qname test for equality with another object.
     * @param obj Any non-null Object ref. including QName objects
     * @return true only if qname reference same object, or obj is
     *         QName reference and Namespace URI and local part match.
     */
    @Override
    final public boolean equals(final Object obj) {

        if (obj == this)return(true);

        if (obj instanceof QualifiedName) {
            final QualifiedName qualName = (QualifiedName)obj;
            // The prefix is ignored, so two names with the same URI and local part are equal even
            // when their prefixes differ.
            return(localPart.equals(qualName.localPart) &&
                    namespaceUri.equals(qualName.namespaceUri));
        }
        return (false);
    }

    /*
     * Return a hash code value for this Qname object.
     * @return the hash code value.
     */
    @Override
    final public int hashCode() {

         // XOR is symmetric, so ("x", "y") and ("y", "x") share a hash code while being unequal.
         return(namespaceUri.hashCode()^ localPart.hashCode());

    }

    /**
     * Get String representation of QName.
     * @return a String containing the XML representation of the QName.
     */
    @Override
    final public String toString() {

        if (cachedString == null) {
            final String uriPart= this.namespaceUri;
            final int uriLength = uriPart.length();
            final String localPart = this.localPart;

            // For URI "urn:a" and local part "b" this gives "{urn:a}b" with capacity 5+1+2=8. An
            // empty URI yields only the local part. The prefix never appears.
            if (uriLength != 0) {
                StringBuffer expandedName =
                        new StringBuffer(uriLength + localPart.length() + 2);

                expandedName.append('{').append(uriPart).append('}');
                expandedName.append(localPart);
                cachedString = expandedName.toString();
            } else {
                cachedString = localPart;
            }
        }
        return cachedString;
    }

} // QualifiedName class
