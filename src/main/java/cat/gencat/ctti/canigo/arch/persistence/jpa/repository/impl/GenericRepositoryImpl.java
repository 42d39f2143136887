/*
 * Repository base class adding a projected, paged findAll to Spring Data's JPA repository. The
 * constructor takes the entity information and EntityManager that Spring Data passes to a base
 * class, resolves the entity's Querydsl path, and wraps the EntityManager in Spring Data's
 * Querydsl helper. findAll then builds a JPAQuery on that path and lets the helper apply paging
 * and sorting.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.GenericRepository;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.FactoryExpression;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.jpa.impl.JPAQuery;

import jakarta.persistence.EntityManager;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.Querydsl;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;
import org.springframework.data.querydsl.SimpleEntityPathResolver;
import org.springframework.data.support.PageableExecutionUtils;

/**
 * Base class of the repositories built on {@link GenericRepository}: Spring Data's JPA repository
 * plus the projected findAll. The Querydsl predicate methods come from Spring Data's Querydsl
 * fragment.
 */
public class GenericRepositoryImpl<T, ID> extends SimpleJpaRepository<T, ID> {

    private final EntityManager entityManager;

    private final EntityPath<T> path;

    private final Querydsl querydsl;

    public GenericRepositoryImpl(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
        super(entityInformation, entityManager);
        this.entityManager = entityManager;
        // SimpleEntityPathResolver looks up the Querydsl-generated path class of the entity, so
        // one must exist for each entity type.
        this.path = SimpleEntityPathResolver.INSTANCE.createPath(entityInformation.getJavaType());
        // The helper needs a PathBuilder to turn Pageable sort properties into Querydsl order
        // specifiers.
        this.querydsl = new Querydsl(entityManager, new PathBuilder<>(path.getType(), path.getMetadata()));
    }

    /**
     * @see GenericRepository#findAll(FactoryExpression, Predicate, Pageable)
     */
    public Page<T> findAll(FactoryExpression<T> factoryExpression, Predicate predicate, Pageable pageable) {
        // The predicate filters both the page query and the count.
        JPAQuery<T> query = new JPAQuery<>(entityManager).select(factoryExpression).from(path).where(predicate);
        // Paging is applied to a clone so the original query stays unpaged for the count. getPage
        // runs the count only when the page alone cannot give the total; e.g. page 0 of size 10
        // returning 4 rows gives a total of 4 without counting.
        return PageableExecutionUtils.getPage(querydsl.applyPagination(pageable, query.clone()).fetch(), pageable,
                query::fetchCount);
    }
}
