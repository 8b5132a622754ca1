/*
 * Holds a shared empty Object array; when the class is first initialised, it passes a fixed set of
 * core Java and scripting-runtime class names to AppBarScaffold.findClass and discards each
 * result.
 */
package scripting;

import app.executors.AppBarScaffold;

public abstract class KnownClasses {

    static {
        AppBarScaffold.findClass("java.lang.Boolean");
        AppBarScaffold.findClass("java.lang.Byte");
        AppBarScaffold.findClass("java.lang.Character");
        AppBarScaffold.findClass("java.lang.Class");
        AppBarScaffold.findClass("java.lang.Double");
        AppBarScaffold.findClass("java.lang.Float");
        AppBarScaffold.findClass("java.lang.Integer");
        AppBarScaffold.findClass("java.lang.Long");
        AppBarScaffold.findClass("java.lang.Number");
        AppBarScaffold.findClass("java.lang.Object");
        AppBarScaffold.findClass("java.lang.Short");
        AppBarScaffold.findClass("java.lang.String");
        AppBarScaffold.findClass("java.util.Date");
        AppBarScaffold.findClass("java.math.BigInteger");

        // The remaining names lie in the corejs.javascript scripting package.
        AppBarScaffold.findClass("net.sourceforge.htmlunit.corejs.javascript.Context");
        AppBarScaffold.findClass("net.sourceforge.htmlunit.corejs.javascript.ContextFactory");
        AppBarScaffold.findClass("net.sourceforge.htmlunit.corejs.javascript.Function");
        AppBarScaffold.findClass("net.sourceforge.htmlunit.corejs.javascript.ScriptableObject");

        Double.longBitsToDouble(Long.MIN_VALUE);
    }

    /**
     * Static initialisers run in textual order, so this array is assigned only after every lookup
     * above has returned; RuntimeRefs reuses it.
     */
    public final static Object[] emptyArray = new Object[0];

}
