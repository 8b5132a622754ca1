/*
 * Handles a boolean outcome on the report screen by showing a message on the activity, with kind
 * choosing the reaction.
 */
package app.report;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity;

import kotlin.reflect.KProperty;

import app.loader2.ChatNavigator;

import onboarding.BaseActivity;

public final class ReportItemCallback implements Function1 {
    public final int kind;
    public final ReportItemActivity activity;

    public ReportItemCallback(ReportItemActivity reportItemActivity, int kind) {
        this.kind = kind;
        this.activity = reportItemActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        // kind 0 only reports success; other kinds also leave the screen on success
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = ReportItemActivity.bindingProperties;
                // A false value shows nothing in this branch, and a null Boolean would throw on
                // unboxing.
                if (bool.booleanValue()) {
                    ChatNavigator.showMessage(activity, 2131952460);
                }
                return unit;
            default:
                KProperty[] kPropertyArr2 = ReportItemActivity.bindingProperties;
                if (bool.booleanValue()) {
                    ChatNavigator.showMessage(activity, 2131952458);
                    // The screen is left only after the success message is requested.
                    activity.onBackPressed();
                } else {
                    // On failure a different message is shown and the activity stays open.
                    ChatNavigator.showMessage(activity, 2131952589);
                }
                return unit;
        }
    }
}
