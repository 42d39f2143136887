/*
 * Runs a native MySQL query that returns the events whose JSON location has a matching country,
 * mapped to EventJson. The subclass passes its domain class to the constructor, and
 * QuerydslRepositorySupport uses it to supply the entity manager.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.mysql.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql.EventJsonBaseRepositoryCustom;

import java.util.List;

import org.springframework.data.jpa.repository.support.QuerydslRepositorySupport;

public abstract class EventJsonBaseRepositoryImpl extends QuerydslRepositorySupport implements EventJsonBaseRepositoryCustom {

	/**
	 * Constructor used by Spring Container
	 */
	public EventJsonBaseRepositoryImpl(Class<?> domainClass) {
		super(domainClass);
	}

	@Override
	public List<EventJson> findCountryEvents(String country) {
		// Binding the country as a named parameter keeps it out of the SQL text, and a row whose
		// location has no country key is not returned.
		return getEntityManager().createNativeQuery(
				"SELECT id, location FROM event WHERE JSON_EXTRACT(location, \"$.country\") = :country",
				EventJson.class)
				.setParameter("country", country)
				.getResultList();
	}
}
