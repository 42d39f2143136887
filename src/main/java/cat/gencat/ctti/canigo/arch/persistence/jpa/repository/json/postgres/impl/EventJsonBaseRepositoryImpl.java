package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.EventJsonBaseRepositoryCustom;

import java.util.List;

import org.springframework.data.jpa.repository.support.QuerydslRepositorySupport;

/**
 * <p>
 * Implementation of custom methods for JSON repositories.
 * </p>
 *
 */
public abstract class EventJsonBaseRepositoryImpl extends QuerydslRepositorySupport implements EventJsonBaseRepositoryCustom {

    /**
     * Each subclass passes its own entity class, but the query below always maps rows to
     * EventJson.
     */
    public EventJsonBaseRepositoryImpl(Class<?> domainClass) {
        super(domainClass);
    }

    /**
     * Find all the events of a specific country
     *
     * @param country The country
     * @return The list of events of the given country
     */
    @Override
    public List<EventJson> findCountryEvents(String country) {
        // The ->> operator returns the country as text, so it compares directly with the string
        // parameter.
        return getEntityManager().createNativeQuery("SELECT id, location FROM event " +
                "WHERE location->> 'country' = :country", EventJson.class).setParameter("country", country).getResultList();
    }
}
