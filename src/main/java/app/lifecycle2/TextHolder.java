package app.lifecycle2;

/**
 * Mutable holder; text is null until assigned.
 */
public final class TextHolder {
    public String text;

    /** The text under the name the activity lifecycle tracker gives it: the active channel's id. */
    public String getId() {
        return text;
    }

    public void setId(String id) {
        text = id;
    }
}
