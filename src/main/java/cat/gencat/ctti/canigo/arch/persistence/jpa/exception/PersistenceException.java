package cat.gencat.ctti.canigo.arch.persistence.jpa.exception;

import cat.gencat.ctti.canigo.arch.core.exceptions.ExceptionDetails;

/**
 * Unchecked exception of the persistence layer. Its message is the error code of its
 * {@link ExceptionDetails}, a message key such as
 * <tt>cat.gencat.ctti.canigo.arch.persistence.jpa.exception.do_commit_error</tt>.
 */
public class PersistenceException extends RuntimeException {

    /**
     * Unique serial version identifier.
     */
    private static final long serialVersionUID = 1L;

    private final transient ExceptionDetails exceptionDetails;

    public PersistenceException(ExceptionDetails exceptionDetails) {
        this(null, exceptionDetails);
    }

    public PersistenceException(String errorCode, Object[] args) {
        this(null, errorCode, args);
    }

    public PersistenceException(String errorCode) {
        this(null, errorCode);
    }

    public PersistenceException(Throwable cause, ExceptionDetails exceptionDetails) {
        super(exceptionDetails.getErrorCode(), cause);
        this.exceptionDetails = exceptionDetails;
    }

    /**
     * The arguments of the message key are not kept: the core module's ExceptionDetails stand-in
     * holds the key alone.
     */
    public PersistenceException(Throwable cause, String errorCode, Object[] args) {
        this(cause, errorCode);
    }

    public PersistenceException(Throwable cause, String errorCode) {
        this(cause, new ExceptionDetails(errorCode));
    }

    public ExceptionDetails getExceptionDetails() {
        return exceptionDetails;
    }
}
