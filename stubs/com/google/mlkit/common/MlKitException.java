// Stand-in for ML Kit's MlKitException (not served): an error with an ML Kit error code.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int UNKNOWN = 13;
    public static final int NOT_FOUND = 5;
    public static final int UNAVAILABLE = 14;
    public static final int NOT_ENOUGH_SPACE = 101;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
