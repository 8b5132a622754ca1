package privileged;

import java.security.PrivilegedAction;

/**
 * Reads a system property inside AccessController.doPrivileged; the kind given to the constructor
 * selects the property (1: the QName serial-version compatibility switch read by
 * xmlnames.QualifiedName).
 */
public final class SystemPropertyAction implements PrivilegedAction<Object> {
    public final int kind;

    public SystemPropertyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        return System.getProperty("com.sun.xml.namespace.QName.useCompatibleSerialVersionUID");
    }
}
