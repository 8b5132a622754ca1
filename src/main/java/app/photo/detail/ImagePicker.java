package app.photo.detail;

import java.util.List;

public interface ImagePicker {

    /**
     * The list is a raw List, so element types go unchecked at compile time.
     */
    void showImages(int i, List list);

    /**
     * A saved bookmark's card was tapped: the bookmark's id and the bookmarked timeline item's id.
     * Only the bookmarks screen lists such cards; the photo screens have none to open.
     */
    default void onItemClick(String bookmarkId, String timelineId) {
    }
}
