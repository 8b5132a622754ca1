/*
 * Holds one string value, set once in the constructor.
 */
package app.analytics.dispatch;

public final class TokenHolder {
  public final String value;

  public TokenHolder(String value) {
    this.value = value;
  }
}
