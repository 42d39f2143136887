/*
 * Checks that three PostgreSQL event repositories, whose entities share one table, each see rows
 * written through the others. One test saves an event through each repository and reads it back.
 * The other saves through one repository and queries by country through all three via their common
 * custom interface.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres;

import cat.gencat.ctti.canigo.arch.core.utils.JacksonUtil;
import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.Location;
import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJsonb;
import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJsonbNode;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * The PostgreSQL event repositories, whose three entities share the table event.
 */
@SpringJUnitConfig(locations = "classpath:spring/canigo-core.xml")
@ActiveProfiles("postgresql")
public class EventJsonPostgresRepositoryTest {

    @Autowired
    private EventJsonRepository eventJsonRepository;

    @Autowired
    private EventJsonbRepository eventJsonbRepository;

    @Autowired
    private EventJsonbNodeRepository eventJsonbNodeRepository;

    @BeforeEach
    public void settingUp() {
        // Because the table is shared, one repository's deleteAll clears the rows saved through
        // all three entities.
        eventJsonRepository.deleteAll();
    }

    @Test
    public void testSaveAndReadBack() {
        EventJson eventJson = new EventJson();
        eventJson.setLocation(location("Romania", "Cluj-Napoca"));
        eventJsonRepository.save(eventJson);
        EventJsonb eventJsonb = new EventJsonb();
        eventJsonb.setLocation(location("Spain", "Girona"));
        eventJsonbRepository.save(eventJsonb);
        EventJsonbNode eventJsonbNode = new EventJsonbNode();
        // This entity holds its location as a JsonNode parsed from a string rather than as a
        // Location object.
        eventJsonbNode.setLocation(JacksonUtil.toJsonNode("{\"country\":\"France\",\"city\":\"Paris\"}"));
        eventJsonbNodeRepository.save(eventJsonbNode);

        Assertions.assertEquals("Cluj-Napoca",
                eventJsonRepository.findById(eventJson.getId()).orElseThrow().getLocation().getCity());
        Assertions.assertEquals("Girona",
                eventJsonbRepository.findById(eventJsonb.getId()).orElseThrow().getLocation().getCity());
        // The JsonNode trees are compared whole, since this entity exposes no Location getters.
        Assertions.assertEquals(eventJsonbNode.getLocation(),
                eventJsonbNodeRepository.findById(eventJsonbNode.getId()).orElseThrow().getLocation());
        // The node repository counts all three rows, including those saved through the other two
        // repositories.
        Assertions.assertEquals(3, eventJsonbNodeRepository.findAll().size());

        // Deleting through the jsonb repository and then finding nothing through the json one
        // shows both act on the same rows.
        eventJsonbRepository.deleteAll();
        Assertions.assertTrue(eventJsonRepository.findAll().isEmpty());
    }

    @Test
    public void testFindCountryEvents() {
        // Two of the three saved events are in Romania, hence the expected size of 2 from every
        // repository.
        for (String country : new String[] { "Romania", "Spain", "Romania" }) {
            EventJsonb event = new EventJsonb();
            event.setLocation(location(country, "city"));
            eventJsonbRepository.save(event);
        }

        // The same country query runs through each repository, and each must find the rows saved
        // by the jsonb repository.
        for (EventJsonBaseRepositoryCustom repository : List.of(eventJsonRepository, eventJsonbRepository,
                eventJsonbNodeRepository)) {
            List<EventJson> events = repository.findCountryEvents("Romania");
            Assertions.assertEquals(2, events.size());
            events.forEach(event -> Assertions.assertEquals("Romania", event.getLocation().getCountry()));
        }
    }

    private static Location location(String country, String city) {
        Location location = new Location();
        location.setCountry(country);
        location.setCity(city);
        return location;
    }
}
