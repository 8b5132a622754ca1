/*
 * LinearLayout with no added behaviour. Each constructor passes its arguments straight to the
 * matching LinearLayout constructor.
 */
package app.chat2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class MessageLinearLayout extends LinearLayout {

    public MessageLinearLayout(Context context) {
        super(context);
    }

    public MessageLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
