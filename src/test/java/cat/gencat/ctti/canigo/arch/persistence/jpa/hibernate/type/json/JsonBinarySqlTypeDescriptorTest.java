/*
 * Runs the shared JSON SQL tests with JsonBinarySqlTypeDescriptor and a JsonTypeDescriptor whose
 * parameter type reports HashMap. The driver is stubbed to return an empty HashMap, and each
 * extraction must give back an equal map. Binding that map must call setObject, by name or by
 * index, with an ObjectNode equal to what the type descriptor's own unwrap to JsonNode produces,
 * plus an integer SQL type that is not checked. Because the expected bound value is computed
 * rather than written out, the test checks that the binder and unwrap agree.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

import org.hibernate.type.descriptor.java.AbstractTypeDescriptor;
import org.hibernate.usertype.DynamicParameterizedType;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.ArgumentCaptor;
import org.mockito.Mockito;

public class JsonBinarySqlTypeDescriptorTest extends AbstractJsonSqlTypeDescriptorTest {

    /**
     * This raw, shared and mutable map is both the stubbed driver value and the expected result,
     * so it must stay empty for the equality checks to hold.
     */
    private static final HashMap HASH_MAP_EMPTY = new HashMap();

    private static final JsonBinarySqlTypeDescriptor JSON_BINARY_SQL_TYPE_DESCRIPTOR = new JsonBinarySqlTypeDescriptor();

    /**
     * The descriptor is static and shared by all tests; settingUp reconfigures it each time, so
     * its state comes from the latest setParameterValues call.
     */
    private static final JsonTypeDescriptor JSON_TYPE_DESCRIPTOR = new JsonTypeDescriptor();

    @Override
    @BeforeEach
    public void settingUp() throws SQLException {

        // The parent setup must run first so the JDBC mocks exist before this class adds its
        // descriptor configuration.
        super.settingUp();
        DynamicParameterizedType.ParameterType parameterType = Mockito.mock(DynamicParameterizedType.ParameterType.class);
        // The descriptor is told that the mapped property's returned class is HashMap, and
        // extraction results are compared against a HashMap.
        Mockito.when(parameterType.getReturnedClass()).thenReturn(HashMap.class);

        // Properties is mocked, so only get with PARAMETER_TYPE answers; any other lookup on the
        // mock returns null.
        Properties parameters = Mockito.mock(Properties.class);
        Mockito.when(parameters.get(DynamicParameterizedType.PARAMETER_TYPE)).thenReturn(parameterType);
        JSON_TYPE_DESCRIPTOR.setParameterValues(parameters);
    }

    @Override
    protected AbstractTypeDescriptor getAbstractTypeDescriptor() {
        return JSON_TYPE_DESCRIPTOR;
    }

    @Override
    protected AbstractJsonSqlTypeDescriptor getAbstractJsonSqlTypeDescriptor() {
        return JSON_BINARY_SQL_TYPE_DESCRIPTOR;
    }

    @Override
    protected void verifyCallableStatementExtractIndex(Object object) {
        Assertions.assertEquals(HASH_MAP_EMPTY, object);
    }

    @Override
    protected void verifyCallableStatementExtractName(Object object) {
        Assertions.assertEquals(HASH_MAP_EMPTY, object);
    }

    @Override
    protected void verifyResultSetExtractName(Object object) {
        Assertions.assertEquals(HASH_MAP_EMPTY, object);
    }

    @Override
    protected void verifyCallableStatementBindName() throws SQLException {

        ArgumentCaptor<ObjectNode> argumentCaptor = ArgumentCaptor.forClass(ObjectNode.class);
        // Mockito.any(Integer.class) matches the int SQL type argument without fixing its value,
        // so only the name and the bound node are checked.
        Mockito.verify(callableStatement).setObject(Mockito.eq(NAME),
                argumentCaptor.capture(),
                Mockito.any(Integer.class));

        // If setObject was never called, verify has already failed before the captor is read.
        ObjectNode capturedArgument = argumentCaptor.getValue();

        Assertions.assertEquals(getAbstractTypeDescriptor().unwrap(HASH_MAP_EMPTY, JsonNode.class, null),
                capturedArgument);
    }

    @Override
    protected void verifyPreparedStatementBindIndex() throws SQLException {

        ArgumentCaptor<ObjectNode> argumentCaptor = ArgumentCaptor.forClass(ObjectNode.class);
        Mockito.verify(preparedStatement).setObject(Mockito.eq(INDEX),
                argumentCaptor.capture(),
                Mockito.any(Integer.class));

        ObjectNode capturedArgument = argumentCaptor.getValue();

        Assertions.assertEquals(getAbstractTypeDescriptor().unwrap(HASH_MAP_EMPTY, JsonNode.class, null),
                capturedArgument);
    }

    @Override
    protected Object getBinderValue() {
        return HASH_MAP_EMPTY;
    }

}
