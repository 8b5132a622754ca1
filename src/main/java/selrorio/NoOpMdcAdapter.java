/*
 * LoggingAdapter with no members of its own, used through the single shared INSTANCE.
 */
package selrorio;

public final class NoOpMdcAdapter
    implements LoggingAdapter
{

    public static final NoOpMdcAdapter INSTANCE = new NoOpMdcAdapter();
}
