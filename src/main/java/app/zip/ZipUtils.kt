/*
 * Extracts zip archives from disk into a directory and streams an HTTP response body into a cache
 * file. unzip opens the archive through openZipInputStream and calls checkZipEntryPath on each
 * entry before it creates any directory or writes any bytes. It then copies the entry's data in 16
 * KB chunks. downloadFile works on its own: it makes sure the cache folder and file exist, then
 * copies the body into that file while logging a running byte count.
 */
package app.zip

import logging.Logger as Logger3
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtils {

    // Security check for Path Traversal (Zip Slip)
    @Throws(Exception::class)
    fun checkZipEntryPath(outputFile: File, destDirectory: String) {
        val canonicalDestinationPath = File(destDirectory).canonicalPath
        val canonicalOutputPath = outputFile.canonicalPath
        // Canonical paths resolve ".." and links, so with destination /data/out an entry named
        // "../x" resolves to /data/x and throws; the appended separator stops a sibling such as
        // /data/out2 from passing the prefix test.
        if (canonicalOutputPath != canonicalDestinationPath && !canonicalOutputPath.startsWith(canonicalDestinationPath + File.separator)) {
            throw Exception("Found Zip Path Traversal Vulnerability with $canonicalDestinationPath")
        }
    }

    // Helper method to open ZipInputStream
    fun openZipInputStream(zipFilePath: String): ZipInputStream {
        return ZipInputStream(BufferedInputStream(FileInputStream(File(zipFilePath))))
    }

    // Unzipping method using the above methods
    @Throws(Exception::class)
    fun unzip(zipFilePath: String, targetDirectory: String) {
        openZipInputStream(zipFilePath).use { zipInputStream ->
            val buffer = ByteArray(16 * 1024) // 16 KB buffer size
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            while (zipEntry != null) {
                val newFile = File(targetDirectory, zipEntry.name)
                checkZipEntryPath(newFile, targetDirectory)
                // A directory entry needs itself created, while a file entry needs only its
                // parent, since the file is created when its stream opens.
                val parentFile = if (zipEntry.isDirectory) newFile else newFile.parentFile
                // The isDirectory test comes first because mkdirs returns false for a directory
                // that already exists, which would otherwise throw.
                if (!parentFile.isDirectory && !parentFile.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: ${parentFile.absolutePath}")
                }
                if (!zipEntry.isDirectory) {
                    newFile.outputStream().use { fileOutputStream ->
                        var length: Int
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so each loop copies exactly one entry.
                        while (zipInputStream.read(buffer).also { length = it } != -1) {
                            fileOutputStream.write(buffer, 0, length)
                        }
                    }
                }
                zipEntry = zipInputStream.nextEntry
            }
        }
    }

    fun downloadFile(
        zipFileName: String,
        cacheFolderPath: String,
        apiError: ResponseBody?
    ) {
        val cacheFolder = File(cacheFolderPath)
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs() // Ensure the cache folder exists
        }

        val existingFile = File("$cacheFolderPath/$zipFileName")
        existingFile.createNewFile()

        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null

        try {
            val buffer = ByteArray(16 * 1024) // 16 KB buffer size
            var totalBytesRead: Long = 0
            // A missing body gives 0 here, and OkHttp reports -1 when the length is unknown, so
            // the logged total may be 0 or -1.
            val contentLength = apiError?.contentLength() ?: 0L
            inputStream = apiError?.byteStream()
            // Opening the stream truncates the file that createNewFile left in place, so an
            // earlier download is overwritten.
            fileOutputStream = FileOutputStream("$cacheFolderPath/$zipFileName")
            var bytesRead: Int
            // A null body reads as -1 at once, which leaves an empty file behind.
            while ((inputStream?.read(buffer) ?: -1).also { bytesRead = it } != -1) {
                fileOutputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead.toLong()
                // Log progress
                Logger3.log("File download: $totalBytesRead of $contentLength")
            }
            fileOutputStream.flush()
        } finally {
            Logger3.log("File downloaded successfully")
            inputStream?.close()
            fileOutputStream?.close()
        }
    }
}
