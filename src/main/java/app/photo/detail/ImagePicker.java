package app.photo.detail;

import java.util.List;

public interface ImagePicker {

    /**
     * The list is a raw List, so element types go unchecked at compile time.
     */
    void showImages(int i, List list);
}
