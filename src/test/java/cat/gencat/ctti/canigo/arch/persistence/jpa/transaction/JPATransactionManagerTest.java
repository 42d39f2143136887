/*
 * Unit tests check that JPATransactionManager.doCommit surfaces a PersistenceException when
 * reading the transaction from the commit status fails. Each test builds a fresh manager and a
 * mocked DefaultTransactionStatus whose getTransaction throws. The tests differ only in the Spring
 * data access exception thrown and its cause.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.transaction;

import cat.gencat.ctti.canigo.arch.persistence.jpa.exception.PersistenceException;

import org.hibernate.StaleObjectStateException;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.transaction.support.DefaultTransactionStatus;

/**
 * The Class JPATransactionManagerTest that contains unit tests for JPATransactionManager.
 *
 */
public class JPATransactionManagerTest {

    @Test
    public void testPersistenceException() {

        DefaultTransactionStatus defaultTransactionStatus = Mockito.mock(
                DefaultTransactionStatus.class);
        JPATransactionManager jpaTransactionManager = new JPATransactionManager();

        // Throwing from getTransaction makes the commit fail without any real transaction behind
        // the status.
        Mockito.when(defaultTransactionStatus.getTransaction()).thenThrow(new DataRetrievalFailureException("Error"));

        Assertions.assertThrows(
                PersistenceException.class,
                () -> {
                    // assertThrows also accepts subclasses, so any PersistenceException subtype
                    // passes.
                    jpaTransactionManager.doCommit(defaultTransactionStatus);
                });

    }

    @Test
    public void testStaleObjectStateException() {

        DefaultTransactionStatus defaultTransactionStatus = Mockito.mock(
                DefaultTransactionStatus.class);
        // DataAccessException is abstract, so it is mocked, which also lets getCause be stubbed.
        DataAccessException dataAccessException = Mockito.mock(DataAccessException.class);

        JPATransactionManager jpaTransactionManager = new JPATransactionManager();
        // A stale object state cause checks that this kind of failure also ends as
        // PersistenceException.
        Mockito.when(dataAccessException.getCause()).thenReturn(new StaleObjectStateException("entityName", "identifier"));
        Mockito.when(defaultTransactionStatus.getTransaction()).thenThrow(dataAccessException);

        Assertions.assertThrows(
                PersistenceException.class,
                () -> {
                    jpaTransactionManager.doCommit(defaultTransactionStatus);
                });

    }

}
