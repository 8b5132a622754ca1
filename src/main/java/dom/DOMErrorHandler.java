/*
 * Callback for DOMError reports that answers each report with a boolean.
 */
package dom;

public interface DOMErrorHandler {
    boolean handleError(DOMError error);
}
