package app.wiki;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

import kotlinx.coroutines.flow.FlowCollector;

import analytics.BaseResult;

/**
 * Flow collector whose behaviour is chosen by kind: 0 for sender id, 1 for wiki app id, anything
 * else for comment results.
 */
public final class WikiFlowCollector implements FlowCollector {
    public final int kind;
    public final WikiAppViewModel viewModel;

    public WikiFlowCollector(WikiAppViewModel wikiAppViewModel, int i) {
        this.kind = i;
        this.viewModel = wikiAppViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                String str = (String) obj;
                // Empty ids are ignored, so a blank emission never triggers a reload or overwrites
                // a known id.
                if (str.length() > 0) {
                    WikiAppViewModel wikiAppViewModel = viewModel;
                    wikiAppViewModel.senderIdState.setValue(str);
                    // Reloads with the new sender id and the currently stored wiki app id.
                    WikiAppViewModel.reloadWithIds(wikiAppViewModel, str, (String) wikiAppViewModel.wikiAppIdState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                if (str.length() > 0) {
                    WikiAppViewModel wikiAppViewModel = viewModel;
                    wikiAppViewModel.wikiAppIdState.setValue(str);
                    // Mirror of kind 0: the stored sender id is paired with the new wiki app id.
                    WikiAppViewModel.reloadWithIds(wikiAppViewModel, (String) wikiAppViewModel.senderIdState.getValue(), str);
                }
                return Unit.INSTANCE;
            }
            default: {
                BaseResult baseResult2 = (BaseResult) obj;
                List list = (List) baseResult2.getValue();
                // A null result value leaves comments and the pending-reload flag untouched.
                if (list != null) {
                    WikiAppViewModel wikiCallback2 = viewModel;
                    wikiCallback2.commentsState.i(list);
                    // Pending reload is cleared only after the comments list has been published.
                    wikiCallback2.reloadPendingState.i(Boxing.boxBoolean(false));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
