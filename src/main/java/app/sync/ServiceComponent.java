/*
 * Marker interface with no methods; InjectedService casts its generated component to it.
 */
package app.sync;

public interface ServiceComponent {
}
