/*
 * Fixes the domain class to EventJson, so the findCountryEvents declared by the custom repository
 * interface is served by the inherited native query.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.mysql.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql.EventJsonRepository;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql.EventJsonRepositoryCustom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

public class EventJsonRepositoryImpl extends EventJsonBaseRepositoryImpl implements EventJsonRepositoryCustom {

	@Autowired
	@Lazy
	private EventJsonRepository eventRepository;

	/**
	 *  Constructor used by Spring Container
	 */
	public EventJsonRepositoryImpl() {
		// The inherited query gets its entity manager through the QuerydslRepositorySupport built
		// for this class.
		super(EventJson.class);
	}
}
