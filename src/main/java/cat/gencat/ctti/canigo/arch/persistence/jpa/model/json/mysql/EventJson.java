/*
 * MySQL variant of the event entity on table event, storing its location as JSON text.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.mysql;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.BaseEntity;
import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.Location;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * Event entity whose location is stored in a MySQL json column.
 */
@Entity(name = "EventJson")
@Table(name = "event")
public class EventJson extends BaseEntity {

	/**
	 * json resolves through BaseEntity to JsonStringType, which binds the location as a String.
	 * The entity name EventJson is also used by the PostgreSQL variant, so only one of the two can
	 * be mapped at a time.
	 */
	@Type(type = "json")
	@Column(columnDefinition = "json")
	private Location location;

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
