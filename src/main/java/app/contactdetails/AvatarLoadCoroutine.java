/*
 * Coroutine body that resolves the current contact's avatar through the activity's image loader
 * into a cached file, then asks the activity's navigator to open that file as an image. Each
 * launch gets a fresh instance bound to the same activity through create. invoke runs the whole
 * body in one step, because invokeSuspend never returns the suspended marker.
 */
package app.contactdetails;

import app.deeplink.ActivityNavigator;
import app.images.AvatarImageLoader;
import app.model2.Contact;

import lambdas.SuspendLambda;
import intrinsics.CoroutineIntrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AvatarLoadCoroutine extends SuspendLambda implements Function2 {

    public final ContactDetailsActivity activity;

    public AvatarLoadCoroutine(ContactDetailsActivity contactdetailsactivity, Continuation continuation) {
        super(2, continuation);
        activity = contactdetailsactivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AvatarLoadCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The casts throw ClassCastException if the caller passes anything other than a scope and
        // a continuation; the scope is not kept.
        AvatarLoadCoroutine coroutine = (AvatarLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj1);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows when the resume value carries a failure, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        ContactDetailsActivity contactdetailsactivity = activity;
        ActivityNavigator activitynavigator = contactdetailsactivity.getNavigator();
        AvatarImageLoader avatarimageloader = contactdetailsactivity.getImageLoader();
        Contact contact = activity.contact;
        // The contact is read when the body runs, not at construction, so whatever contact the
        // activity holds then is used; only the image field and the "AVATAR" tag differ from the
        // cover variant.
        activitynavigator.openImage(avatarimageloader.cacheFile(contact.avatar, contact.contactId, "AVATAR"));
        return Unit.INSTANCE;
    }
}
