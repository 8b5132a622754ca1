package loading;

/** Handle of a module loader that app.loader2.LoaderFactory creates. */
public interface LoaderHandle {
}
