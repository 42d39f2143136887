package cat.gencat.ctti.canigo.arch.persistence.jpa.repository;

import com.querydsl.core.types.FactoryExpression;
import com.querydsl.core.types.Predicate;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Spring Data JPA repository with Querydsl predicates, and projections of the matching entities.
 * Its implementation is {@link cat.gencat.ctti.canigo.arch.persistence.jpa.repository.impl.GenericRepositoryImpl}.
 */
@NoRepositoryBean
public interface GenericRepository<T, ID> extends JpaRepository<T, ID>, QuerydslPredicateExecutor<T> {

    /**
     * Returns the page of the entities that match the predicate, each projected through the
     * factory expression, with the total count of the matching entities.
     */
    Page<T> findAll(FactoryExpression<T> factoryExpression, Predicate predicate, Pageable pageable);
}
