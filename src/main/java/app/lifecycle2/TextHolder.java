package app.lifecycle2;

/**
 * Mutable holder; text is null until assigned.
 */
public final class TextHolder {
    public String text;
}
