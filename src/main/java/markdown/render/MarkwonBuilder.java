/*
 * Assembles a SpannedMarkdownRenderer from the plugins added to it. build() copies and reorders
 * the plugins so TextViewPlugin instances come first, then lets each plugin fill three registries
 * in that order: parser events, node visitors and span factories. Any configuration helper still
 * null gets a default. Block parser factories (custom ones before the core factory of each enabled
 * type), post-processors and delimiter processors go into the render properties. These, the
 * visitor setup and the frozen plugin list are handed to the renderer, along with a fixed buffer
 * type and empty-result fallback.
 */
package markdown.render;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.f1_2;

import app.contacts.interaction.ContactsInteractor;
import app.persistence.MultiHandler;
import app.util3.AccountAccessorStub;
import app.util3.ParserContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import events.EventRepository;

import markdown.MarkdownTheme;
import markdown.SpannedMarkdownFactory;
import markdown.TextViewPlugin;

import contacts.ContactRepository;

import parser.ArticleTimelineDataSerializer;
import parser.SendBlock;

import repository.WikiRepository;

import results.ResultFactory;

import settings.SettingsContext;

import support.DispatcherHolder;

public final class MarkwonBuilder {

    public final Context context;
    /**
     * Plugins in the order they were added; build() throws on an empty list and sorts a copy, so
     * this list itself is never reordered.
     */
    public final ArrayList<MarkwonPlugin> plugins = new ArrayList<>(3);
    public final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    /**
     * Always true, so the renderer falls back to the raw markdown when rendering produces no text.
     */
    public final boolean returnOriginalIfEmpty = true;

    public MarkwonBuilder(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public SpannedMarkdownRenderer build() {
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }
        final List<MarkwonPlugin> plugins;
        {
            List<MarkwonPlugin> markwonPlugins = this.plugins;
            final int size = markwonPlugins.size();
            final ArrayList<MarkwonPlugin> sortedPlugins = new ArrayList<>(size);
            final HashSet<MarkwonPlugin> processed = new HashSet<>(3);
            for (Object plugin2 : markwonPlugins) {
                final MarkwonPlugin plugin = (MarkwonPlugin) plugin2;
                // A plugin equal to one already placed is skipped, so each plugin appears once in
                // the sorted list.
                if (sortedPlugins.contains(plugin)) {
                    continue;
                }
                if (processed.contains(plugin)) {
                    throw new IllegalStateException("Cyclic dependency chain found: " + processed);
                }
                processed.add(plugin);
                processed.remove(plugin);
                if (!sortedPlugins.contains(plugin)) {

                    // text view plugins are placed first
                    final Class<?> type = TextViewPlugin.class;

                    // Each TextViewPlugin is inserted at index 0, so later ones land ahead of
                    // earlier ones; for input [A, T1, B, T2] the steps give [A], [T1, A], [T1, A,
                    // B], then [T2, T1, A, B].
                    final boolean canBeSuper = type.isAssignableFrom(plugin.getClass());
                    if (canBeSuper) {
                        sortedPlugins.add(0, plugin);
                    } else {
                        sortedPlugins.add(plugin);
                    }
                }
            }
            markwonPlugins = sortedPlugins;
            // The read-only list is shared with the renderer, which runs processMarkdown over it
            // in this same order.
            plugins = Collections.unmodifiableList(markwonPlugins);
        }
        final EventRepository eventRegistry = new EventRepository(7);

        final SpannedMarkdownFactory markdownFactory = MarkdownTheme.builderWithDefaults(context);

        final ContactRepository configurationBuilder = new ContactRepository();
        final WikiRepository visitorRegistry = new WikiRepository(3);
        final WikiRepository factoryRegistry = new WikiRepository(2);
        // Every plugin configures all three registries in the sorted order, so text view plugins
        // do their configuration first.
        for (final MarkwonPlugin plugin : plugins) {
            plugin.configureRegistry(eventRegistry);
            plugin.configureVisitor(visitorRegistry);
            plugin.configureSpansFactory(factoryRegistry);
        }
        final MarkdownTheme theme = new MarkdownTheme(markdownFactory);

        final Map spanFactories = Collections.unmodifiableMap(factoryRegistry.map);
        final SpanFactoryMap spanFactoryMap = new SpanFactoryMap(spanFactories);
        configurationBuilder.theme = theme;
        configurationBuilder.spansFactory = spanFactoryMap;
        // Each helper slot that is still null after plugin configuration is given a default
        // instance.
        if (configurationBuilder.drawableLoader == null) {
            configurationBuilder.drawableLoader = new ResultFactory(12);
        }
        if (configurationBuilder.syntaxHighlight == null) {
            configurationBuilder.syntaxHighlight = new MultiHandler(14);
        }
        if (configurationBuilder.linkResolver == null) {
            configurationBuilder.linkResolver = new SettingsContext(9);
        }
        if (configurationBuilder.destinationProcessor == null) {
            configurationBuilder.destinationProcessor = new ResultFactory(13);
        }
        if (configurationBuilder.sizeResolver == null) {
            configurationBuilder.sizeResolver = new DispatcherHolder();
        }

        // Values are copied across with casts, so a slot holding an object of another type fails
        // here with ClassCastException.
        final ContactsInteractor configuration = new ContactsInteractor();
        configuration.theme = (MarkdownTheme) configurationBuilder.theme;
        configuration.syntaxHighlight = (MultiHandler) configurationBuilder.syntaxHighlight;
        configuration.linkResolver = (SettingsContext) configurationBuilder.linkResolver;
        configuration.destinationProcessor = (ResultFactory) configurationBuilder.destinationProcessor;
        configuration.spansFactory = (SpanFactoryMap) configurationBuilder.spansFactory;
        // The visitor registry and configuration are bundled here; the renderer later reads them
        // back from this object's i and D fields.
        final f1_2 p = new f1_2(9, visitorRegistry, configuration);
        final AccountAccessorStub renderProps = new AccountAccessorStub();
        {
            // custom factories first, then the core factory of each enabled type
            final ArrayList instanceProps = (ArrayList) eventRegistry.blockParserFactories;
            final Set coreProps = (LinkedHashSet) eventRegistry.enabledBlockTypes;

            final LinkedHashSet defaults = SendBlock.coreFactoryTypes;

            final ArrayList all = new ArrayList<>();
            all.addAll(instanceProps);
            // Each enabled block type is mapped to its core factory, in the set's iteration order,
            // after all custom factories.
            for (Class type : (Set<Class>) coreProps) {
                all.add(SendBlock.coreFactories.get(type));
            }

            // The renderer builds its block parser from setup, producer and extras, and reads
            // post-processors from handlers.
            renderProps.setup = all;
            renderProps.producer = new DispatcherHolder();
            renderProps.handlers = (ArrayList) eventRegistry.postProcessors;
        }
        final ArrayList delimiters = (ArrayList) eventRegistry.delimiterProcessors;
        // The delimiter processors are the same list object the block parser later receives
        // through extras.
        renderProps.extras = delimiters;
        final ParserContext builder = new ParserContext(10, delimiters, Collections.emptyMap(), false);
        new ArticleTimelineDataSerializer(builder);

        // The renderer receives the sorted plugin list, not the list held in this builder.
        return new SpannedMarkdownRenderer(bufferType, renderProps, p, plugins, returnOriginalIfEmpty);
    }
}
