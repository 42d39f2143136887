package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJsonbNode;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.GenericRepository;

/**
 * This interface it's a example of a repository that it's used to test {@link EventJsonbNodeRepository} API in Postgress.
 * It extends the interface {@link GenericRepository} of canigo-core-jpa, the interface {@link EventJsonbNodeRepositoryCustom} that contains different querys related with model event,
 * this interface extends {@link EventJsonBaseRepositoryCustom}
 * that has the definition of custom querys needed to work with Postgres db.
 */
public interface EventJsonbNodeRepository
		extends GenericRepository<EventJsonbNode, Long>, EventJsonbNodeRepositoryCustom {

}
