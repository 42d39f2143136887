/*
 * Unit-tests JsonNodeTypeDescriptor on its own, with no JDBC mocks. The tests cover equality,
 * parsing from text, unwrapping to JsonNode or String, and wrapping a String, including null input
 * and unsupported or malformed cases. Expected values come from JacksonUtil, so the descriptor is
 * checked for agreement with that helper rather than against literal trees. Null is passed as
 * WrapperOptions throughout.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import cat.gencat.ctti.canigo.arch.core.utils.JacksonUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.IOException;

import org.hibernate.HibernateException;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class JsonNodeTypeDescriptorTest {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private static final String JSON_EMPTY = "{}";

    /**
     * A TextNode holds the text {} as a JSON string value, not as an empty object; Jackson's
     * readTree on the same text would give an ObjectNode instead.
     */
    private static final JsonNode JSON_TEXT_NODE_EMPTY = new TextNode(JSON_EMPTY);

    private static final JsonNodeTypeDescriptor JSON_NODE_TYPE_DESCRIPTOR = new JsonNodeTypeDescriptor();

    @Test
    public void testAreEqual() {
        Assertions.assertTrue(JSON_NODE_TYPE_DESCRIPTOR.areEqual(JSON_TEXT_NODE_EMPTY, JSON_TEXT_NODE_EMPTY));
    }

    @Test
    public void testAreEqualNull() {
        // A null second argument must give false rather than a NullPointerException.
        Assertions.assertFalse(JSON_NODE_TYPE_DESCRIPTOR.areEqual(JSON_TEXT_NODE_EMPTY, null));
    }

    @Test
    public void testAreEqualDiferntObjects() throws IOException {
        // readTree("9") yields a numeric node, so this compares a string node with a number, and
        // they must differ.
        Assertions.assertFalse(JSON_NODE_TYPE_DESCRIPTOR.areEqual(JSON_TEXT_NODE_EMPTY, OBJECT_MAPPER.readTree("9")));
    }

    @Test
    public void testFromString() {

        Object object = JSON_NODE_TYPE_DESCRIPTOR.fromString(JSON_EMPTY);
        Assertions.assertEquals(JacksonUtil.toJsonNode(JSON_EMPTY), object);
    }

    @Test
    public void testFromStringInvalidJson() {
        Assertions.assertThrows(IllegalArgumentException.class, () -> {
            // The letter a is not valid JSON, and the parse failure must surface as an
            // IllegalArgumentException or a subclass of it.
            JSON_NODE_TYPE_DESCRIPTOR.fromString("a");
        });
    }

    @Test
    public void testUnwrapJsonNode() {

        Object object = JSON_NODE_TYPE_DESCRIPTOR.unwrap(JSON_TEXT_NODE_EMPTY, JsonNode.class, null);
        Assertions.assertEquals(JSON_TEXT_NODE_EMPTY, object);
    }

    @Test
    public void testUnwrapString() {

        Object object = JSON_NODE_TYPE_DESCRIPTOR.unwrap(JSON_TEXT_NODE_EMPTY, String.class, null);
        Assertions.assertEquals(JacksonUtil.toString(JSON_EMPTY), object);
    }

    @Test
    public void testUnwrapNull() {

        // Null input must give null for the JsonNode target, without any exception.
        Object object = JSON_NODE_TYPE_DESCRIPTOR.unwrap(null, JsonNode.class, null);
        Assertions.assertNull( object);
    }

    @Test
    public void testUnwrapUnkwon() {

        Assertions.assertThrows(HibernateException.class, () -> {

            // Object.class is not an accepted target type, so unwrap must throw HibernateException
            // instead of returning the node.
            JSON_NODE_TYPE_DESCRIPTOR.unwrap(JSON_TEXT_NODE_EMPTY, Object.class, null);
        });
    }

    @Test
    public void testWrap() {

        Object object = JSON_NODE_TYPE_DESCRIPTOR.wrap(JSON_EMPTY, null);
        Assertions.assertEquals(JacksonUtil.toJsonNode(JSON_EMPTY), object);
    }

    @Test
    public void testWrapNull() {
        // Null input gives null output, matching the unwrap behaviour.
        Assertions.assertNull(JSON_NODE_TYPE_DESCRIPTOR.wrap(null, null));
    }
}
