/*
 * JPA entity with a caller-assigned integer key and a name, carrying two JPQL named queries that
 * look accounts up by key or by name through one positional parameter.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.dao;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;

/**
 * Account entity of {@link AccountDAOImpl}; its identifier is given by the caller.
 */
@Entity
@NamedQueries({
        // ?1 takes the first value passed to findByNamedQuery, e.g.
        // findByNamedQuery("searchByName", "b").
        @NamedQuery(name = "searchById", query = "select a from Account a where a.id = ?1"),
        @NamedQuery(name = "searchByName", query = "select a from Account a where a.name = ?1") })
public class Account {

    // No generator: the key must be set before insert.
    @Id
    private Integer id;

    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
