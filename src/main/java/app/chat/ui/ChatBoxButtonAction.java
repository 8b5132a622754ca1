/*
 * Toggles the chat box action button when invoked. Kind 0 enables it and applies the background
 * from ChatAction.backgroundResource(view). Any other kind disables it and passes 0 to
 * setBackgroundResource, which removes the background. Both paths return kotlin.Unit.INSTANCE, and
 * view.binding must be non-null or the call throws.
 */
package app.chat.ui;

import com.quaranix.messenger.android.views.ChatBoxView;

public final class ChatBoxButtonAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final ChatBoxView view;
    public ChatBoxButtonAction(ChatBoxView view, int kind) {
        this.kind = kind;

        this.view = view;
    }
    @Override
    public final Object invoke() {
        ChatBoxView view;
        switch(kind){
            case 0:
                view = this.view;
                view.binding.actionButton.setEnabled(true);
                view.binding.actionButton.setBackgroundResource(ChatAction.backgroundResource(view));
                break;
            default:
                view = this.view;
                view.binding.actionButton.setEnabled(false);
                view.binding.actionButton.setBackgroundResource(0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
