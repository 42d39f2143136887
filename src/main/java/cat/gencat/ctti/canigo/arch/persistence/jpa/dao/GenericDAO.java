package cat.gencat.ctti.canigo.arch.persistence.jpa.dao;

import jakarta.persistence.EntityManager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Generic data access operations on the entity T, whose identifier is of type I.
 */
public interface GenericDAO<T, I extends Serializable> {

    void insert(T... entities);

    /**
     * Inserts new entities and updates existing ones.
     */
    void save(T... entities);

    void update(T... entities);

    void delete(T... entities);

    void delete(I... ids);

    /**
     * Reloads the state of managed entities from the database.
     */
    void refresh(T... entities);

    T get(I id);

    List<T> findAll();

    List<T> find(String queryString);

    /**
     * Runs a JPQL query whose positional parameters ?1, ?2... take the values in order.
     */
    List<T> find(String queryString, Object... values);

    /**
     * Runs a named query whose positional parameters ?1, ?2... take the values in order.
     */
    List<T> findByNamedQuery(String queryName, Object... values);

    /**
     * Runs a named query whose parameters are bound by name.
     */
    List<T> findByNamedQueryAndNamedParams(String queryName, Map<String, ?> params);

    /**
     * Runs a JPQL query whose parameters are bound by name.
     */
    List<T> findByNamedParams(String queryString, Map<String, ?> params);

    void flush();

    EntityManager getEntityManager();
}
