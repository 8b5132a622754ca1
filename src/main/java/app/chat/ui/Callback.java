package app.chat.ui;

/** Marker interface. */
public interface Callback {}
