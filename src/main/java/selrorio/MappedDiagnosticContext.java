/*
 * Per-context store of diagnostic strings by key, offering single-key get, put and remove,
 * whole-map copy and replace, and clear.
 */
package selrorio;

import java.util.Map;

public interface MappedDiagnosticContext
{

    public abstract void clear();

    public abstract String get(String key);

    public abstract Map getCopyOfContextMap();

    public abstract void put(String key, String value);

    public abstract void remove(String key);

    public abstract void setContextMap(Map map);
}
