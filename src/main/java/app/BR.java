package app;

/**
 * Ids of the bindable properties: the data-binding compiler writes this class. {@code _all} stands for every
 * property of an observed object; the others are the layout variables whose setters notify by id.
 */
public class BR {
    public static final int _all = 0;

    public static final int subtitle = 17;

    public static final int primaryAction = 22;

    public static final int secondaryAction = 23;

    public static final int tertiaryAction = 26;

    public static final int quaternaryAction = 29;

    public static final int titleData = 31;
}
