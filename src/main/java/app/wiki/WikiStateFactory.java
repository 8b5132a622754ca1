/*
 * Paging factory that builds a WikiPageDataSource from a repository, three string ids and an
 * editable flag, all captured at construction. Each create call returns a new data source with the
 * same arguments, because paging asks for a fresh source whenever the previous one is invalidated.
 */
package app.wiki;

import androidx.paging.DataSource;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

public final class WikiStateFactory extends DataSource.Factory<Integer, WikiArticle> {
    public final String artistId;
    public final boolean editable;
    public final String code;
    public final String secondaryId;
    public final WikiAppRepository viewModel;

    public WikiStateFactory(WikiAppRepository wikiAppRepository, String str, String str2, String str3, boolean z) {
        this.viewModel = wikiAppRepository;
        this.artistId = str;
        this.code = str2;
        this.secondaryId = str3;
        this.editable = z;
    }

    @Override
    public final DataSource<Integer, WikiArticle> create() {
        String str3 = secondaryId;
        boolean z = editable;
        WikiAppRepository wikiAppRepository = viewModel;
        String str = artistId;
        String str2 = code;
        // The arguments reach WikiPageDataSource in the constructor's order: artistId, code,
        // secondaryId, then editable.
        return new WikiPageDataSource(wikiAppRepository, str, str2, str3, z);
    }
}
