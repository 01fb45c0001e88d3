package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;

/**
 * Base of every service: holds the HTTP client the adapters use and builds the JSON bodies from
 * the param models' DataField fields.
 */
public class BaseRetrofit<T> {

    /**
     * Base URL (e.g. http://127.0.0.1:8080) that every request is sent to, keeping its path. Unset,
     * the services' own addresses stand.
     */
    public static final String API_BASE_PROPERTY = "euro.api.base";

    public enum DATA_TYPE_VALIDATION {
        STRING, INT, LONG, DATE
    }

    protected Context context;
    /**
     * Initialized before any subclass field, so subclass adapters built in their initializers
     * already see it.
     */
    protected Client client = buildClient();

    public BaseRetrofit(Context context) {
        this.context = context;
    }

    /**
     * The client shared by the services and the push and member registrations. The setting is
     * read on each request, so services built before it was set follow it too.
     */
    public static Client buildClient() {
        final Client http = new UrlConnectionClient();
        return new Client() {
            @Override
            public Response execute(Request request) throws IOException {
                String base = System.getProperty(API_BASE_PROPERTY);
                // An empty setting counts as unset, and requests go out unchanged.
                if (base == null || base.isEmpty()) {
                    return http.execute(request);
                }
                URI uri = URI.create(request.getUrl());
                // Trailing slashes are stripped since the raw path starts with one: base "b/" and
                // path "/api/x" join as "b/api/x"; encoding is kept as is.
                String url = base.replaceAll("/+$", "") + uri.getRawPath()
                        + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
                return http.execute(new Request(request.getMethod(), url, request.getHeaders(), request.getBody()));
            }
        };
    }

    /**
     * One JSON object with each DataField of param under its key (the field's name when the key is
     * empty), typed as the annotation says, and the call's path under "path" so the body names the
     * call it was made for.
     */
    public String toJson(T param, String path) throws Exception {
        JsonObject json = new JsonObject();
        // Includes DataFields declared in superclasses, subclass fields first.
        for (Class<?> type = param.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                DataField dataField = field.getAnnotation(DataField.class);
                if (dataField == null) {
                    continue;
                }
                field.setAccessible(true);
                String key = dataField.key().isEmpty() ? field.getName() : dataField.key();
                Object value = field.get(param);
                // Null is written as JSON null, never skipped, and its declared type is ignored.
                if (value == null) {
                    json.add(key, null);
                    continue;
                }
                switch (dataField.type()) {
                    case INT:
                        // A non-Number value throws; a long beyond int range wraps, so 3000000000
                        // is sent as -1294967296.
                        json.addProperty(key, ((Number) value).intValue());
                        break;
                    case LONG:
                        json.addProperty(key, ((Number) value).longValue());
                        break;
                    case DATE:
                        // The time of day is dropped and the default time zone decides which day
                        // is written.
                        json.addProperty(key, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format((Date) value));
                        break;
                    default:
                        json.addProperty(key, String.valueOf(value));
                        break;
                }
            }
        }
        // Added last, so it overwrites any DataField keyed "path".
        json.addProperty("path", path);
        return json.toString();
    }
}
