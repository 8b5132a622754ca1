/*
 * Shows an alert dialog when invoked with an ActionArgs: the dialog uses the host activity, a
 * fixed theme resource and the message given at construction, and its single positive button
 * carries a DismissClickListener. The kind field only decides which number that listener is built
 * with; every branch otherwise runs the same four steps and returns Unit.
 */
package app.homepage;

import app.callbacks.DismissClickListener;

import app.session2.ActionArgs;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertDialogAction implements Function1<Object, Unit> {
    public final int kind;
    public final ComponentActivity activity;
    public final String message;

    public AlertDialogAction(final ComponentActivity activity, final String message, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Unit invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String text = this.message;
        ComponentActivity host = this.activity;
        // The argument must be an ActionArgs; any other type fails this cast with a
        // ClassCastException before a dialog is built.
        ActionArgs args = (ActionArgs) argument;
        switch (kind) {
            case 0:
                AlertDialog.Builder articleBuilder = new AlertDialog.Builder(host, 2132017471);
                articleBuilder.setMessage(text);
                // The button label comes from args.positiveText, and the message text is fixed when
                // the action is built.
                articleBuilder.setPositiveButton(args.getPositiveText(), new DismissClickListener(4));
                // The dialog returned by show() is discarded, so this action keeps no handle with
                // which to dismiss it later.
                articleBuilder.show();
                return unit;
            case 1:
                AlertDialog.Builder plainBuilder = new AlertDialog.Builder(host, 2132017471);
                plainBuilder.setMessage(text);
                plainBuilder.setPositiveButton(args.getPositiveText(), new DismissClickListener(6));
                plainBuilder.show();
                return unit;
            case 2:
                AlertDialog.Builder contentBuilder = new AlertDialog.Builder(host, 2132017471);
                contentBuilder.setMessage(text);
                contentBuilder.setPositiveButton(args.getPositiveText(), new DismissClickListener(7));
                contentBuilder.show();
                return unit;
            // Any kind other than 0, 1 or 2 lands here; for example kind 5 builds the same dialog
            // with DismissClickListener(8).
            default:
                AlertDialog.Builder wikiBuilder = new AlertDialog.Builder(host, 2132017471);
                wikiBuilder.setMessage(text);
                wikiBuilder.setPositiveButton(args.getPositiveText(), new DismissClickListener(8));
                wikiBuilder.show();
                return unit;
        }
    }
}
