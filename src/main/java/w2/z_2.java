/*
 * Returns each payload untouched, so nothing is consumed and all content is left to the view's
 * default handling.
 */
package w2;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class z_2 implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
        return payload;
    }
}
