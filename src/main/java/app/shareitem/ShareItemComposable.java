/*
 * Builds the share item screen in three nested composable stages chosen by mode. Mode 0 wraps mode
 * 1 in AppTheme. Mode 1 draws a container with the add-item background color around mode 2. Any
 * other mode reads the view model's target state and shows its message as a toast, then closes the
 * activity. It also builds a controller and hands it, together with a remembered callback, to
 * q_2.c. Each stage creates the next as a new instance with the same activity.
 */
package app.shareitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.jvm.functions.Function1;
import analytics.BaseResult;
import analytics.ProcessingException;
import analytics.ValueResult;

import app.home.lambda.HomeLambda;

import app.loader2.ChatNavigator;

import app.ui2.AppTheme;

import I.q_2;

import J0.j0;


import kotlin.Unit;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity;

import kotlin.jvm.functions.Function2;

import app.home.lambda.C_2;
import app.home.lambda.w_2;

/** Hosts the Compose UI for the share item flow. */
public final class ShareItemComposable implements Function2 {

    public final ShareItemActivity activity;

    public final int mode;

    public ShareItemComposable(ShareItemActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) { case 0: {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
       // Runs the body unless the low two bits of changed equal 2, which lets the composer skip
       // the group.
       if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The fixed key and rememberComposableLambda keep one lambda instance across
            // recompositions, which stops needless work in the child.
            AppTheme.provideTheme(false, ComposableLambdaKt.rememberComposableLambda(-864051215, true, new ShareItemComposable(this.activity, 1), composer, 54), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE; } case 1: {
         Composer composer = (Composer) p1;
         int changed = (Integer) p2;
           if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // The content is a mode 2 instance that is remembered the same way; the color
                // comes from a resource, so it follows the configured theme.
                j0.i(androidx.compose.foundation.layout.c_2.c, null, ColorResources_androidKt.colorResource(R.color.dark_community_chat_entry_add_item_background, composer, 0), 0L, 0.0f, ComposableLambdaKt.rememberComposableLambda(1548596781, true, new ShareItemComposable(this.activity, 2), composer, 54), composer, 1572870, 58);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE; } default: {
       Composer composer = (Composer) p1;
       int changed = (Integer) p2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            w_2 controller = E.c_2.v(new C_2[0], composer);
            // Collecting as State re-runs this body whenever targetStateFlow emits a new result.
            State state = SnapshotStateKt.collectAsState(((ShareViewModel) this.activity.viewModel.getValue()).targetStateFlow, null, composer, 0, 1);
            // A ValueResult carries the message as its value; a null or empty message leaves the
            // screen open.
            if (((BaseResult) state.getValue()) instanceof ValueResult) {
                String str = (String) ((BaseResult) state.getValue()).getValue();
                if ((str != null ? str.length() : 0) > 0) {
                    // The toast is shown before finish so the message outlives the closing
                    // activity.
                    ChatNavigator.showToast(this.activity, str);
                    this.activity.finish();
                }
            } else if (((BaseResult) state.getValue()) instanceof ProcessingException) {
                // For a ProcessingException the message is read from key rather than from
                // getValue().
                String str2 = ((BaseResult) state.getValue()).key;
                if ((str2 != null ? str2.length() : 0) > 0) {
                    ChatNavigator.showToast(this.activity, str2);
                    this.activity.finish();
                }
            }

            ShareItemActivity activity = this.activity;
            // The callback is rebuilt only when the activity or the controller instance changes,
            // or when no value is stored yet.
            boolean inputsChanged = composer.changedInstance(activity) | composer.changedInstance(controller);
            Object objRememberedValue = composer.rememberedValue();
            if (inputsChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new HomeLambda(14, this.activity, controller);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The remembered HomeLambda is passed as the Function1 callback, together with the
            // same controller used to build it.
            q_2.c(controller, null, null, null, null, null, null, (Function1) objRememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE; } }
    }
}
