/*
 * Template for testing a JSON SQL type descriptor against mocked JDBC objects. A subclass supplies
 * the SQL descriptor, the Java type descriptor, a value to bind and the checks, while the tests
 * here drive the extractor and the binder. Before each test the mocks are stubbed so the driver
 * returns the subclass's binder value, by index and by name on CallableStatement and by name on
 * ResultSet, which makes extraction a round trip of that value. Binding targets the callable
 * statement by name and the prepared statement by index, and the subclass verifies the resulting
 * setter call. Null is passed wherever Hibernate expects WrapperOptions.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.type.descriptor.java.AbstractTypeDescriptor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;

public abstract class AbstractJsonSqlTypeDescriptorTest {

    protected static final String JSON_EMPTY = "{}";

    /**
     * JDBC parameter indexes start at 1, so this is the first parameter.
     */
    protected static final int INDEX = 1;

    protected static final String NAME = "name";

    protected CallableStatement callableStatement;

    protected PreparedStatement preparedStatement;

    protected ResultSet resultSet;

    @BeforeEach
    public void settingUp() throws SQLException {

        callableStatement = Mockito.mock(CallableStatement.class);
        // getBinderValue is called during setup, so a subclass must be able to return it before
        // any test body runs.
        Mockito.when(callableStatement.getObject(INDEX)).thenReturn(getBinderValue());
        Mockito.when(callableStatement.getObject(NAME)).thenReturn(getBinderValue());

        preparedStatement = Mockito.mock(PreparedStatement.class);

        resultSet = Mockito.mock(ResultSet.class);
        // Only the by-name read is stubbed on ResultSet because no test here extracts from it by
        // index; an unstubbed getObject on a Mockito mock returns null.
        Mockito.when(resultSet.getObject(NAME)).thenReturn(getBinderValue());
    }

    @Test
    public void testCallableStatementExtractIndex() throws SQLException {

        Object object = getAbstractJsonSqlTypeDescriptor().getExtractor(getAbstractTypeDescriptor()).extract(
                callableStatement, INDEX, null);

        verifyCallableStatementExtractIndex(object);
    }

    @Test
    public void testCallableStatementExtractName() throws SQLException {

        // This extractor overload takes an array of names, and only its single entry, NAME, has a
        // stubbed read.
        Object object = getAbstractJsonSqlTypeDescriptor().getExtractor(getAbstractTypeDescriptor()).extract(
                callableStatement, new String[] { NAME }, null);

        verifyCallableStatementExtractName(object);
    }

    @Test
    public void testResultSetExtractName() throws SQLException {

        Object object = getAbstractJsonSqlTypeDescriptor().getExtractor(getAbstractTypeDescriptor()).extract(resultSet,
                NAME,
                null);

        verifyResultSetExtractName(object);
    }

    @Test
    public void testCallableStatementBindName() throws SQLException {

        // The same object the driver returns on extraction is bound here, so the binder and
        // extractor tests share one value.
        getAbstractJsonSqlTypeDescriptor().getBinder(getAbstractTypeDescriptor()).bind(callableStatement,
                getBinderValue(),
                NAME,
                null);

        verifyCallableStatementBindName();
    }

    @Test
    public void testPreparedStatementBindIndex() throws SQLException {

        getAbstractJsonSqlTypeDescriptor().getBinder(getAbstractTypeDescriptor()).bind(preparedStatement,
                getBinderValue(),
                INDEX,
                null);

        verifyPreparedStatementBindIndex();
    }

    protected abstract AbstractTypeDescriptor getAbstractTypeDescriptor();

    protected abstract AbstractJsonSqlTypeDescriptor getAbstractJsonSqlTypeDescriptor();

    protected abstract void verifyCallableStatementExtractIndex(Object object);

    protected abstract void verifyCallableStatementExtractName(Object object);

    protected abstract void verifyResultSetExtractName(Object object);

    protected abstract void verifyCallableStatementBindName() throws SQLException;

    protected abstract Object getBinderValue();

    protected abstract void verifyPreparedStatementBindIndex() throws SQLException;
}
