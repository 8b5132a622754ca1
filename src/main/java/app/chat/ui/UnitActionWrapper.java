/*
 * Wraps a no-argument function stored in action and runs it when invoke() is called, with kind
 * choosing what to return. Most kinds, and any kind outside 0 to 27, call action once and return
 * Ld.U_2.a. Kind 7 returns the action's result as a list, and kind 19 returns it as a
 * TextCallback. Kind 11 is the only one that accepts a null action.
 */
package app.chat.ui;

import app.callbacks.TextCallback;
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment;
import com.quaranix.messenger.android.views.ChatBoxView;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class UnitActionWrapper implements be.a_2 {
    public final int kind;
    /**
     * Called once per invoke(). Every kind except 11 throws NullPointerException when this is
     * null.
     */
    public final be.a_2 action;
    public UnitActionWrapper(int i, be.a_2 action) {
        this.kind = i;

        this.action = action;
    }
    @Override
    public final Object invoke() {
        Object returnValue;
        // Kind is fixed at construction, so one wrapper always takes the same branch.
        switch(kind){
            case 0:
                int flags = ChatBoxView.defaultFlags;
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 1:
                flags = ChatBoxView.defaultFlags;
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 2:
                flags = ChatBoxView.defaultFlags;
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 3:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 4:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 5:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 6:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 7:
                List<String> subKeys;
                try {
                    // invoke() can throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The cast is unchecked. A result that is not a List throws ClassCastException
                    // here, but a List holding non-String elements passes and fails only where an
                    // element is read as a String.
                    subKeys= (List)this.action.invoke();

                } catch (SSLPeerUnverifiedException e) {

                    // If the action throws SSLPeerUnverifiedException, the caller gets the list
                    // from Md.B_2.emptyList() instead of the exception. Any other exception still
                    // propagates.
                    subKeys = Md.B_2.emptyList();
                }
                returnValue = subKeys;
                break;
            case 8:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 9:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 10:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 11:
                // Set before the null check, so a null action yields Ld.U_2.a without any call
                // instead of a NullPointerException.
                returnValue = Ld.U_2.a;
                if (this.action != null) {
                    this.action.invoke();
                    returnValue = Ld.U_2.a;
                }
                break;
            case 12:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 13:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 14:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 15:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 16:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 17:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 18:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 19:
                // The result is returned, not discarded. A non-null result of another type throws
                // ClassCastException, and null passes through as null.
                returnValue = (TextCallback)this.action.invoke();
                break;

            case 20:
                this.action.invoke();
                    returnValue = Ld.U_2.a;
                break;
            case 21:
                this.action.invoke();
                    returnValue = Ld.U_2.a;
                break;
            case 22:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 23:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 24:
                ie.w_2[] properties = FormAppFragment.bindingProperties;
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 25:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 26:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            case 27:
                this.action.invoke();
                returnValue = Ld.U_2.a;
                break;
            // Reached by any kind above 27 or below 0. It returns directly but gives the same
            // result as the plain cases.
            default:
                this.action.invoke();
            return Ld.U_2.a;
        }
        return returnValue;
    }
}
