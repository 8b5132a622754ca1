package app;

/**
 * Ids of the bindable properties: the data-binding compiler writes this class. The bindings observe whole objects
 * only, so the one id is {@code _all}; DataBinderMapperImpl names it through its BR table.
 */
public class BR {
    public static final int _all = 0;
}
