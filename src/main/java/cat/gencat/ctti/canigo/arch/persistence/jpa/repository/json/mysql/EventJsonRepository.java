package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.mysql.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.GenericRepository;

/**
 * This interface it's a example of a repository that it's used to test {@link EventJsonRepository} API in MySql
 * It extends the interface {@link GenericRepository} of canigo-core-jpa, the interface {@link EventJsonRepositoryCustom} that conntains different queries, and interface {@link EventJsonBaseRepositoryCustom}
 * that has the definition of custom querys for MySql db.
 */
public interface EventJsonRepository
		extends GenericRepository<EventJson, Long>, EventJsonRepositoryCustom {

}
