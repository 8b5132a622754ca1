/*
 * Lets a type act as a CommentDao by forwarding each option query in its default methods to the
 * object returned by getConfig. getConfig is called anew on every query, so returning a different
 * object later changes what subsequent lookups see. A null from getConfig makes these methods
 * throw NullPointerException.
 */
package dorsavan;

import java.util.Set;

import app.onboarding.EventDispatchTask;

public interface ConfigDelegate extends CommentDao
{

    @Override
    default Object retrieveOption(EmitContinuation continuation, Object obj)
    {
        return getConfig().retrieveOption(continuation, obj);
    }

    @Override
    default Set listOptions()
    {
        return getConfig().listOptions();
    }

    @Override
    default Object requireOption(EmitContinuation continuation)
    {
        return getConfig().requireOption(continuation);
    }

    @Override
    default Set getPriorities(EmitContinuation continuation)
    {
        return getConfig().getPriorities(continuation);
    }

    @Override
    default Object retrieveOptionWithPriority(EmitContinuation continuation, OptionPriority priority)
    {
        return getConfig().retrieveOptionWithPriority(continuation, priority);
    }

    @Override
    default void findOptions(EventDispatchTask dispatcher)
    {
        getConfig().findOptions(dispatcher);
    }

    @Override
    default boolean containsOption(EmitContinuation continuation)
    {
        return getConfig().containsOption(continuation);
    }

    CommentDao getConfig();

    @Override
    default OptionPriority getOptionPriority(EmitContinuation continuation)
    {
        return getConfig().getOptionPriority(continuation);
    }
}
