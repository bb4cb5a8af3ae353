/*
 * Stream helpers for copying, reading and opening data. openStream resolves a File or a name into
 * an input stream, trying a cached resource before a file on disk. It buffers file streams and can
 * wrap the result in a BomReader that reports the detected encoding. copyToFile and readBytes read
 * their input to the end and always close it, so callers hand over the stream; closeQuietly does
 * the closing and logs close failures instead of throwing them.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import fr.pcsoft.wdjava.core.ResultCallback;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.BomReader;
import fr.pcsoft.wdjava.file.EncodingInfo;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

public class StreamUtils {
    private static final String[] errorMessages={
        decodeString(prepareKey("")),
        decodeString(prepareKey("")),
        decodeString(prepareKey("")),
        decodeString(prepareKey("")),
        decodeString(prepareKey(""))
    };

    // decodes an obfuscated string constant
    private static String decodeString(final char[] chars) {
        final int length = chars.length;
        int i = 0;
        while (length > i) {
            final char c = chars[i];
            int key;
            switch (i % 5) {
                default: {
                    key = 40;
                    break;
                }
                case 0: {
                    key = 36;
                    break;
                }
                case 1: {
                    key = 29;
                    break;
                }
                case 2: {
                    key = 82;
                    break;
                }
                case 3: {
                    key = 102;
                    break;
                }
            }
            chars[i] = (char)(key ^ c);
            ++i;
        }
        return new String(chars).intern();
    }

    private static char[] prepareKey(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= '(';
        }
        return charArray;
    }
    
    public static final void closeQuietly(final Closeable source) {
        // A null source is ignored, so this can be called on streams that were never opened.
        if (source != null) {
            try {
                source.close();
            }
            catch (IOException ex) {
                DebugLog.logException(StreamUtils.errorMessages[0], ex);
            }
        }
    }

    public static final void copyToFile(final InputStream inputStream,
                                        final File file) throws IOException {
        BufferedOutputStream out = null;
        try {
            // Copies in 4092-byte chunks until read returns -1; a read of 0 bytes writes nothing
            // and loops again.
            byte[] b = new byte[4092];
            out = new BufferedOutputStream(new FileOutputStream(file));
            
            while (true) {
                final int read = inputStream.read(b);
                if (read < 0) {
                    break;
                }
                out.write(b, 0, read);
            }
            out.flush();
        }
        finally {
        	// Both streams are closed even when a read or write fails, and the input is closed
        	// although the caller opened it.
        	closeQuietly(inputStream);
            closeQuietly(out);
        }
    }

    public static final InputStream openStream(final Object input,
                                               final ResultCallback<EncodingInfo> encodingCallback) throws FileException {
        InputStream inputStream;
        File file = null;
        String data = null;
        try {
            // A File is used as is; any other object is taken by its toString, so a null input
            // fails here with NullPointerException.
            if (input instanceof File) {
                file = (File) input;
                data = file.getPath();
                inputStream = null;
            } else {
                data = input.toString();
                inputStream = ResourceCache.openRawStream(data);
                // The name is looked up as a file only when no cached resource matches it; a
                // resource stream is returned without extra buffering.
                if (inputStream == null) {
                    file = FileUtils.getFile(data);
                }
            }

            int streamSize = 0;
            if (file != null) {
                if (!file.exists()) {
                    throw new FileException(ResourceMessages.getLabelWithArg(StreamUtils.errorMessages[2], file.toString()), ResourceMessages.getFormattedText(StreamUtils.errorMessages[3]));
                }
                long fileLength = file.length();
                // Lengths above Integer.MAX_VALUE are refused because the buffer size below is an
                // int.
                if (fileLength > Integer.MAX_VALUE) {
                    throw new FileException(StreamUtils.errorMessages[1]);
                }
                // An empty file still gets a one-byte buffer, since BufferedInputStream rejects a
                // size of 0.
                if (fileLength <= 0L) {
                    fileLength = 1L;
                }
                FileInputStream fin = new FileInputStream(file);
                streamSize = 8192;
                // The buffer size is the file length capped at 8192, so a 300-byte file gets 300
                // bytes and a 1 MB file gets 8192.
                if (fileLength <= streamSize) {
                    streamSize = (int) fileLength;
                }
                inputStream = new BufferedInputStream(fin, streamSize);
            }
            // The BomReader replaces the stream, so the caller reads through it once the encoding
            // has been detected and passed to the callback.
            if (encodingCallback != null) {
                BomReader reader = new BomReader(inputStream);
                reader.detectEncoding();
                encodingCallback.onResult(reader.getEncoding());
                inputStream = reader;
            }
            return inputStream;
        } catch (IOException ex) {
            throw new FileException(ResourceMessages.getLabelWithArg(StreamUtils.errorMessages[4], data), ex.getMessage());
        }
    }

    public static final byte[] readBytes(final InputStream inputStream) throws IOException {
        try {
            // available() only sizes the starting buffer; the loop still reads to end of stream,
            // so an estimate of 0 just means more growth.
            ByteArrayOutputStream out = new ByteArrayOutputStream(inputStream.available());
            int read = 4092;

            byte[] buffer = new byte[read];
            while (true) {
                read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                }

                out.write(buffer, 0, read);
            }

            return out.toByteArray();

        }
        finally {
        	// The input is closed on both success and failure.
        	closeQuietly(inputStream);
        }
    }
}
