/*
 * Turns a File into a fetch result that wraps a path-based source on the default file system. The
 * result is marked as coming from disk.
 */
package app.fetch;

import files.FileExtensions;

import android.webkit.MimeTypeMap;

import java.io.File;

import io.ChannelRepository2;
import io.FileSystemHandle;
import io.FileSystems;

import source.AttachmentDao;
import source.SendBlock;

import kotlin.coroutines.Continuation;
import paths.AboutScreenBindingBase;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        File file = this.file;
        String separator = ChannelRepository2.separator;
        ChannelRepository2 channelRepository2 = AboutScreenBindingBase.toPath(file);
        FileSystemHandle fileSystem = FileSystems.DEFAULT;
        SendBlock sendBlock = SendBlock.DISK;
        // The MIME type is looked up from the file's extension through MimeTypeMap. An extension
        // with no mapping gives null, and that null is passed on as the type.
        return new AttachmentRepository(new AttachmentDao(channelRepository2, fileSystem, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileExtensions.getExtension(file)), sendBlock);
    }
}
