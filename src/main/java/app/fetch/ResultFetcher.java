/*
 * Wraps in-memory data into a fetch result, with kind choosing the conversion: kind 0 treats data
 * as a Bitmap, kind 1 as a ByteBuffer, and any other kind as a Drawable. The ContextHolder
 * supplies the Context for resources. For drawables it also supplies the config, size, scale and
 * inexact-size flag used when rasterizing. Every result is tagged as coming from memory.
 */
package app.fetch;

import vector.DocumentFileItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import source.ChannelRepository;
import source.SendBlock;

import bitmaps.Defaults;
import kotlin.coroutines.Continuation;
import io.AttachmentAdapter;
import app.chat.ui.ContextProvider;
import request.ContextHolder;
import util.ResourceConfigHolder;

public final class ResultFetcher implements Fetcher {
    public final int kind;
    public final Object data;
    public final ContextHolder options;

    public ResultFetcher(Object data, ContextHolder options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        int kind = this.kind;
        // Becomes the AppInfo's second argument and is true only when the default branch
        // rasterizes the drawable.
        boolean isDrawable = false;
        Object data = this.data;
        ContextHolder options = this.options;
        // kind 0: bitmap, kind 1: byte buffer, otherwise: drawable
        switch (kind) {
            case 0:
                return new AppInfo(new BitmapDrawable(options.context.getResources(), (Bitmap) data), false, SendBlock.MEMORY);
            case 1:
                ByteBuffer buffer = (ByteBuffer) data;
                AttachmentAdapter creator;
                // The finally block resets the buffer position to 0 whether or not the write
                // throws, so the same buffer reads again from its start.
                try {
                    creator = new AttachmentAdapter();
                    creator.write(buffer);
                } finally {
                    ((Buffer) buffer).position(0);
                }
                Context context = options.context;
                return new AttachmentRepository(new ChannelRepository(creator, new ContextProvider(context, 5), null), null, SendBlock.MEMORY);
            default:
                Bitmap.Config[] configArr = ResourceConfigHolder.configs;
                // Only VectorDrawable and DocumentFileItem instances are rasterized. Any other
                // Drawable is returned as it is, and data that is not a Drawable fails the cast.
                if ((data instanceof VectorDrawable) || (data instanceof DocumentFileItem)) {
                    isDrawable = true;
                }
                // vector drawables are rasterized into a bitmap
                return new AppInfo((Drawable) (isDrawable ? new BitmapDrawable(options.context.getResources(), Defaults.toBitmap((Drawable) data, options.config, options.size, options.scale, options.allowInexactSize)) : data), isDrawable, SendBlock.MEMORY);
        }
    }
}
