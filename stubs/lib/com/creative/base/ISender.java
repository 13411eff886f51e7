/* Stand-in for the creative oximeter SDK (not available here): the byte sink FingerOximeter
 * writes its commands to. The app supplies it (device.SenderBLE). */
package com.creative.base;

import java.io.IOException;

public interface ISender {

    void send(byte[] data) throws IOException;
}
