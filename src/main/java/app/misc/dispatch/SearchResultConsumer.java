/*
 * Forwards each accepted object unchanged to the wrapped callback. Both kind branches do the same
 * thing, so kind does not change the behavior.
 */
package app.misc.dispatch;

import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;

import app.deeplink.AppSetupLambda;

import consumers.ReportSink;

public final class SearchResultConsumer implements ReportSink {
    public final int kind;
    public final AppSetupLambda callback;

    public SearchResultConsumer(AppSetupLambda appSetupLambda, int kind) {
        this.kind = kind;
        this.callback = appSetupLambda;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        AppSetupLambda appSetupLambda = this.callback;
        switch (i) {
            case 0:
                int i2 = ToolbarWithSearch.NO_FLAGS;
                // The callback's return value is dropped, because accept returns nothing.
                appSetupLambda.invoke(obj);
                return;
            default:
                int i3 = ToolbarWithSearch.NO_FLAGS;
                appSetupLambda.invoke(obj);
                return;
        }
    }
}
