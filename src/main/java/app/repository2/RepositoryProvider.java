/*
 * A deferred factory: each invoke builds a ContentSource from the stored search settings and from
 * the API that source.getApi() returns at that moment, not at construction.
 */
package app.repository2;

import app.content2.TimeOffRepository;
import app.globalsearch.model.SearchType;
import app.repository.GlobalSearchSharedRepository;
import app.search2.ContentSource;

public final class RepositoryProvider implements kotlin.jvm.functions.Function0<Object> {
  public final TimeOffRepository source;

  public final SearchType client;

  public final String name;

  public final boolean enabled;

  public final GlobalSearchSharedRepository settings;

  public final String baseUrl;

  public final String token;

  public RepositoryProvider(final TimeOffRepository source, final SearchType client, final String name, final boolean enabled, final GlobalSearchSharedRepository settings, final String baseUrl, final String token) {
    this.source = source;
    this.client = client;
    this.name = name;
    this.enabled = enabled;
    this.settings = settings;
    this.baseUrl = baseUrl;
    this.token = token;
  }

  @Override
  public final Object invoke() {
    // Nothing is cached, so every invoke produces a separate ContentSource and calls getApi again.
    return new ContentSource(this.source.getApi(), this.client, this.name, this.enabled, this.settings, this.baseUrl, this.token);
  }
}
