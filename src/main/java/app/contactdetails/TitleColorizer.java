/*
 * Function that takes a string and sets it as a menu item's title, with a foreground color span
 * over its whole length. The color is the resource colorRes, resolved against the activity. Both
 * mode branches do the same steps, so the mode value does not change the result.
 */
package app.contactdetails;

import kotlin.Unit;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import kotlin.reflect.KProperty;

public final class TitleColorizer implements Function1 {

    public final int mode;

    public final MenuItem item;

    public final ContactDetailsActivity activity;

    public final int colorRes;

    /**
     * The parameter order differs from the field order: i is the color resource and j is the mode.
     */
    public TitleColorizer(MenuItem menuitem, ContactDetailsActivity contactdetailsactivity, int i, int j) {
        mode = j;
        item = menuitem;
        activity = contactdetailsactivity;
        colorRes = i;
    }

    @Override
    public final Object invoke(Object obj) {

        int i = mode;
        int j = colorRes;
        Context context = activity;
        MenuItem menuitem = item;
        // The argument is cast to String, so passing any other type throws ClassCastException.
        String s = (String) obj;
        switch (i) {
            case 0:
                KProperty kproperty1[] = ContactDetailsActivity.DELEGATED_PROPERTIES;
                SpannableString spannablestring1 = new SpannableString(s);
                // getColor resolves the resource id on every call; an unknown id throws
                // Resources.NotFoundException. The span runs from 0 to the string's length, so the
                // whole title is colored.
                spannablestring1.setSpan(new ForegroundColorSpan(context.getColor(j)), 0, spannablestring1.length(), 18);
                menuitem.setTitle(spannablestring1);
                break;

            default:
                KProperty kproperty[] = ContactDetailsActivity.DELEGATED_PROPERTIES;
                SpannableString spannablestring = new SpannableString(s);
                spannablestring.setSpan(new ForegroundColorSpan(context.getColor(j)), 0, spannablestring.length(), 18);
                menuitem.setTitle(spannablestring);
                break;
        }
        // Always returns Unit, so callers get no value back.
        return Unit.INSTANCE;
    }
}
