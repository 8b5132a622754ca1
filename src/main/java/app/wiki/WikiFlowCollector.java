/*
 * Feeds flow values into WikiAppViewModel state, with kind choosing the behaviour. Kinds 0 and 1
 * take a string id, store it as the sender id or the wiki app id, and reload with the pair of ids.
 * Any other kind takes a result holding a comment list, posts that list and clears the
 * reload-pending flag. Every branch returns Unit without suspending.
 */
package app.wiki;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

import kotlinx.coroutines.flow.FlowCollector;

import analytics.BaseResult;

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
                // Empty ids are ignored and leave the state untouched. For example, "u1" sets the
                // sender id and calls reloadWithIds("u1", current wiki app id).
                if (str.length() > 0) {
                    WikiAppViewModel wikiAppViewModel = viewModel;
                    wikiAppViewModel.getSenderIdState().setValue(str);
                    wikiAppViewModel.reloadWithIds(str, wikiAppViewModel.getWikiAppIdState().getValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                // The mirror of kind 0: the new id goes second, paired with the current sender id.
                if (str.length() > 0) {
                    WikiAppViewModel wikiAppViewModel = viewModel;
                    wikiAppViewModel.getWikiAppIdState().setValue(str);
                    wikiAppViewModel.reloadWithIds(wikiAppViewModel.getSenderIdState().getValue(), str);
                }
                return Unit.INSTANCE;
            }
            default: {
                BaseResult baseResult2 = (BaseResult) obj;
                List list = (List) baseResult2.getValue();
                // A result with a null value changes nothing, so the pending flag stays as it was.
                if (list != null) {
                    WikiAppViewModel wikiCallback2 = viewModel;
                    ((MutableLiveData) wikiCallback2.getCommentsState()).postValue(list);
                    // postValue delivers on the main thread later, so the list and the flag may
                    // arrive after emit has returned.
                    wikiCallback2.getReloadPendingState().postValue(Boxing.boxBoolean(false));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
