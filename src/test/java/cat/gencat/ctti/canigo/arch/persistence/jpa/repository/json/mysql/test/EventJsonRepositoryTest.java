package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql.test;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.Location;
import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.mysql.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql.EventJsonRepository;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit.jupiter.SpringExtension;

/**
 * This class tests CRUD operations from {@link EventJsonRepository}
 *
 */
@ExtendWith(SpringExtension.class)
@ContextConfiguration(locations = "classpath:spring/canigo-core.xml")
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class EventJsonRepositoryTest {

	@Autowired
	private EventJsonRepository repository;

	/**
	 * Setting up tests
	 */
	@BeforeEach
	public void settingUp() {
		// Fails straight away if the Spring context did not wire the repository.
		Assertions.assertNotNull(repository);

		// Clearing the table before each test lets the emptiness check in test1CRUDOperations hold
		// whatever earlier runs left behind.
		repository.deleteAll();
	}

	/**
	 * It tests several CRUD repository operations.
	 *
	 * <p>The test performs the following operations:
	 * <ol>
	 * <li>Checks if the repository is empty and showing an error message if it's not.</li>
	 * <li>Creates a {@link Location} object with the country, <i>"Romania"</i>, and city, <i>"Cluj-Napoca"</i>.</li>
	 * <li>Creates a {@link EventJson} object with the location defined previously and adds it to the repository.</li>
	 * <li>Creates a second {@link EventJson} object with the location defined previously and adds it to the repository.</li>
	 * <li>Searches of the event, by its id, showing if it's present or not.
	 * If is present checks if the location match with the {@link Location} object added previously to the repository,
	 * <i>ELSE</i>, draw an error message.</li>
	 * <li>Deletes all the {@link EventJson} objects in the repository.</li>
	 * <li>Checks if the repository is empty and showing an error message if it's not.</li>
	 * </ol>
	 * </p>
	 *
	 */
	@Test
	public void test1CRUDOperations() {
		Assertions.assertTrue(repository.findAll().isEmpty());

		// Create location
		Location location = new Location();
		location.setCountry("Romania");
		location.setCity("Cluj-Napoca");

		// Create an event at that location
		EventJson event = new EventJson();
		event.setLocation(location);

		// Create
		repository.save(event);

		EventJson event2 = new EventJson();
		// The same Location object is reused, so the read-back checks below compare against the
		// exact values both events were saved with.
		event2.setLocation(location);

		// Create
		repository.save(event2);

		// Read
		Optional<EventJson> event3Optional = repository.findById(event2.getId());
		// The lookup above reads the id from event2 itself, so it depends on save assigning the id
		// to the instance passed in.
		boolean isPresent = event3Optional.isPresent();
		Assertions.assertTrue(isPresent);

		if (isPresent) {
			EventJson event3 = event3Optional.get();

			Assertions.assertEquals(event3.getId(), event2.getId());
			// Country and city are compared field by field rather than comparing the Location
			// objects.
			Assertions.assertEquals(event3.getLocation().getCountry(), location.getCountry());
			Assertions.assertEquals(event3.getLocation().getCity(), location.getCity());
		}
		else {
			Assertions.fail();
		}

		// Delete
		repository.deleteAll();

		Assertions.assertTrue(repository.findAll().isEmpty());
	}

	/**
	 * It tests {@link EventJsonRepository#findCountryEvents(String)}.
	 *
	 * <p>The test performs the following operations:
	 * <ol>
	 * <li>Creates a {@link Location} object with the country, <i>"Romania"</i>, and city, <i>"Cluj-Napoca"</i>.</li>
	 * <li>Creates a {@link EventJson} object with the location defined previously and adds it to the repository.</li>
	 * <li>Gets the {@link EventJson} with the location added previously to the repository.</li>
	 * <li>Checks if the location of the results from the list of the {@link EventJson} matches with the {@link Location} object added previously to the repository onces iterated.</li>
	 * </ol>
	 * </p>
	 *
	 */
	@Test
	public void testCountryEvents() {
		// Create location
		Location location = new Location();
		location.setCountry("Romania");
		location.setCity("Cluj-Napoca");

		// Create an event at that location
		EventJson event = new EventJson();
		event.setLocation(location);

		// Create
		repository.save(event);

		// If the query returns no rows, the loop asserts nothing; it only checks that every
		// returned event has the requested country.
		List<EventJson> eventJsonList = repository.findCountryEvents(location.getCountry());
		for (EventJson event3 : eventJsonList) {
			Assertions.assertEquals(event3.getLocation().getCountry(), location.getCountry());
		}

		// Delete
		repository.deleteAll();

		// The final delete and check leave the table empty for whichever test runs next.
		Assertions.assertTrue(repository.findAll().isEmpty());
	}
}
