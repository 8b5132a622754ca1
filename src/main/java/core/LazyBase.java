package core;

/** The base that the lazy helpers' file class ({@link DocumentFileItem}) extends; it holds nothing. */
public abstract class LazyBase {
}
