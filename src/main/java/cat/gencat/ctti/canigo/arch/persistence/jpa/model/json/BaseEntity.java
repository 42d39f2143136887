/*
 * Mapped superclass for the JSON event entities. It supplies a database-generated Long key and
 * registers the three JSON types under their NAME constants, so a subclass field can name one in
 * @Type.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.model.json;

import cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json.JsonBinaryType;
import cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json.JsonNodeBinaryType;
import cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json.JsonStringType;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.hibernate.annotations.TypeDef;
import org.hibernate.annotations.TypeDefs;

/**
 * Identifier of the event entities, and the JSON types that they name in {@code @Type}.
 */
@MappedSuperclass
@TypeDefs({
        // The names are json, jsonb and jsonb-node; a @Type string must match one exactly.
        @TypeDef(name = JsonStringType.NAME, typeClass = JsonStringType.class),
        @TypeDef(name = JsonBinaryType.NAME, typeClass = JsonBinaryType.class),
        @TypeDef(name = JsonNodeBinaryType.NAME, typeClass = JsonNodeBinaryType.class) })
public class BaseEntity {

    // IDENTITY leaves the key to the database, which fills it on insert; callers leave it null on
    // new entities.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
