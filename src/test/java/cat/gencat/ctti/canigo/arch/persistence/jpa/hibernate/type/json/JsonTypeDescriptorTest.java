package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import cat.gencat.ctti.canigo.arch.core.utils.JacksonUtil;

import com.fasterxml.jackson.databind.node.TextNode;

import java.util.HashMap;
import java.util.Properties;

import org.hibernate.usertype.DynamicParameterizedType;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;

/**
 * This class performs tests on {@link JsonTypeDescriptor}.
 *
 */
public class JsonTypeDescriptorTest {

    /**
     * The JSON text of an empty object; the assertions below rely on it parsing to an empty
     * HashMap.
     */
    private static final String JSON_EMPTY = "{}";

    /**
     * This descriptor is shared by all tests; settingUp reconfigures it before each one, so every
     * test sees HashMap as the target class.
     */
    private static final JsonTypeDescriptor JSON_TYPE_DESCRIPTOR = new JsonTypeDescriptor();

    /**
     * Setting up tests.
     */
    @BeforeEach
    public void settingUp() {
        // Mock the return class
        DynamicParameterizedType.ParameterType parameterType = Mockito.mock(DynamicParameterizedType.ParameterType.class);
        // The descriptor takes its target type from this parameter type, which is why "{}" becomes
        // an empty HashMap in fromString and wrap.
        Mockito.when(parameterType.getReturnedClass()).thenReturn(HashMap.class);

        // Mock the parameters
        Properties parameters = Mockito.mock(Properties.class);
        // Only the PARAMETER_TYPE lookup is stubbed; any other key asked of this mock returns
        // null.
        Mockito.when(parameters.get(DynamicParameterizedType.PARAMETER_TYPE)).thenReturn(parameterType);

        // Set the parameters
        JSON_TYPE_DESCRIPTOR.setParameterValues(parameters);
    }

    /**
     * Tests {@link JsonTypeDescriptor#areEqual(Object, Object)} method.
     *
     * <p>The test calls the `areEqual` method of the `JSON_TYPE_DESCRIPTOR` object with two `JSON_EMPTY` objects as parameters.
     * It then asserts that the comparison is true by using the `Assertions.assertTrue` method.</p>
     *
     */
    @Test
    public void testAreEqual() {
        Assertions.assertTrue(JSON_TYPE_DESCRIPTOR.areEqual(JSON_EMPTY, JSON_EMPTY));
    }

    /**
     * Tests {@link JsonTypeDescriptor#areEqual(Object, Object)} method.
     *
     * <p>The test calls the `areEqual` method of the `JSON_TYPE_DESCRIPTOR` object with a `JSON_EMPTY` object and a `null` object as parameters.
     * It then asserts that the comparison is false by using the `Assertions.assertFalse` method.</p>
     */
    @Test
    public void testAreEqualNull() {
        // A null on one side makes the comparison false rather than throwing.
        Assertions.assertFalse(JSON_TYPE_DESCRIPTOR.areEqual(JSON_EMPTY, null));
    }

    /**
     * Tests {@link JsonTypeDescriptor#areEqual(Object, Object)} method.
     *
     * <p>The test calls the `areEqual` method of the `JSON_TYPE_DESCRIPTOR` object with a `JSON_EMPTY` object and a new `HashMap` object as parameters.
     * It then asserts that the comparison is false by using the `Assertions.assertFalse` method.</p>
     */
    @Test
    public void testAreEqualDiferntObjects() {
        // The JSON string and an empty map are expected to compare unequal, even though both
        // represent an empty object.
        Assertions.assertFalse(JSON_TYPE_DESCRIPTOR.areEqual(JSON_EMPTY, new HashMap<>()));
    }

    /**
     * Tests {@link JsonTypeDescriptor#fromString(String)} method.
     *
     * <p>The test calls the `fromString` method of the `JSON_TYPE_DESCRIPTOR` object with `JSON_EMPTY` as parameter.
     * It then asserts that the result is equal to a new `HashMap` object by using the `Assertions.assertEquals` method.</p>
     */
    @Test
    public void testFromString() {
        Object object = JSON_TYPE_DESCRIPTOR.fromString(JSON_EMPTY);
        // The result equals an empty HashMap because setUp fixed the target class to HashMap.
        Assertions.assertEquals(new HashMap<>(), object);
    }

    /**
     * Tests {@link JsonTypeDescriptor#fromString(String)} method.
     *
     * <p>The test calls the `fromString` method of the `JSON_TYPE_DESCRIPTOR` object with an empty string as parameter.
     * It then asserts that an `IllegalArgumentException` is thrown by using the `Assertions.assertThrows` method.</p>
     */
    @Test
    public void testFromStringNull() {
        // An empty string must be rejected with IllegalArgumentException, not turned into null or
        // an empty map.
        Assertions.assertThrows(IllegalArgumentException.class,
                () -> JSON_TYPE_DESCRIPTOR.fromString(""));

    }

    /**
     * Tests {@link JsonTypeDescriptor#unwrap(Object, Class, WrapperOptions)} method.
     * <p>The test calls the `unwrap` method of the `JSON_TYPE_DESCRIPTOR` object with a `JSON_EMPTY` object, a `HashMap.class` class and a `null` value as parameters.
     * It then asserts that the result is equal to a new `TextNode` object created with `JSON_EMPTY` as parameter by using the `Assertions.assertEquals` method.</p>
     * @see JsonTypeDescriptor#unwrap(Object, Class, WrapperOptions)
     */
    @Test
    public void testUnwrapHashmap() {
        Object object = JSON_TYPE_DESCRIPTOR.unwrap(JSON_EMPTY, HashMap.class, null);
        // Unwrapping to HashMap.class yields a TextNode holding the raw string, not a parsed map.
        Assertions.assertEquals(new TextNode(JSON_EMPTY), object);
    }

    /**
     * Tests {@link JsonTypeDescriptor#unwrap(Object, Class, WrapperOptions)} method.
     *
     * <p>The test calls the `unwrap` method of the `JSON_TYPE_DESCRIPTOR` object with a `JSON_EMPTY` object, a `String.class` class and a `null` value as parameters.
     * It then asserts that the result is equal to the return value of `JacksonUtil.toString(JSON_EMPTY)` by using the `Assertions.assertEquals` method.</p>
     *
     * @see JsonTypeDescriptor#unwrap(Object, Class, WrapperOptions)
     */
    @Test
    public void testUnwrapString() {
        Object object = JSON_TYPE_DESCRIPTOR.unwrap(JSON_EMPTY, String.class, null);
        // Unwrapping to String.class must give the same text as JacksonUtil.toString on the input.
        Assertions.assertEquals(JacksonUtil.toString(JSON_EMPTY), object);
    }

    /**
     * Tests {@link JsonTypeDescriptor#unwrap(Object, Class, WrapperOptions)} method.
     *
     * <p>The test calls the `unwrap` method of the `JSON_TYPE_DESCRIPTOR` object with a `null` object, a `HashMap.class` class and a `null` value as parameters.
     * It then asserts that the result is null by using the `Assertions.assertNull` method.</p>
     *
     * @see JsonTypeDescriptor#unwrap(Object, Class, WrapperOptions)
     */
    @Test
    public void testUnwrapNull() {
        Object object = JSON_TYPE_DESCRIPTOR.unwrap(null, HashMap.class, null);
        // A null value unwraps to null whatever the requested class.
        Assertions.assertNull(object);
    }

    /**
     * Tests {@link JsonTypeDescriptor#wrap(Object, WrapperOptions)} method.
     *
     * <p>The test calls the `wrap` method of the `JSON_TYPE_DESCRIPTOR` object with a `JSON_EMPTY` object and a `null` value as parameters.
     * It then asserts that the result is equal to a new `HashMap` object by using the `Assertions.assertEquals` method.</p>
     *
     * @see JsonTypeDescriptor#wrap(Object, WrapperOptions)
     */
    @Test
    public void testWrap() {
        Object object = JSON_TYPE_DESCRIPTOR.wrap(JSON_EMPTY, null);
        Assertions.assertEquals(new HashMap<>(), object);
    }

    /**
     * Tests {@link JsonTypeDescriptor#wrap(Object, WrapperOptions)} method.
     *
     * <p>The test calls the `wrap` method of the `JSON_TYPE_DESCRIPTOR` object with a `null` object and a `null` value as parameters.
     * It then asserts that the result is null by using the `Assertions.assertNull` method.</p>
     *
     * @see JsonTypeDescriptor#wrap(Object, WrapperOptions)
     */
    @Test
    public void testWrapNull() {
        // A null value wraps to null rather than an empty map.
        Assertions.assertNull(JSON_TYPE_DESCRIPTOR.wrap(null, null));
    }
}
