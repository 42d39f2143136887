/*
 * Implements AccountDAO for Account entities keyed by Integer. Each lookup maps onto an inherited
 * JPAGenericDaoImpl finder, while the bulk delete runs directly on the entity manager.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.dao;

import cat.gencat.ctti.canigo.arch.persistence.jpa.dao.impl.JPAGenericDaoImpl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AccountDAOImpl extends JPAGenericDaoImpl<Account, Integer> implements AccountDAO<Account, Integer> {

    @Override
    public List<Account> getAccountsById(Integer id) {
        // The id is passed as the only positional value of the named query searchById, and matches
        // come back as a list rather than a single entity.
        return findByNamedQuery("searchById", id);
    }

    @Override
    public List<Account> getAccountsByName(String name) {
        return findByNamedQuery("searchByName", name);
    }

    @Override
    public List<Account> getAccountsByQuery(String queryString) {
        return find(queryString);
    }

    @Override
    public List<Account> getQueryByParams(String queryString, Serializable... args) {
        // The varargs array is forwarded unchanged as the finder's positional values, in the order
        // given.
        return find( queryString, args);
    }

    @Override
    public List<Account> getQueryByParams( String queryString, Map<String, Serializable> params) {
        // The string is query text, and the map's entries are bound by parameter name.
        return findByNamedParams(queryString, params);
    }

    @Override
    public int deleteByQuery(String queryString){
        // Under JPA, executeUpdate returns the number of rows affected and needs an active
        // transaction; any bulk update or delete text is accepted, not only deletes.
        return getEntityManager().createQuery(queryString).executeUpdate();
    }

    public void afterPropertiesSet() throws Exception {
    }
}
