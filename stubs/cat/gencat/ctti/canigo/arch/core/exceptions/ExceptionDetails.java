/*
 * Stand-in for the core module (cat.gencat.ctti.canigo.arch.core), which no registry serves here:
 * only the members that this library calls.
 */
package cat.gencat.ctti.canigo.arch.core.exceptions;

/**
 * Details of an exception: its error code, the key of its message.
 */
public class ExceptionDetails {

    private final String errorCode;

    public ExceptionDetails(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
