/*
 * Returns a new KotlinVersion of 2.2.0 on each call.
 */
package core;

public abstract class ArticleFragment {
    public static final kotlin.KotlinVersion get() {
        return new kotlin.KotlinVersion(2, 2, 0);
    }
}
