/*
 * Consumes an archive stream written in pieces of any size and routes each entry as its header
 * completes. Bytes first pass through a ZipHeaderReader until an entry is available. Stored file
 * entries are then written to files under destDir. Compressed and directory entries have their
 * header sent to the UnzipListener, and compressed data goes there at computed offsets. A footer
 * entry sends its header and then every later byte to the listener. The fields currentEntry,
 * bytesRemaining and bytesWritten carry the parse position from one write call to the next.
 */
package app.attribution;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AssetPackWriter extends OutputStream {
    public final File destDir;
    public final UnzipListener callback;
    public final ZipHeaderReader buffer = new ZipHeaderReader();
    public AccountSelectionState currentEntry;
    public long bytesRemaining;
    public long bytesWritten;
    public FileOutputStream currentOutput;

    public AssetPackWriter(File destDir, UnzipListener unzipListener) {
        this.destDir = destDir;
        this.callback = unzipListener;
    }

    /**
     * Resolves an entry path under destDir and throws IOException when the canonical target does
     * not start with destDir's canonical path plus a separator. Adding the separator means a base
     * of "/out" does not accept "/out2/x".
     */
    private File resolveEntryFile(String path) throws IOException {
        File file = new File(this.destDir, path);
        String base = this.destDir.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.startsWith(prefix)) {
            throw new IOException("Entry is outside the destination directory: " + path);
        }
        return file;
    }

    @Override
    public void close() throws IOException {
        // Only the current entry's output is closed here. Earlier outputs are closed in write once
        // their remaining count reaches zero.
        if (this.currentOutput != null) {
            this.currentOutput.close();
        }
    }

    public final void write(int i) throws IOException {
        write(new byte[]{(byte) i}, 0, 1);
    }

    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    /**
     * Each loop pass either consumes header bytes, advancing i and shrinking i2 by the count the
     * reader used, or routes data for the current entry. A reader result of -1 ends the call at
     * once.
     */
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        while (i2 > 0) {
            // Nothing pending for the current entry: read the next entry header first.
            if (this.bytesRemaining == 0 && this.bytesWritten == 0) {
                int i3 = this.buffer.read(bArr, i, i2);
                if (i3 == -1) {
                    return;
                }
                AccountSelectionState selectionState = this.currentEntry = this.buffer.getEntry();
                // A footer sets bytesWritten to its header length. Because bytesWritten then stays
                // non-zero, no further header is parsed and every later byte is treated as footer
                // data.
                if (selectionState.isFooter) {
                    this.bytesRemaining = 0L;
                    byte[] entryCache = selectionState.header;
                    this.callback.writeHeader(entryCache, entryCache.length);
                    this.bytesWritten = this.currentEntry.header.length;
                } else if (selectionState.compressionMethod() != 0
                        || (this.currentEntry.getName() != null && this.currentEntry.getName().endsWith("/"))) {
                    byte[] entryCache2 = this.currentEntry.header;
                    this.callback.writeHeader(entryCache2, entryCache2.length);
                    this.bytesRemaining = this.currentEntry.dataLength;
                } else {
                    // For a stored file, missing parent directories are created before the output
                    // stream is opened, so nested entry paths can be written.
                    this.callback.onFileEntry(this.currentEntry.header);
                    File file = resolveEntryFile(this.currentEntry.path);
                    file.getParentFile().mkdirs();
                    this.bytesRemaining = this.currentEntry.dataLength;
                    this.currentOutput = new FileOutputStream(file);
                }
                i += i3;
                i2 -= i3;
            }
            if (this.currentEntry.getName() == null || !this.currentEntry.getName().endsWith("/")) {
                int written;
                if (this.currentEntry.isFooter) {
                    // Footer bytes are appended at the running bytesWritten offset, which starts
                    // just after the footer header, and the whole remaining input is consumed.
                    this.callback.writeAt(this.bytesWritten, bArr, i, i2);
                    this.bytesWritten += i2;
                    written = i2;
                } else if (this.currentEntry.compressionMethod() == 0) {
                    // Only up to the entry's remaining length is taken, so bytes past the entry's
                    // end stay for the next header. For example, with i2 = 100 and 40 remaining,
                    // 40 bytes are written, the file is closed, and the loop parses the next
                    // header from the other 60.
                    long remaining = Math.min(i2, this.bytesRemaining);
                    try {
                        this.currentOutput.write(bArr, i, (int) remaining);
                    } catch (IOException e) {
                        this.currentOutput.close();
                        throw e;
                    }
                    long l = this.bytesRemaining - remaining;
                    this.bytesRemaining = l;
                    if (l == 0) {
                        this.currentOutput.close();
                    }
                    written = (int) remaining;
                } else {
                    long remaining2 = Math.min(i2, this.bytesRemaining);
                    // The offset is the position inside the entry's header plus data, computed as
                    // header length + data length - remaining. For example, with a 30-byte header
                    // and 100 data bytes, the first chunk lands at 30, and after 40 bytes the next
                    // lands at 70.
                    this.callback.writeAt((this.currentEntry.header.length + this.currentEntry.dataLength) - this.bytesRemaining, bArr, i, (int) remaining2);
                    this.bytesRemaining -= remaining2;
                    written = (int) remaining2;
                }
                i += written;
                i2 -= written;
            }
        }
    }
}
