package fr.pcsoft.wdjava.ui.image;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Buffered input stream that always reserves a mark buffer of at least 128 KB.
 */
final class LargeMarkInputStream extends BufferedInputStream {
    LargeMarkInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(Math.max(readlimit, 131072));
    }
}
