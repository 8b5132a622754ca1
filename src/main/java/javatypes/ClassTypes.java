/*
 * Holds the fully qualified name of java.lang.Class as a shared constant.
 */
package javatypes;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ClassTypes
{

    public static final FqName JAVA_LANG_CLASS = new FqName("java.lang.Class");

}
