/*
 * Covers each PersistenceException constructor: details object, error code with arguments, error
 * code alone, and the same three with a cause. Each test builds the new instance and throws it
 * inside assertThrows, so it fails only if construction itself throws something that is not a
 * PersistenceException. testGetExceptionDetails then checks that the details passed to the
 * constructor come back from getExceptionDetails. settingUp rebuilds the details before every
 * test.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.exception;

import cat.gencat.ctti.canigo.arch.core.exceptions.ExceptionDetails;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class PersistenceExceptionTest {

    private ExceptionDetails exceptionDetails;

    /**
     * All four constructors that take a code receive this same key, and no test checks how it is
     * resolved or formatted.
     */
    private String errorCode = "error.code";

    @BeforeEach
    public void settingUp() {

        exceptionDetails = new ExceptionDetails("exceptionDetails");
    }

    @Test
    public void testPersistenceExceptionExceptionDetails() {
        Assertions.assertThrows(PersistenceException.class, () -> {
            throw new PersistenceException(exceptionDetails);
        });    	
    }

    @Test
    public void testPersistenceExceptionStringObjectArray() {
        Assertions.assertThrows(PersistenceException.class, () -> {
            // The one-element argument array only selects the overload that takes a code and
            // arguments; its content is never checked.
            throw new PersistenceException(errorCode, new String[] { "" });
        });
    }

    @Test
    public void testPersistenceExceptionString() {

        Assertions.assertThrows(PersistenceException.class, () -> {
            throw new PersistenceException(errorCode);
        });
    }

    @Test
    public void testPersistenceExceptionThrowableExceptionDetails() {
        Assertions.assertThrows(PersistenceException.class, () -> {
            throw new PersistenceException(new RuntimeException(), exceptionDetails);
        });
    }

    @Test
    public void testPersistenceExceptionThrowableStringObjectArray() {
        Assertions.assertThrows(PersistenceException.class, () -> {
            throw new PersistenceException(new RuntimeException(), errorCode, new String[] { "" });
        });
    }

    @Test
    public void testPersistenceExceptionThrowableString() {
        Assertions.assertThrows(PersistenceException.class, () -> {
            throw new PersistenceException(new RuntimeException(), errorCode);
        });
    }

    @Test
    public void testGetExceptionDetails() {
        PersistenceException exception = new PersistenceException(new RuntimeException(), exceptionDetails);

        // assertEquals relies on ExceptionDetails.equals, so the test passes for the same instance
        // or for an equal one.
        Assertions.assertEquals(exceptionDetails, exception.getExceptionDetails());
    }
}
