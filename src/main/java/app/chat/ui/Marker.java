package app.chat.ui;

/** Marker interface. */
public interface Marker {}
