/*
 * Single-method callback that receives a pair of strings.
 */
package app.news;

public interface TwoStringCallback {
    void onStringPair(String first, String second);
}
