package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.mysql.EventJson;

import java.util.List;

/**
 * Custom query contract for the MySQL event repository; EventJsonBaseRepositoryImpl implements it
 * with a native query, and EventJsonRepositoryCustom exposes it through the repository.
 */
public interface EventJsonBaseRepositoryCustom {

    /**
     * Returns a list of EventJson objects based on a specific country.
     *
     * <p>The method `findCountryEvents` retrieves a list of EventJson objects based on a specific country.
     * The country is defined by a String object.
     * The method returns a list of EventJson objects.</p>
     *
     * @param country the country used to filter the EventJson objects
     * @return a list of EventJson objects
     */
    List<EventJson> findCountryEvents(String country);

}
