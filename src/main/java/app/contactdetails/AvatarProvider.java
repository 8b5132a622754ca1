/*
 * Click handler whose result depends on the mode given at construction. Mode 0 pairs the activity
 * with its view model. Any other mode yields the URI passed in the launch intent.
 */
package app.contactdetails;

import callback.ClickHandler;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import kotlin.reflect.KProperty;

import java.io.Serializable;
import java.net.URI;

public final class AvatarProvider implements ClickHandler {

    public final int mode;

    public final ContactDetailsActivity activity;

    public AvatarProvider(ContactDetailsActivity contactdetailsactivity, int i) {
        mode = i;
        activity = contactdetailsactivity;
    }

    @Override
    public final Object invoke() {

        int i = mode;
        ContactDetailsActivity contactdetailsactivity = activity;
        // Every mode other than 0 takes the default branch, so 1 and 7 behave the same.
        switch (i) {
            case 0:
                KProperty kproperty[] = ContactDetailsActivity.DELEGATED_PROPERTIES;
                return new ContextAndViewModel(contactdetailsactivity, contactdetailsactivity.getViewModel());

            default:
                KProperty kproperty1[] = ContactDetailsActivity.DELEGATED_PROPERTIES;
                Serializable serializable = contactdetailsactivity.getIntent().getSerializableExtra("sharedAvatar");
                URI uri;
                // An extra that is missing and an extra of another type both fall back to
                // URI.create(""), so callers never receive null.
                if (serializable instanceof URI) uri = (URI) serializable; else uri = null;
                return uri == null ? URI.create("") : uri;
        }
    }
}
