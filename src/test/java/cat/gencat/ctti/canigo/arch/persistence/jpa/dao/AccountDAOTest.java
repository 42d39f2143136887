/*
 * Integration tests of the account DAO against PostgreSQL under the canigo-core Spring context.
 * Each test starts from an empty account table and inserts rows with fixed keys. Reads are
 * compared as sorted key lists, so row order does not matter. The class opens no transaction of
 * its own except in one TransactionTemplate block. A second DAO bean is expected to fail on every
 * generic operation, and those failures, like a duplicate-key commit, must reach the caller as
 * PersistenceException.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.dao;

import cat.gencat.ctti.canigo.arch.persistence.jpa.exception.PersistenceException;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.PermissionDeniedDataAccessException;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * AccountDAO, AccountExceptionImpl, the aspect and the transaction manager as spring/canigo-core.xml
 * joins them, on PostgreSQL.
 */
@SpringJUnitConfig(locations = "classpath:spring/canigo-core.xml")
@ActiveProfiles("postgresql")
public class AccountDAOTest {

    @Autowired
    private AccountDAO<Account, Integer> accountDAO;

    /**
     * Its operations must all fail with a PermissionDeniedDataAccessException cause, as the
     * failure test checks.
     */
    @Autowired
    private AccountExceptionImpl accountExceptionDAO;

    /**
     * Lets a test run several DAO calls in one transaction and one persistence context.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    @BeforeEach
    public void settingUp() {
        // Empties the table so the fixed keys 1 to 3 never collide with rows left by an earlier
        // test.
        accountDAO.deleteByQuery("delete from Account");
    }

    @Test
    public void testCrud() {
        // Keys 1 and 2 are new rows.
        accountDAO.insert(account(1, "one"), account(2, "two"));
        // save inserts key 3 and overwrites the name of key 2 with dos.
        accountDAO.save(account(3, "three"), account(2, "dos"));
        accountDAO.update(account(1, "uno"));

        Assertions.assertEquals("uno", accountDAO.get(1).getName());
        Assertions.assertEquals("dos", accountDAO.get(2).getName());
        Assertions.assertEquals(List.of(1, 2, 3), ids(accountDAO.findAll()));

        // The fetched entity is passed back in, the case that delete by entity covers by merging
        // it when the persistence context does not hold it.
        accountDAO.delete(accountDAO.get(1));
        Assertions.assertEquals(List.of(2, 3), ids(accountDAO.findAll()));
        accountDAO.delete(2, 3);
        Assertions.assertTrue(accountDAO.findAll().isEmpty());
    }

    @Test
    public void testRefreshAndFlushInCallersTransaction() {
        accountDAO.insert(account(1, "one"));

        new TransactionTemplate(transactionManager).executeWithoutResult(status -> {
            // Within one transaction the fetched entity can be refreshed and tracked for changes.
            Account account = accountDAO.get(1);
            // The bulk JPQL update writes to the database without touching the loaded entity,
            // which still holds one until refresh.
            accountDAO.getEntityManager().createQuery("update Account a set a.name = 'changed'").executeUpdate();
            accountDAO.refresh(account);
            Assertions.assertEquals("changed", account.getName());

            // Only what was flushed survives clearing the persistence context.
            account.setName("flushed");
            // flush writes the pending name change, still uncommitted, before the context is
            // cleared.
            accountDAO.flush();
            accountDAO.getEntityManager().clear();
            // After clear, get must load from the database, so it sees the flushed value.
            Assertions.assertEquals("flushed", accountDAO.get(1).getName());
        });
    }

    @Test
    public void testQueries() {
        // Keys 1, 2 and 3 with names a, b and b give every query below a known answer.
        accountDAO.insert(account(1, "a"), account(2, "b"), account(3, "b"));

        Assertions.assertEquals(List.of(2), ids(accountDAO.getAccountsById(2)));
        // Named query searchByName with ?1 = b matches keys 2 and 3.
        Assertions.assertEquals(List.of(2, 3), ids(accountDAO.getAccountsByName("b")));
        Assertions.assertEquals(List.of(2, 3),
                ids(accountDAO.getAccountsByQuery("select a from Account a where a.id > 1")));
        // name = b and id > 2 leaves only key 3.
        Assertions.assertEquals(List.of(3),
                ids(accountDAO.getQueryByParams("select a from Account a where a.name = ?1 and a.id > ?2", "b", 2)));
        // The named parameter :name bound from the map selects key 1.
        Assertions.assertEquals(List.of(1),
                ids(accountDAO.getQueryByParams("select a from Account a where a.name = :name",
                        Map.<String, Serializable>of("name", "a"))));

        // deleteByQuery is expected to return the number of rows removed, here the two b rows.
        Assertions.assertEquals(2, accountDAO.deleteByQuery("delete from Account a where a.name = 'b'"));
        Assertions.assertEquals(List.of(1), ids(accountDAO.findAll()));
    }

    @Test
    public void testDataAccessFailuresBecomePersistenceException() {
        Account account = account(1, "one");
        // Every GenericDAO method but getEntityManager; the varargs queries are called both with
        // and without a value.
        List<Executable> operations = List.of(() -> accountExceptionDAO.insert(account),
                () -> accountExceptionDAO.save(account), () -> accountExceptionDAO.update(account),
                () -> accountExceptionDAO.delete(account), () -> accountExceptionDAO.delete(1),
                () -> accountExceptionDAO.refresh(account), () -> accountExceptionDAO.get(1),
                () -> accountExceptionDAO.findAll(), () -> accountExceptionDAO.find("q"),
                () -> accountExceptionDAO.find("q", 1), () -> accountExceptionDAO.findByNamedQuery("q"),
                () -> accountExceptionDAO.findByNamedQuery("q", 1),
                () -> accountExceptionDAO.findByNamedQueryAndNamedParams("q", Map.of()),
                () -> accountExceptionDAO.findByNamedParams("q", Map.of()), () -> accountExceptionDAO.flush());

        for (Executable operation : operations) {
            PersistenceException exception = Assertions.assertThrows(PersistenceException.class, operation);
            // The cause must be the data-access exception itself, not a further wrapper.
            Assertions.assertInstanceOf(PermissionDeniedDataAccessException.class, exception.getCause());
        }
    }

    @Test
    public void testCommitFailureBecomesPersistenceException() {
        // The first insert commits key 1.
        accountDAO.insert(account(1, "one"));

        // Inserting key 1 again fails when its transaction commits.
        PersistenceException exception = Assertions.assertThrows(PersistenceException.class,
                () -> accountDAO.insert(account(1, "again")));

        // The expected key differs from the aspect's dao_error, so the exception that reaches the
        // test must not be one the DAO advice created.
        Assertions.assertEquals("cat.gencat.ctti.canigo.arch.persistence.jpa.exception.do_commit_error",
                exception.getExceptionDetails().getErrorCode());
        // The failed commit leaves the first row unchanged.
        Assertions.assertEquals("one", accountDAO.get(1).getName());
    }

    /**
     * The key is set by hand, as Account has no generator.
     */
    private static Account account(int id, String name) {
        Account account = new Account();
        account.setId(id);
        account.setName(name);
        return account;
    }

    private static List<Integer> ids(List<Account> accounts) {
        // Sorted because none of the queries order their results.
        return accounts.stream().map(Account::getId).sorted().toList();
    }
}
