/*
 * Processing-instruction node that exposes its target and its data string.
 */
package dom;

public interface ProcessingInstruction extends Node {
    String getData();

    String getTarget();
}
