/*
 * Reports through hasFeature whether it supports a feature described by two strings.
 */
package dom;

public interface DOMImplementation {
    boolean hasFeature(String str, String str2);
}
