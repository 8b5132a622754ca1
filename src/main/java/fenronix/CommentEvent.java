/*
 * XML comment event whose only added accessor returns the comment text.
 */
package fenronix;

public interface CommentEvent
    extends XmlEvent
{

    public abstract String getText();
}
