/*
 * Calls each after-throwing advice method of AfterThrowingExceptionAspect directly, without a
 * proxy or Spring context, and asserts that every call ends in a PersistenceException. Most advice
 * methods receive a plain new Exception. getEntityManager instead gets a Mockito mock of Spring's
 * DataAccessException, which is abstract and so cannot be created with new. JUnit creates a new
 * test instance for each method, so each test works with its own aspect.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.exception;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.dao.DataAccessException;

public class AfterThrowingExceptionAspectTest {

	private AfterThrowingExceptionAspect afterThrowingExceptionAspect = new AfterThrowingExceptionAspect();

	@Test
	public void testFindAll() {
		// Only the thrown type is checked; the message, cause and details of the
		// PersistenceException are not asserted anywhere in this class.
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.findAll(new Exception()));
	}
	
	@Test
	public void testFind() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.find(new Exception()));
	}

	@Test
	public void testFlush() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.flush(new Exception()));
	}

	@Test
	public void testGetEntityManager() {
		// The mock has no stubbing, so any method the advice calls on it returns Mockito's
		// defaults, such as null for objects.
		DataAccessException exception = Mockito.mock(DataAccessException.class);

		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.getEntityManager(exception));
	}

	@Test
	public void testGet() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.get(new Exception()));
	}
	
	@Test
	public void testGetNamedQuery() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.getNamedQuery(new Exception()));		
	}

	@Test
	public void testGetQuery() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.getQuery(new Exception()));		
	}

	@Test
	public void testSave() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.save(new Exception()));
	}
	
	@Test
	public void testInsert() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.insert(new Exception()));
	}
	
	@Test
	public void testUpdate() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.update(new Exception()));
	}
	
	@Test
	public void testDelete() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.delete(new Exception()));
	}

	@Test
	public void testRefresh() {
		Assertions.assertThrows(PersistenceException.class, () -> afterThrowingExceptionAspect.refresh(new Exception()));
	}
}
