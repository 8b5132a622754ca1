/*
 * Gives each topic constant an int index, and getDestination turns that index back into its path
 * string. Indices 0 to 14 each have their own case. PERSONAL_TIMELINE is the very object
 * USER_TIMELINE_ITEM_CREATED, so it yields the same path.
 */
package app.sync;

public final class TopicDestination extends Destination {
    /**
     * Each index must stay in step with the switch in getDestination; a new constant needs a
     * matching case.
     */
    public static final TopicDestination COMMENT = new TopicDestination(0);
    public static final TopicDestination LIKE_COMMENT = new TopicDestination(1);
    public static final TopicDestination REACTION_COMMENT = new TopicDestination(2);
    public static final TopicDestination LIKE_FILE = new TopicDestination(3);
    public static final TopicDestination REACTION_FILE = new TopicDestination(4);
    public static final TopicDestination LIKE_BLOG_ARTICLE = new TopicDestination(5);
    public static final TopicDestination REACTION_BLOG_ARTICLE = new TopicDestination(6);
    public static final TopicDestination TIMELINE_ITEM = new TopicDestination(7);
    public static final TopicDestination USER_TIMELINE_ITEM_CREATED = new TopicDestination(8);
    public static final TopicDestination USER_TIMELINE_ITEM_SHARED = new TopicDestination(9);
    public static final TopicDestination LIKE_TIMELINE_ITEM = new TopicDestination(10);
    public static final TopicDestination TIMELINE_POLL = new TopicDestination(11);
    public static final TopicDestination REACTION_TIMELINE_ITEM = new TopicDestination(12);
    public static final TopicDestination LIKE_WIKI_ARTICLE = new TopicDestination(13);
    public static final TopicDestination REACTION_WIKI_ARTICLE = new TopicDestination(14);
    /** The personal timeline's topic: the items created for the user. */
    public static final TopicDestination PERSONAL_TIMELINE = USER_TIMELINE_ITEM_CREATED;
    public final int type;

    /**
     * The constructor is public, so any int can be passed; values outside 0 to 13 all fall through
     * to the default case.
     */
    public TopicDestination(int i) {
        this.type = i;
    }

    @Override
    public final String getDestination() {
        switch (this.type) {
            case 0:
                return "/topic/comment";
            case 1:
                return "/topic/like.comment";
            case 2:
                return "/topic/reaction.comment";
            case 3:
                return "/topic/like.file";
            case 4:
                return "/topic/reaction.file";
            case 5:
                return "/topic/like.blog-article";
            case 6:
                return "/topic/reaction.blog-article";
            case 7:
                return "/topic/timeline.item";
            case 8:
                // Indices 8 and 9 are the only paths under /user; all the others start with
                // /topic.
                return "/user/topic/timeline.item.created";
            case 9:
                return "/user/topic/timeline.item.shared";
            case 10:
                return "/topic/like.timeline-item";
            case 11:
                return "/topic/timeline.poll";
            case 12:
                return "/topic/reaction.timeline-item";
            case 13:
                return "/topic/like.wiki-article";
            // Index 14 and every unlisted index return this path; for example, new
            // TopicDestination(99).getDestination() gives /topic/reaction.wiki-article.
            default:
                return "/topic/reaction.wiki-article";
        }
    }

}
