/* Stand-in for the creative oximeter SDK (not available here): the byte source FingerOximeter
 * reads the device's frames from. The app supplies it (device.ReaderBLE). */
package com.creative.base;

import java.io.IOException;

public interface IReader {

    /**
     * Blocks until at least one byte is there, copies up to buffer.length bytes into buffer and
     * returns how many; -1 when the link is closed. IOException when reading fails.
     */
    int read(byte[] buffer) throws IOException;
}
