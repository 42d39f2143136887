/*
 * Checks that each handler method of AfterThrowingException turns the exception it is given into a
 * PersistenceException, with JUnit's expected attribute making a thrown PersistenceException the
 * only passing outcome. JUnit 4 builds a new test instance for every test method, so each test
 * gets its own handler and no call order matters.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.exception;

import org.junit.Test;
import org.mockito.Mockito;
import org.springframework.dao.DataAccessException;

public class AfterThrowingExceptionTest {

  /** after Throwing Exception. */
  private AfterThrowingException afterThrowingException = new AfterThrowingException();

  /**
   * Test Find All.
   */
  @Test(expected = PersistenceException.class)
  public void testFindAll() {
    // A bare Exception with no message or cause is enough input; the test fails if the call
    // returns normally or throws any other type.
    afterThrowingException.findAll(new Exception());
  }

  /**
   * Test Find.
   */
  @Test(expected = PersistenceException.class)
  public void testFind() {
    afterThrowingException.find(new Exception());
  }

  /**
   * Test flush.
   */
  @Test(expected = PersistenceException.class)
  public void testFlush() {
    afterThrowingException.flush(new Exception());
  }

  /**
   * Test GetEntityManager.
   */
  @Test(expected = PersistenceException.class)
  public void testGetEntityManager() {
    // Unlike the others, this passes a Mockito mock because Spring's DataAccessException is
    // abstract, giving an instance without writing a subclass.
    afterThrowingException.getEntityManager(Mockito.mock(DataAccessException.class));
  }

  /**
   * Test get.
   */
  @Test(expected = PersistenceException.class)
  public void testGet() {
    afterThrowingException.get(new Exception());
  }

  /**
   * Test GetNamedQuery.
   */
  @Test(expected = PersistenceException.class)
  public void testGetNamedQuery() {
    afterThrowingException.getNamedQuery(new Exception());
  }

  /**
   * Test GetQuery.
   */
  @Test(expected = PersistenceException.class)
  public void testGetQuery() {
    afterThrowingException.getQuery(new Exception());
  }

  /**
   * Test save.
   */
  @Test(expected = PersistenceException.class)
  public void testSave() {
    afterThrowingException.save(new Exception());
  }

  /**
   * Test insert.
   */
  @Test(expected = PersistenceException.class)
  public void testInsert() {
    afterThrowingException.insert(new Exception());
  }

  /**
   * Test update.
   */
  @Test(expected = PersistenceException.class)
  public void testUpdate() {
    afterThrowingException.update(new Exception());
  }

  /**
   * Test delete.
   */
  @Test(expected = PersistenceException.class)
  public void testDelete() {
    afterThrowingException.delete(new Exception());
  }

  /**
   * Test refresh.
   */
  @Test(expected = PersistenceException.class)
  public void testRefresh() {
    // The handler is a plain instance built with new, so no Spring container or proxy takes part;
    // only the method's own throw is checked.
    afterThrowingException.refresh(new Exception());
  }
}
