package cat.gencat.ctti.canigo.arch.persistence.jpa.repository;

import com.querydsl.core.types.FactoryExpression;
import com.querydsl.core.types.Predicate;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;

/**
 * Person repository used to do test {@link GenericRepository} API.
 *
 */
public interface PersonRepository extends GenericRepository<Person, Integer> {

    /**
     * Returns a list of Person objects.
     *
     * <p>The method `findByName` retrieves a list of Person objects based on the provided name.
     * The list of Person objects is returned as a `List` object.</p>
     *
     * @param name the name of the Person objects to retrieve
     * @return a list of Person objects
     */
    List<Person> findByName(String name);

    /**
     * Returns a list of Person objects based on the given lastname.
     *
     * <p>The method `findByLastname` retrieves a list of Person objects based on the provided lastname.
     * The method uses an annotation `@Query` to define a custom JPQL query that retrieves the Person objects.
     * The list of Person objects is returned as a `List` object.</p>
     *
     * @param lastname the lastname of the Person objects to retrieve
     * @return a list of Person objects
     */
    @Query("select p from Person p where p.lastname = ?1")
    List<Person> findByLastname(final String lastname);

    /**
     * Returns the first Person object based on a specific order.
     *
     * <p>The method `findFirstByOrderByNameDesc` retrieves the first Person object based on
     * a specific order derived from the method name.
     * The order is defined by the `name` property of the Person object in a descending order.
     * The method returns a single Person object.</p>
     *
     * @return the first Person object based on the specific order
     */
    Person findFirstByOrderByNameDesc();

    /**
     * Returns a list of Person objects based on a specific predicate.
     *
     * <p>The method `findAll` retrieves a list of Person objects based on a specific predicate.
     * The predicate is defined by a {@link com.querydsl.core.types.Predicate} object.
     * The method returns a list of Person objects.</p>
     *
     * @param predicate the predicate used to filter the Person objects
     * @return a list of Person objects
     */
    @Override
    List<Person> findAll(final Predicate predicate);

    /**
     * Returns a page of Person objects based on a specific predicate and pagination.
     *
     * <p>The method `findAll` retrieves a page of Person objects based on a specific predicate and pagination.
     * The predicate is defined by a {@link Predicate} object, and the pagination is defined by a {@link Pageable} object.
     * The method returns a page of Person objects as a {@link Page} object.</p>
     *
     * @param predicate the predicate used to filter the Person objects
     * @param pageable the pagination used to retrieve the Person objects
     * @return a page of Person objects
     */
    Page<Person> findAll(final Predicate predicate, Pageable pageable);

    /**
     * Returns a page of Person objects based on a specific predicate, pagination, and factory expression.
     *
     * <p>The method `findAll` retrieves a page of Person objects based on a specific predicate, pagination, and factory expression.
     * The predicate is defined by a {@link Predicate} object, the pagination is defined by a {@link Pageable} object,
     * and the factory expression is defined by a {@link FactoryExpression} object.
     * The method returns a page of Person objects as a {@link Page} object.</p>
     *
     * @param factoryExpression the factory expression used to create the Person objects
     * @param predicate the predicate used to filter the Person objects
     * @param pageable the pagination used to retrieve the Person objects
     * @return a page of Person objects
     */
    Page<Person> findAll(final FactoryExpression<Person> factoryExpression, final Predicate predicate,
            Pageable pageable);
}
