/* Stand-in for the FastBle library's BleException (not available here): a BLE failure with a
 * code and a description, given to BleGattCallback.onConnectFailure and
 * BleCharacterCallback.onFailure. Callers only log it or pass it to BleManager.handleException. */
package com.clj.fastble.exception;

/**
 * Concrete here, with fixed codes; in FastBle BleException is abstract, and failures arrive as its
 * subclasses.
 */
public class BleException {

    /** The GATT connection could not be made, or it was lost. */
    public static final int ERROR_CODE_CONNECT = 100;
    /** A service or characteristic asked for is not on the connected device. */
    public static final int ERROR_CODE_NOT_FOUND = 101;
    /** The Bluetooth stack refused an operation (notify, descriptor write). */
    public static final int ERROR_CODE_GATT = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
