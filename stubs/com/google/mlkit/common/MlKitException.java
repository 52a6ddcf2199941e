// Stand-in for ML Kit's MlKitException (not served): an error with an ML Kit error code.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int UNAVAILABLE = 14;

    public MlKitException(String message, int code) {
        super(message);
    }
}
