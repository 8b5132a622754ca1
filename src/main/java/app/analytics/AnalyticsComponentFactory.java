/*
 * Singleton ComponentFactory that passes the given CommentRepository to a getComponents lambda of
 * AnalyticsConnectorRegistrar and returns whatever that lambda builds, unchanged.
 */
package app.analytics;

import components.ComponentFactory;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import data.CommentRepository;

public final class AnalyticsComponentFactory implements ComponentFactory {

    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object getComponents(CommentRepository commentRepository) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(commentRepository);
    }
}
