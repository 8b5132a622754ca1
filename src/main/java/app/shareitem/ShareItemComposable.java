package app.shareitem;

import analytics.BaseResult;
import analytics.ProcessingException;
import analytics.ValueResult;

import app.home.lambda.HomeLambda;

import app.loader2.ChatNavigator;

import app.ui2.AppTheme;

import I.q_2;

import J0.j0;

import L0.U0;
import L0.n_2;

import kotlin.Unit;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity;

import kotlin.jvm.functions.Function2;

import app.home.lambda.C_2;
import app.home.lambda.w_2;

/** Hosts the Compose UI for the share item flow. */
public final class ShareItemComposable implements Function2 {

    public final ShareItemActivity activity;

    /**
     * Picks the level to render: 0 applies the theme, 1 draws the background surface, and any
     * other value draws the share content.
     */
    public final int mode;

    public ShareItemComposable(ShareItemActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) { case 0: {
        n_2 composer = (n_2) p1;
        int changed = (Integer) p2;
       if (composer.K(changed & 1, (changed & 3) != 2)) {
            // Each nested level is a new instance with the next mode, so this one class serves all
            // three composable lambdas.
            AppTheme.provideTheme(false, T0.h_2.d(-864051215, new ShareItemComposable(this.activity, 1), composer), composer, 48);
        } else {
            composer.N();
        }
        return Unit.INSTANCE; } case 1: {
         n_2 composer = (n_2) p1;
         int changed = (Integer) p2;
           if (composer.K(changed & 1, (changed & 3) != 2)) {
                j0.i(androidx.compose.foundation.layout.c_2.c, null, a.a_2.d(R.color.dark_community_chat_entry_add_item_background, composer), 0L, 0.0f, T0.h_2.d(1548596781, new ShareItemComposable(this.activity, 2), composer), composer, 1572870, 58);
            } else {
                composer.N();
            }
            return Unit.INSTANCE; } default: {
       n_2 composer = (n_2) p1;
       int changed = (Integer) p2;
        if (composer.K(changed & 1, (changed & 3) != 2)) {
            w_2 controller = E.c_2.v(new C_2[0], composer);
            U0 state = L0.b_2.e(((ShareViewModel) this.activity.viewModel.getValue()).targetStateFlow, composer, 0);
            // A non-empty success message is shown as a toast and the activity closes; a null or
            // empty message is ignored.
            if (((BaseResult) state.getValue()) instanceof ValueResult) {
                String str = (String) ((BaseResult) state.getValue()).getValue();
                if ((str != null ? str.length() : 0) > 0) {
                    ChatNavigator.showToast(this.activity, str);
                    this.activity.finish();
                }
            } else if (((BaseResult) state.getValue()) instanceof ProcessingException) {
                String str2 = ((BaseResult) state.getValue()).key;
                if ((str2 != null ? str2.length() : 0) > 0) {
                    ChatNavigator.showToast(this.activity, str2);
                    this.activity.finish();
                }
            }

            ShareItemActivity activity = this.activity;
            // The non-short-circuit | means both inputs are always checked, so the callback is
            // rebuilt when either of them changes.
            boolean inputsChanged = composer.i(activity) | composer.i(controller);
            Object objRememberedValue = composer.H();
            if (inputsChanged || objRememberedValue == L0.j_2.a) {
                // Otherwise the remembered callback is reused, so an unchanged activity and
                // controller keep the same instance across recompositions.
                objRememberedValue = new HomeLambda(14, this.activity, controller);
                composer.e0(objRememberedValue);
            }
            q_2.c(controller, null, null, null, null, null, null, (be.k) objRememberedValue, composer, 0);
        } else {
            composer.N();
        }
        return Unit.INSTANCE; } }
    }
}
