package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.GenericRepository;

/**
 * This interface it's a example of a repository that it's used to test {@link EventJsonRepository} API in Postgres
 * It extends the interface {@link GenericRepository} of canigo-core-jpa, the interface {@link EventJsonRepositoryCustom} that contains different querys related with model event,
 * this interface extends {@link EventJsonBaseRepositoryCustom}
 * that has the definition of custom querys needed to work with Postgres db.
 */
public interface EventJsonRepository
		extends GenericRepository<EventJson, Long>, EventJsonRepositoryCustom {

}
