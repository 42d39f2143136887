/*
 * Aspect advice that catches an Exception leaving a method of GenericDAO, or of a type extending
 * it, and throws a PersistenceException in its place. The new exception has the caught one as
 * cause and one fixed error code. Each advice builds its pointcut by appending a method-name
 * pattern to the shared execution prefix. The twelve of them together cover every method name
 * GenericDAO declares, while methods of other names that a subtype adds are not matched. Throwing
 * from after-throwing advice replaces the exception the caller sees.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.exception;

import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;

/**
 * Turns every failure of a DAO operation (any {@code GenericDAO} implementation) into a
 * {@link PersistenceException} whose cause is the original failure.
 */
@Aspect
public class AfterThrowingExceptionAspect {

    /**
     * Unclosed prefix: each pointcut appends a name pattern and the closing parentheses, e.g. DAO
     * + "flush(..))"; the + also matches implementing and extending types.
     */
    private static final String DAO = "execution(* cat.gencat.ctti.canigo.arch.persistence.jpa.dao.GenericDAO+.";

    /**
     * Resolves to the exception package name followed by .dao_error.
     */
    private static final String ERROR_CODE = PersistenceException.class.getPackage().getName() + ".dao_error";

    /**
     * Binding ex as Exception limits the advice to Exceptions; Errors pass through unwrapped.
     */
    @AfterThrowing(pointcut = DAO + "findAll(..))", throwing = "ex")
    public void findAll(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    /**
     * find(..) matches both find overloads but not findAll or the findByNamedQuery methods, which
     * have their own advice.
     */
    @AfterThrowing(pointcut = DAO + "find(..))", throwing = "ex")
    public void find(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    @AfterThrowing(pointcut = DAO + "flush(..))", throwing = "ex")
    public void flush(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    @AfterThrowing(pointcut = DAO + "getEntityManager(..))", throwing = "ex")
    public void getEntityManager(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    /**
     * The name must be exactly get, so getEntityManager is not matched twice.
     */
    @AfterThrowing(pointcut = DAO + "get(..))", throwing = "ex")
    public void get(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    /**
     * The wildcard covers findByNamedQuery and findByNamedQueryAndNamedParams.
     */
    @AfterThrowing(pointcut = DAO + "findByNamedQuery*(..))", throwing = "ex")
    public void getNamedQuery(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    @AfterThrowing(pointcut = DAO + "findByNamedParams(..))", throwing = "ex")
    public void getQuery(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    @AfterThrowing(pointcut = DAO + "save(..))", throwing = "ex")
    public void save(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    @AfterThrowing(pointcut = DAO + "insert(..))", throwing = "ex")
    public void insert(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    @AfterThrowing(pointcut = DAO + "update(..))", throwing = "ex")
    public void update(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    /**
     * Matches both delete overloads, by entity and by key.
     */
    @AfterThrowing(pointcut = DAO + "delete(..))", throwing = "ex")
    public void delete(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }

    @AfterThrowing(pointcut = DAO + "refresh(..))", throwing = "ex")
    public void refresh(Exception ex) {
        throw new PersistenceException(ex, ERROR_CODE);
    }
}
