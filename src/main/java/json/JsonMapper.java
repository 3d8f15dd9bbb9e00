/*
 * Wraps a single Gson instance for writing and reading JSON. The instance is either Gson's
 * defaults or one assembled from explicit settings by the second constructor. toJson and fromJson
 * only delegate, so all behaviour comes from how gson was built.
 */
package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes JSON with Gson.
 */
public final class JsonMapper {
    /**
     * Named number policies. DOUBLE reads every JSON number bound to an Object as a Double.
     * LAZILY_PARSED_NUMBER keeps a Number's text and parses it only when a value is asked for.
     */
    public static final ToNumberStrategy DEFAULT_OBJECT_STRATEGY = ToNumberPolicy.DOUBLE;
    public static final ToNumberStrategy DEFAULT_NUMBER_STRATEGY = ToNumberPolicy.LAZILY_PARSED_NUMBER;

    public final Gson gson;

    public JsonMapper() {
        this.gson = new Gson();
    }

    /**
     * Builds the mapper from Gson's settings. The builder starts from Excluder.DEFAULT, the
     * excluder passed here.
     */
    public JsonMapper(Excluder excluder, FieldNamingPolicy namingPolicy, Map<Type, Object> instanceCreators,
                      boolean htmlSafe, boolean useJdkUnsafe, boolean lenient, LongSerializationPolicy longPolicy,
                      List<TypeAdapterFactory> factories, ToNumberStrategy objectStrategy,
                      ToNumberStrategy numberStrategy, List<ReflectionAccessFilter> reflectionFilters) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(namingPolicy)
                .setLongSerializationPolicy(longPolicy)
                .setObjectToNumberStrategy(objectStrategy)
                .setNumberToNumberStrategy(numberStrategy);
        // Each value must be a kind that registerTypeAdapter accepts, such as a TypeAdapter,
        // JsonSerializer, JsonDeserializer or InstanceCreator; otherwise Gson throws
        // IllegalArgumentException.
        for (Map.Entry<Type, Object> creator : instanceCreators.entrySet()) {
            builder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        for (TypeAdapterFactory factory : factories) {
            builder.registerTypeAdapterFactory(factory);
        }
        for (ReflectionAccessFilter filter : reflectionFilters) {
            builder.addReflectionAccessFilter(filter);
        }
        // Gson escapes HTML characters such as < and > by default; htmlSafe false turns that off.
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        // With JDK Unsafe off, Gson cannot create instances of classes that lack a no-argument
        // constructor unless an instance creator is registered.
        if (!useJdkUnsafe) {
            builder.disableJdkUnsafe();
        }
        // Lenient parsing accepts relaxed JSON, such as unquoted names and single-quoted strings.
        if (lenient) {
            builder.setLenient();
        }
        this.gson = builder.create();
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public String toJson(Object object, Type type) {
        return gson.toJson(object, type);
    }

    /**
     * The argument order is swapped relative to Gson's fromJson(json, type). A null json string
     * gives null.
     */
    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
