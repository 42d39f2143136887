package cat.gencat.ctti.canigo.arch.persistence.jpa.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface AccountDAO<T, I extends Serializable> extends GenericDAO<T, I> {

    List<T> getAccountsById(I id);

    List<T> getAccountsByName(String name);

    List<T> getAccountsByQuery(String queryString);

    List<T> getQueryByParams(String queryString, Serializable... args);

    /**
     * Parameters are bound by name here. The overload above binds positional arguments.
     */
    List<T> getQueryByParams(String queryString, Map<String, Serializable> params);

    int deleteByQuery(String queryString);

}
