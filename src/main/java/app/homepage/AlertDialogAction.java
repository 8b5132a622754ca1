package app.homepage;

import app.callbacks.DismissClickListener;

import app.session2.ActionArgs;

import app.content3.ContentAppFragment;

import app.wiki.WikiDetailFragment;

import dialogs.AlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import androidx.activity.ComponentActivity;

/**
 * One class for four dialog actions; kind selects the host type and the dismiss listener code.
 */
public final class AlertDialogAction implements Function1<Object, Unit> {
    public final int kind;
    public final ComponentActivity activity;
    public final String message;

    public AlertDialogAction(final ComponentActivity activity, final String message, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    /**
     * argument must be an ActionArgs, or the cast throws before any dialog is built.
     */
    @Override
    public final Unit invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String text = this.message;
        ComponentActivity host = this.activity;
        ActionArgs args = (ActionArgs) argument;
        switch (kind) {
            case 0:
                // Touches the host class's delegate array only to load it; the value is not used.
                KProperty[] articleProperties = ArticleFragment.delegates;
                // All four kinds use the same theme resource; only the listener code passed to
                // DismissClickListener differs.
                AlertDialogBuilder articleBuilder = new AlertDialogBuilder(host, 2132017471);
                articleBuilder.params.message = text;
                // The button label comes from args.labelRes, and the message text is fixed when
                // the action is built.
                articleBuilder.setPositiveButton(args.labelRes, new DismissClickListener(4));
                articleBuilder.show();
                return unit;
            case 1:
                AlertDialogBuilder plainBuilder = new AlertDialogBuilder(host, 2132017471);
                plainBuilder.params.message = text;
                plainBuilder.setPositiveButton(args.labelRes, new DismissClickListener(6));
                plainBuilder.show();
                return unit;
            case 2:
                KProperty[] contentProperties = ContentAppFragment.bindingDelegates;
                AlertDialogBuilder contentBuilder = new AlertDialogBuilder(host, 2132017471);
                contentBuilder.params.message = text;
                contentBuilder.setPositiveButton(args.labelRes, new DismissClickListener(7));
                contentBuilder.show();
                return unit;
            default:
                KProperty[] wikiProperties = WikiDetailFragment.bindingProperties;
                AlertDialogBuilder wikiBuilder = new AlertDialogBuilder(host, 2132017471);
                wikiBuilder.params.message = text;
                wikiBuilder.setPositiveButton(args.labelRes, new DismissClickListener(8));
                wikiBuilder.show();
                return unit;
        }
    }
}
