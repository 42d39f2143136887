/*
 * A JPAGenericDaoImpl for Account, keyed by Integer, in which every data access operation it
 * overrides fails at once. Each of these methods, other than afterPropertiesSet, throws Spring's
 * PermissionDeniedDataAccessException with one shared message and a new RuntimeException as its
 * cause. None of these methods touches the entity manager or reads its arguments. Callers
 * therefore get the same DataAccessException for reads, writes, flush and refresh, which lets
 * their failure handling be driven without a database.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.dao;

import cat.gencat.ctti.canigo.arch.persistence.jpa.dao.impl.JPAGenericDaoImpl;

import java.util.List;
import java.util.Map;

import org.springframework.dao.PermissionDeniedDataAccessException;

public class AccountExceptionImpl extends JPAGenericDaoImpl<Account, Integer> {

    /**
     * This one message is used by every throw below, so all failures from this class carry
     * identical text.
     */
    private static final String UNEXPECTED_EXCEPTION_DESC = "Unexpected exception ;)";

    @Override
    public void delete(Account... entities) {
        // PermissionDeniedDataAccessException belongs to Spring's DataAccessException hierarchy,
        // so handlers or advice keyed on that hierarchy catch it; its cause is always a fresh,
        // message-less RuntimeException.
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public void delete(Integer... ids) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public List<Account> find(String queryString, Object... values) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public List<Account> find(String queryString) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    public List<Account> findAll() {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    /**
     * The parameter type Map<String, ?> accepts maps with any value type, and the map is never
     * read before the throw.
     */
    public List<Account> findByNamedParams(String queryString, Map<String, ?> params) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public List<Account> findByNamedQuery(String queryName, Object... values) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    public List<Account> findByNamedQuery(String queryName) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public List<Account> findByNamedQueryAndNamedParams(String queryName, Map<String, ?> params) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    public void flush() {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public Account get(Integer id) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public void insert(Account... entities) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public void refresh(Account... entities) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public void save(Account... entities) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    @Override
    public void update(Account... entities) {
        throw new PermissionDeniedDataAccessException(UNEXPECTED_EXCEPTION_DESC, new RuntimeException());
    }

    /**
     * This callback does nothing and, unlike every other method here, does not throw.
     */
    public void afterPropertiesSet() throws Exception {
    }
}
