package app.news;

/**
 * Marker type with no members.
 */
public interface FeedItemMarkerC {
    /** A feed tab of [kind] was selected. */
    void onAppSelected(app.evtafen.EvtaFenKind kind);

    /** The feed opened to edit the user's profile, on its tab of [kind]. */
    void openUserProfileEdit(app.evtafen.EvtaFenKind kind);
}
