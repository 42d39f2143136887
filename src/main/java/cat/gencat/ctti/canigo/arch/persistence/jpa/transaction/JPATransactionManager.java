package cat.gencat.ctti.canigo.arch.persistence.jpa.transaction;

import cat.gencat.ctti.canigo.arch.persistence.jpa.exception.PersistenceException;

import org.hibernate.StaleObjectStateException;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.transaction.support.DefaultTransactionStatus;

/**
 * <p>
 * Extended implementation of Spring's standard {@link JpaTransactionManager}.
 * <li>Ensures that commit errors are converted, wrapping them into a
 * PersistenceException whose message key is built from the package of
 * PersistenceException plus <tt>do_commit_error</tt>, or
 * <tt>stale_object_error</tt> when the cause is a
 * {@link StaleObjectStateException}.</li>
 * </p>
 */
public class JPATransactionManager extends JpaTransactionManager {

    /**
	 * Unique serial version identifier.
	 */
    private static final long serialVersionUID = -4934412426293803637L;

    /**
	 * Create a new JPATransactionManager.
	 */
    public JPATransactionManager()   {
    	super();
    }
    
    /*
     * (non-Javadoc)
     * @see org.springframework.transaction.support.AbstractPlatformTransactionManager#doCommit(org.springframework.transaction.support.DefaultTransactionStatus)
     */
    @Override
    protected void doCommit(final DefaultTransactionStatus status)   {
    	// Only DataAccessException is wrapped; any other exception from the commit propagates
    	// unchanged.
    	try   {
	        super.doCommit(status);
    	}
    	catch (final DataAccessException ex)   {
    		String errorCode = "do_commit_error";
    		// Only the direct cause is checked, so a StaleObjectStateException nested deeper is
    		// reported as do_commit_error.
    		if (ex.getCause() instanceof StaleObjectStateException)
    			errorCode = "stale_object_error";
    		// The key joins the exception's package name and the code, giving for example
    		// "cat.gencat.ctti.canigo.arch.persistence.jpa.exception.stale_object_error".
    		throw new PersistenceException(ex, PersistenceException.class.getPackage().getName() + "." + errorCode);
    	}
	}

}
