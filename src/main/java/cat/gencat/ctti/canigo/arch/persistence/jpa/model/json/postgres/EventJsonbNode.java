package cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.BaseEntity;

import com.fasterxml.jackson.databind.JsonNode;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * Event entity whose location is stored in a jsonb column and mapped as a {@link JsonNode}.
 */
@Entity(name = "EventJsonbNode")
@Table(name = "event")
public class EventJsonbNode extends BaseEntity {

	/**
	 * The type name picks the Hibernate type that converts between JsonNode and the column, and
	 * columnDefinition makes generated schemas declare it as jsonb.
	 */
	@Type(type = "jsonb-node")
	@Column(columnDefinition = "jsonb")
	private JsonNode location;

	/**
	 * Retrieves the location of the object as an instance of `JsonNode`.
	 *
	 * @return The location of the object.
	 */
	public JsonNode getLocation() {
		return location;
	}


	/**
	 * Sets the location of the object.
	 *
	 * @param location The location of the object.
	 */
	public void setLocation(JsonNode location) {
		this.location = location;
	}
}
