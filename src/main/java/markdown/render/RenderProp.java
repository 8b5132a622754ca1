/*
 * Named key for values kept in a WikiRepository's map. Equality and hash code depend only on the
 * name, so two keys with the same name address the same entry.
 */
package markdown.render;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import repository.WikiRepository;

public final class RenderProp {

    public final String name;

    public RenderProp(@NonNull String name) {
        this.name = name;
    }

    /**
     * @throws NullPointerException if value was not set
     */
    public final Object get(@NonNull WikiRepository props) {
        // A missing entry raises NullPointerException carrying the key's name, which shows which
        // property was absent.
        final Object o = props.map.get(this);
        if (o == null) {
            throw new NullPointerException(name);
        }
        return o;
    }

    public final void set(@NonNull WikiRepository props, @Nullable Object value) {
        // Setting null removes the entry, so this key never maps to null and a later get throws.
        if (value == null) {
            props.map.remove(this);
        } else {
            props.map.put(this, value);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a RenderProp even when
        // the names match.
        if (o == null || getClass() != o.getClass()) return false;
        RenderProp prop = (RenderProp) o;
        return name.equals(prop.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }


    @NonNull
    @Override
    public String toString() {
        return "Prop{" +
                "name='" + name + '\'' +
                '}';
    }
}
