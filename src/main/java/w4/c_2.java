/*
 * Exposes one accessor, g, which returns a J4.e_2.
 */
package w4;

public interface c_2 {
    J4.e_2 g();
}
