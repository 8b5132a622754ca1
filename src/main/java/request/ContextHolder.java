package request;

/** Options handed to an app.fetch.FetcherFactory with the data to fetch. */
public interface ContextHolder {
}
