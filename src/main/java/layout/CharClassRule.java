/*
 * Spacing rule for a single character that scores whether two tokens can pair, giving 0, 1 or 2,
 * and, in moveTo, gathers the nodes between two list holders into a new head or tail block and
 * links that block in right after the first holder.
 */
package layout;

import parser.Token;

import node.ListHead;
import node.ListHolder;
import node.ListTail;
import node.SpanBlock;

import delimiter.SpacingRule;

public final class CharClassRule implements SpacingRule {

    public final char character;

    public CharClassRule(char ch) {
        character = ch;
    }

    @Override
    public final int compareLinks(Token link1, Token link2) {
        // Returns 0 when the first token can close or the second can open, the second's weight is
        // not a multiple of three, and the summed weights are; for example, weights 1 and 2 sum to
        // 3.
        if ((link1.canClose || link2.canOpen) && link2.weight % 3 != 0) {
            if ((link1.weight + link2.weight) % 3 == 0) {
                return 0;
            }
        }

        // Otherwise the score is 2 only when both token lengths are at least 2, and 1 in every
        // other case.
        if (link1.length >= 2 && link2.length >= 2) {
            return 2;
        }

        return 1;
    }

    @Override
    public final char getChar() {
        return character;
    }

    @Override
    public final char getSymbol() {
        return this.character;
    }

    @Override
    public final int getLength() {
        return 1;
    }

    @Override
    public final void moveTo(
            ListHolder head,
            ListHolder tail,
            int action) {
        String.valueOf(this.character);
        SpanBlock span;
        if (action == 1) {
            span = new ListHead();
        } else {
            span = new ListTail();
        }
        // Move every node between head and tail into the new node
        SpanBlock nexti;
        for (SpanBlock i = (SpanBlock) head.next; i != null && i != tail; i = nexti) {
            nexti = (SpanBlock) i.next;
            span.append(i);
        }
        span.detach();
        // Insert the new node right after head
        SpanBlock next2 = (SpanBlock) head.next;
        span.next = next2;
        if (next2 != null) {
            next2.prev = span;
        }
        span.prev = (SpanBlock) head;
        head.next = span;
        SpanBlock link = (SpanBlock) head.link;
        span.link = link;
        // Only when the new block ends the list does link.after point to it.
        if (((SpanBlock) span.next) == null) {
            link.after = span;
        }
    }
}
