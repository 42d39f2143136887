/*
 * Checks a Person repository on the PostgreSQL profile: derived query methods, Querydsl
 * predicates, paging and bean projections. Every test starts from the five rows written by
 * settingUp, three with lastname Puig and two with Roca, and each expected list and count follows
 * from that data.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository;

import com.querydsl.core.types.Projections;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * PersonRepository over GenericRepository's implementation, on PostgreSQL.
 */
@SpringJUnitConfig(locations = "classpath:spring/canigo-core.xml")
@ActiveProfiles("postgresql")
public class PersonRepositoryTest {

    private static final QPerson PERSON = QPerson.person;

    @Autowired
    private PersonRepository repository;

    @BeforeEach
    public void settingUp() {
        // Deleting first makes these five rows the whole table, so counts such as three Puig rows
        // hold whatever earlier runs left behind.
        repository.deleteAll();
        repository.saveAll(List.of(person("Anna", "Puig"), person("Bernat", "Puig"), person("Carla", "Puig"),
                person("Dani", "Roca"), person("Eva", "Roca")));
    }

    @Test
    public void testQueryMethods() {
        Assertions.assertEquals(List.of("Roca"), lastnames(repository.findByName("Dani")));
        Assertions.assertEquals(List.of("Dani", "Eva"), names(repository.findByLastname("Roca")));
        // Eva sorts last of the five names, so descending order puts her first.
        Assertions.assertEquals("Eva", repository.findFirstByOrderByNameDesc().getName());
    }

    @Test
    public void testFindAllByPredicate() {
        Assertions.assertEquals(List.of("Anna", "Bernat", "Carla"),
                names(repository.findAll(PERSON.lastname.eq("Puig"))));

        // Page index 1 of size 2 over Anna, Bernat, Carla sorted by name skips the first two and
        // leaves only Carla, while the total still counts all three matches.
        Page<Person> page = repository.findAll(PERSON.lastname.eq("Puig"),
                PageRequest.of(1, 2, Sort.by("name")));
        Assertions.assertEquals(List.of("Carla"), names(page.getContent()));
        Assertions.assertEquals(3, page.getTotalElements());
    }

    @Test
    public void testFindAllProjected() {
        // Only name is projected into the Person bean, which is why lastname reads back null
        // below.
        Page<Person> page = repository.findAll(Projections.bean(Person.class, PERSON.name),
                PERSON.lastname.eq("Puig"), PageRequest.of(0, 2, Sort.by(Sort.Direction.DESC, "name")));

        // Mapped directly rather than through names, which would re-sort and hide the descending
        // order; 3 matches over pages of 2 give 2 pages.
        Assertions.assertEquals(List.of("Carla", "Bernat"), page.getContent().stream().map(Person::getName).toList());
        Assertions.assertNull(page.getContent().get(0).getLastname());
        Assertions.assertEquals(3, page.getTotalElements());
        Assertions.assertEquals(2, page.getTotalPages());
    }

    private static Person person(String name, String lastname) {
        Person person = new Person();
        person.setName(name);
        person.setLastname(lastname);
        return person;
    }

    private static List<String> names(List<Person> persons) {
        // Sorting keeps the comparisons independent of the order in which the database returns
        // rows.
        return persons.stream().map(Person::getName).sorted().toList();
    }

    private static List<String> lastnames(List<Person> persons) {
        return persons.stream().map(Person::getLastname).toList();
    }
}
