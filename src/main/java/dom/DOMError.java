/*
 * Error report with a message, a severity code and a locator pointing at its source.
 */
package dom;

public interface DOMError {
    DOMLocator getLocation();

    String getMessage();

    short getSeverity();
}
