/*
 * Holds only a final reference to a ChannelMessageAdapter, given at construction.
 */
package app.chat2;

public final class FeatureRepository {

    public final ChannelMessageAdapter adapter;

    public FeatureRepository(ChannelMessageAdapter _adapter) {
        adapter = _adapter;
    }
}
