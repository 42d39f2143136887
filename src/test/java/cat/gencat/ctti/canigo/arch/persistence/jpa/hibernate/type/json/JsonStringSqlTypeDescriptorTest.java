/*
 * Runs the shared JSON SQL tests with JsonStringSqlTypeDescriptor over a JsonNodeTypeDescriptor,
 * using a TextNode as the value. The driver is stubbed to return that node itself, and each
 * extraction must yield an equal node. Binding must call setString, by name or by index, with the
 * text that the node descriptor's unwrap to String produces. Unlike the binary variant, no
 * parameter setup is needed, so the inherited settingUp is used unchanged.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.hibernate.type.descriptor.java.AbstractTypeDescriptor;
import org.junit.jupiter.api.Assertions;
import org.mockito.ArgumentCaptor;
import org.mockito.Mockito;

public class JsonStringSqlTypeDescriptorTest extends AbstractJsonSqlTypeDescriptorTest {

    /**
     * This node has the same text as JSON_EMPTY but is held as a JSON string node; the stubbed
     * getObject calls return this very object.
     */
    private static final JsonNode JSON_TEXT_NODE_EMPTY = new TextNode(JSON_EMPTY);

    private static final JsonStringSqlTypeDescriptor JSON_STRING_SQL_TYPE_DESCRIPTOR = new JsonStringSqlTypeDescriptor();

    private static final JsonNodeTypeDescriptor JSON_NODE_TYPE_DESCRIPTOR = new JsonNodeTypeDescriptor();

    @Override
    protected AbstractTypeDescriptor getAbstractTypeDescriptor() {
        return JSON_NODE_TYPE_DESCRIPTOR;
    }

    @Override
    protected AbstractJsonSqlTypeDescriptor getAbstractJsonSqlTypeDescriptor() {
        return JSON_STRING_SQL_TYPE_DESCRIPTOR;
    }

    @Override
    protected void verifyCallableStatementExtractIndex(Object object) {
        Assertions.assertEquals(JSON_TEXT_NODE_EMPTY, object);
    }

    @Override
    protected void verifyCallableStatementExtractName(Object object) {
        Assertions.assertEquals(JSON_TEXT_NODE_EMPTY, object);
    }

    @Override
    protected void verifyResultSetExtractName(Object object) {
        Assertions.assertEquals(JSON_TEXT_NODE_EMPTY, object);
    }

    @Override
    protected void verifyCallableStatementBindName() throws SQLException {
        ArgumentCaptor<String> argumentCaptor = ArgumentCaptor.forClass(String.class);
        // Only setString is verified, so a binder that called setObject instead would fail here.
        Mockito.verify(callableStatement).setString(Mockito.eq(NAME),
                argumentCaptor.capture());

        String capturedArgument = argumentCaptor.getValue();

        // The expected string comes from the same descriptor's unwrap, so the test passes only if
        // the binder's text agrees with that conversion.
        Assertions.assertEquals(getAbstractTypeDescriptor().unwrap(JSON_TEXT_NODE_EMPTY, String.class, null),
                capturedArgument);
    }

    @Override
    protected void verifyPreparedStatementBindIndex() throws SQLException {
        ArgumentCaptor<String> argumentCaptor = ArgumentCaptor.forClass(String.class);
        Mockito.verify(preparedStatement).setString(Mockito.eq(INDEX),
                argumentCaptor.capture());

        String capturedArgument = argumentCaptor.getValue();

        Assertions.assertEquals(getAbstractTypeDescriptor().unwrap(JSON_TEXT_NODE_EMPTY, String.class, null),
                capturedArgument);
    }

    @Override
    protected Object getBinderValue() {
        return JSON_TEXT_NODE_EMPTY;
    }

}
