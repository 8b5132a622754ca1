/*
 * Holds a comment together with its nullable sender and an untyped attachment list, and toString
 * prints all three fields.
 */
package app.messaging

import app.model2.Comment
import app.model2.ContactSummary

public data class CommentAttachmentSender(val comment: Comment, val sender: ContactSummary?, val attachments: List<*>) {
  public override fun toString(): String =
    "CommentAttachmentSender(comment=" + this.comment.toString() +
  ", sender=" +
  this.sender.toString() +
  ", attachments=" +
  this.attachments.toString() + ")"
}
