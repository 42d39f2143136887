package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.mysql;

/**
 * This interface it's a example of a repository that it's used to test {@link EventJsonRepositoryCustom} API in MySql
 * It extends the interface {@link EventJsonBaseRepositoryCustom}
 * that has the definition of custom querys for MySql db.
 */
public interface EventJsonRepositoryCustom extends EventJsonBaseRepositoryCustom {

}
