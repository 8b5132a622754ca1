/*
 * Click handler for one dashboard list item, bound to that item's content and its position. When
 * clicked, it sends article items to one callback and all other content to another. Both callbacks
 * also get the position.
 */
package app.ui.lazylist;

import kotlin.Unit;

import callback.ClickHandler;

import dashboard.ArticleContentUiModel;
import dashboard.ContentUiModel;

import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements ClickHandler {
    public final ContentUiModel content;
    public final Function2 onArticleClick;
    public final Function2 onContentClick;
    public final int index;

    /**
     * The constructor order differs from the field order: the first Function2 is the article
     * callback, and the one after the index is the general content callback.
     */
    public ActionDispatcher(ContentUiModel contentUiModel, Function2 function2, int i, Function2 function22) {
        this.onContentClick = function22;
        this.onArticleClick = function2;
        this.index = i;
        this.content = contentUiModel;
    }

    @Override // callbacks.ClickHandler
    public final Object invoke() {
        int i = this.index;
        ContentUiModel contentUiModel = this.content;
        // Example: an ArticleContentUiModel at index 2 calls onArticleClick(getNews(), 2). Any
        // other model at index 2 calls onContentClick(getId(), 2).
        if (contentUiModel instanceof ArticleContentUiModel) {
            this.onArticleClick.invoke(((ArticleContentUiModel) contentUiModel).getNews(), Integer.valueOf(i));
        } else {
            this.onContentClick.invoke(contentUiModel.getId(), Integer.valueOf(i));
        }
        return Unit.INSTANCE;
    }
}
