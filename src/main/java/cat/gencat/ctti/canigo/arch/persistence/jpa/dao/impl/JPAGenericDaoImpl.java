/*
 * Implements the generic DAO contract on one JPA EntityManager, with the entity class found from
 * the type arguments that a subclass fixes. Write methods loop over their varargs and hand each
 * entity to persist, merge or remove. Reads go through find, a criteria query, or a JPQL or named
 * query. Two private bind helpers set that query's parameters by position or by name before
 * fetching the result list. The class-level @Transactional makes public calls through the Spring
 * proxy join a running transaction or open and commit their own, so refresh needs an entity
 * already managed in the caller's transaction.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.dao.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.dao.GenericDAO;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;
import jakarta.persistence.criteria.CriteriaQuery;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.core.GenericTypeResolver;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ClassUtils;

/**
 * JPA implementation of {@link GenericDAO}. The entity class is the first type argument that the
 * subclass gives. Each operation joins the caller's transaction, or runs in one of its own.
 */
@Transactional
public class JPAGenericDaoImpl<T, I extends Serializable> implements GenericDAO<T, I> {

    /**
     * The container injects a shared EntityManager that works on the current transaction's
     * persistence context.
     */
    @PersistenceContext
    private EntityManager entityManager;

    private final Class<T> entityClass;

    @SuppressWarnings("unchecked")
    public JPAGenericDaoImpl() {
        // Needs a subclass with concrete type arguments: for a class declared as extending
        // JPAGenericDaoImpl<Account, Integer>, index 0 gives Account. getUserClass steps past a
        // generated proxy subclass to the declaring class; without resolvable arguments the lookup
        // yields null and construction fails.
        this.entityClass = (Class<T>) GenericTypeResolver.resolveTypeArguments(
                ClassUtils.getUserClass(getClass()), JPAGenericDaoImpl.class)[0];
    }

    @Override
    public void insert(T... entities) {
        for (T entity : entities) {
            // persist takes new instances; a duplicate key shows up when the insert is flushed, at
            // the latest on commit.
            entityManager.persist(entity);
        }
    }

    @Override
    public void save(T... entities) {
        for (T entity : entities) {
            // merge inserts when no row has the key and updates otherwise; the argument itself
            // stays unmanaged.
            entityManager.merge(entity);
        }
    }

    @Override
    public void update(T... entities) {
        for (T entity : entities) {
            entityManager.merge(entity);
        }
    }

    @Override
    public void delete(T... entities) {
        for (T entity : entities) {
            // remove accepts only managed instances, so a detached entity is first merged and its
            // managed copy removed.
            entityManager.remove(entityManager.contains(entity) ? entity : entityManager.merge(entity));
        }
    }

    @Override
    public void delete(I... ids) {
        for (I id : ids) {
            // getReference gives a reference by key without loading the row first.
            entityManager.remove(entityManager.getReference(entityClass, id));
        }
    }

    @Override
    public void refresh(T... entities) {
        for (T entity : entities) {
            // refresh throws unless the entity is managed in the current persistence context.
            entityManager.refresh(entity);
        }
    }

    @Override
    public T get(I id) {
        // Returns null when no row has the key.
        return entityManager.find(entityClass, id);
    }

    @Override
    public List<T> findAll() {
        CriteriaQuery<T> query = entityManager.getCriteriaBuilder().createQuery(entityClass);
        // Selects the whole entity with no condition and no order.
        return entityManager.createQuery(query.select(query.from(entityClass))).getResultList();
    }

    @Override
    public List<T> find(String queryString) {
        // An empty array binds no parameters.
        return find(queryString, new Object[0]);
    }

    @Override
    public List<T> find(String queryString, Object... values) {
        return bind(entityManager.createQuery(queryString), values);
    }

    @Override
    public List<T> findByNamedQuery(String queryName, Object... values) {
        return bind(entityManager.createNamedQuery(queryName), values);
    }

    @Override
    public List<T> findByNamedQueryAndNamedParams(String queryName, Map<String, ?> params) {
        return bind(entityManager.createNamedQuery(queryName), params);
    }

    @Override
    public List<T> findByNamedParams(String queryString, Map<String, ?> params) {
        return bind(entityManager.createQuery(queryString), params);
    }

    @Override
    public void flush() {
        entityManager.flush();
    }

    @Override
    public EntityManager getEntityManager() {
        return entityManager;
    }

    @SuppressWarnings("unchecked")
    private List<T> bind(Query query, Object... values) {
        for (int i = 0; i < values.length; i++) {
            // JPQL positional parameters start at 1, so values[0] binds ?1: ("... name = ?1 and id
            // > ?2", "b", 2) binds ?1 to "b" and ?2 to 2.
            query.setParameter(i + 1, values[i]);
        }
        return query.getResultList();
    }

    @SuppressWarnings("unchecked")
    private List<T> bind(Query query, Map<String, ?> params) {
        // Each map entry binds the parameter of that name; an empty map binds nothing.
        params.forEach(query::setParameter);
        return query.getResultList();
    }
}
