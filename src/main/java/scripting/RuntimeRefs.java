/*
 * Reading KnownClasses.emptyArray first initialises KnownClasses, so its lookups run before the
 * Codegen and Interpreter lookups made here.
 */
package scripting;

import java.io.Closeable;

import app.executors.AppBarScaffold;

public abstract class RuntimeRefs implements Closeable {

    public final static Object[] emptyArgs = KnownClasses.emptyArray;

    static {
        AppBarScaffold.findClass("net.sourceforge.htmlunit.corejs.javascript.optimizer.Codegen");
    }

    public final static Class interpreterClass = AppBarScaffold.findClass(
            "net.sourceforge.htmlunit.corejs.javascript.Interpreter");

}
