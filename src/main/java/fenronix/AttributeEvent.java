/*
 * One XML attribute: qualified name, value, DTD type, and whether specified.
 */
package fenronix;

import xmlnames.QualifiedName;

public interface AttributeEvent
    extends XmlEvent
{

    public abstract String getDTDType();

    public abstract QualifiedName getName();

    public abstract String getValue();

    public abstract boolean isSpecified();
}
