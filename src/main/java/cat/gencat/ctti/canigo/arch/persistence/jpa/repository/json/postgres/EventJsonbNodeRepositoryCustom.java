package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres;

/**
 * This interface it's a example of a repository that it's used to test {@link EventJsonbNodeRepositoryCustom} API in Postgres
 * It extends the interface {@link EventJsonBaseRepositoryCustom}
 * that has the definition of custom querys needed to work with Postgres db.
 */
public interface EventJsonbNodeRepositoryCustom extends EventJsonBaseRepositoryCustom {

}
