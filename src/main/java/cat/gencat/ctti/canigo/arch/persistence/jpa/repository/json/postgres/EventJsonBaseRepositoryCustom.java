package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJson;

import java.util.List;

/**
 * It repository's base is used to make the querys used in all the jsons, no matter the database where it's been used.
 * Is extended by depending the db.
 */
public interface EventJsonBaseRepositoryCustom {

	/**
	 * Each database's custom repository interfaces inherit this one declaration, so they all share
	 * a single signature.
	 */
	List<EventJson> findCountryEvents(String country);

}
