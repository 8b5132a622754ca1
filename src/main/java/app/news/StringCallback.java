/*
 * Single-method callback that receives one string value.
 */
package app.news;

public interface StringCallback {
    void accept(String value);
}
