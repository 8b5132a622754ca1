/*
 * Renders markdown to a SpannableStringBuilder in fixed stages. Plugins preprocess the text in
 * list order, each taking the previous output. The result is split into lines, which a SendBlock
 * built from the render properties parses into blocks, and inline parsing then runs over every
 * block parser. The resulting Document is walked by a visitor wired to the configuration and
 * node-visitor map taken from the renderer object. The collected text and spans form the output,
 * and empty output for non-empty input can fall back to the raw markdown.
 */
package markdown.render;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.f1_2;

import app.contacts.interaction.ContactsInteractor;
import app.persistence.MultiHandler;
import app.util3.AccountAccessorStub;
import app.util3.ParserContext;

import blocks.BlockParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nodes.Document;

import parser.ArticleTimelineDataSerializer;
import parser.SendBlock;

import repository.WikiRepository;

import shared.Failures;

import support.DispatcherHolder;

public final class SpannedMarkdownRenderer extends Markwon {

    public final TextView.BufferType bufferType;
    public final AccountAccessorStub renderProps;
    public final f1_2 renderer;
    public final List<MarkwonPlugin> plugins;
    public final boolean returnOriginalIfEmpty;

    public SpannedMarkdownRenderer(
            @NonNull TextView.BufferType bufferType,
            @NonNull AccountAccessorStub renderProps,
            @NonNull f1_2 renderer,
            @NonNull List<MarkwonPlugin> plugins,
            boolean returnOriginalIfEmpty) {
        this.bufferType = bufferType;
        this.renderProps = renderProps;
        this.renderer = renderer;
        this.plugins = plugins;
        this.returnOriginalIfEmpty = returnOriginalIfEmpty;
    }

    @NonNull
    public SpannableStringBuilder render(@NonNull String markdown) {

        String input = markdown;
        for (MarkwonPlugin plugin : plugins) {
            input = plugin.processMarkdown(input);
        }
        // A plugin that returns null stops rendering here, before any parsing starts.
        if (input == null) {
            throw new NullPointerException("input must not be null");
        }
        final SendBlock f;
        final AccountAccessorStub props;
        {
            props = renderProps;
            f = new SendBlock((ArrayList) props.setup, (DispatcherHolder) props.producer, (ArrayList) props.extras);
        }

        String text;
        int startLine;
        int lastLine = 0;
        int literalStart;

        // Splits on \n, \r or \r\n; for "a\r\nb\nc" the lines fed are "a", then "b" (the \n after
        // \r moves lastLine to 3), then "c" as the trailing text.
        while (true) {
            startLine = lastLine;
            int length = input.length();
            int idx = lastLine;
            while (true) {
                if (idx >= length) {
                    // no further line break
                    idx = -1;
                    break;
                }
                final char c = input.charAt(idx);
                if (c == '\n' || c == '\r') {
                    break;
                }
                idx++;
            }
            if (idx == -1) {
                // feed the text after the last line break
                if (input.length() > 0 && (startLine == 0 || startLine < input.length())) {
                    text = input.substring(startLine);
                    f.incorporateLine(text);
                }
                break;
            }
            literalStart = startLine;
            text = input.substring(literalStart, idx);
            f.incorporateLine(text);
            lastLine = idx + 1;
            // handle '\r\n' together
            if (lastLine < input.length()) {
                if (input.charAt(idx) == '\r' && input.charAt(lastLine) == '\n') {
                    lastLine = idx + 2;
                }
            }
        }
        // Open block parsers are finalized before inline parsing, so every block's content is
        // complete when its inlines are parsed.
        f.finalizeBlocks(f.activeParsers);

        final ArticleTimelineDataSerializer output;
        {
            final ParserContext builder = new ParserContext(10, f.delimiterProcessors,
                    f.definitions, false);
            f.inlineParserFactory.getClass();
            output = new ArticleTimelineDataSerializer(builder);

            // Every block parser parses its inlines through the same serializer, built from the
            // block parser's delimiter processors and collected definitions.
            for (Object block : f.allBlockParsers) {
                ((BlockParser) block).parseInlines(output);
            }
        }
        final Document nodes = (Document) f.documentParser.block;

        final Iterator postProcessors = ((ArrayList) props.handlers).iterator();
        if (postProcessors.hasNext()) {
            throw Failures.fromNext(postProcessors);
        }

        // MarkwonBuilder stores the visitor registry and configuration in these two fields.
        final WikiRepository visitorBuilder = (WikiRepository) renderer.i;
        final ContactsInteractor configuration = (ContactsInteractor) renderer.D;

        final WikiRepository visitorProps = new WikiRepository(4);
        new MultiHandler(9);
        final AttachmentRepository attachmentRepository = new AttachmentRepository();
        final Map nodeVisitors = Collections.unmodifiableMap(visitorBuilder.map);
        // The configuration goes in setup, fresh visitor properties in extras, the output
        // collector in producer, and the read-only node-visitor map in handlers.
        final AccountAccessorStub visitor = new AccountAccessorStub();
        {
            visitor.setup = configuration;

            visitor.extras = visitorProps;
            visitor.producer = attachmentRepository;
            {
                visitor.handlers = nodeVisitors;
            }
        }

        // The walk writes text and spans into the producer object, which is read back below.
        visitor.visit(nodes);

        final AttachmentRepository result = (AttachmentRepository) visitor.producer;
        final SpannableStringBuilder spanned = new SpannableText(result.text);
        // Spans are applied in the deque's iteration order, each with its recorded start, end and
        // flags.
        for (SpanEntry span : (ArrayDeque<SpanEntry>) result.spans) {
            spanned.setSpan(span.what, span.start, span.end, span.flags);
        }

        // The fallback copies the original markdown, not the plugin-processed input, and only when
        // that original is non-empty; for example, markdown that produces no visible text returns
        // a plain copy of itself.
        if (TextUtils.isEmpty(spanned) && returnOriginalIfEmpty && !TextUtils.isEmpty(markdown)) {
            return new SpannableStringBuilder(markdown);
        }
        return spanned;
    }

}
