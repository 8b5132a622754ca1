/*
 * Processing instruction event exposing its target and data strings.
 */
package fenronix;

public interface ProcessingInstructionEvent
    extends XmlEvent
{

    public abstract String getData();

    public abstract String getTarget();
}
