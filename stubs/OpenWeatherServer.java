// Stand-in for the OpenWeather One Call API 3.0 (GET /data/3.0/onecall): weather computed from position and time.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OpenWeatherServer {
    static final String[][] SKY = {{"01", "Clear", "clear sky"}, {"02", "Clouds", "few clouds"},
            {"03", "Clouds", "scattered clouds"}, {"04", "Clouds", "broken clouds"}, {"09", "Rain", "shower rain"},
            {"10", "Rain", "rain"}, {"11", "Thunderstorm", "thunderstorm"}, {"13", "Snow", "snow"}};
    final double lat, lon, la;

    OpenWeatherServer(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        la = Math.toRadians(lat);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", OpenWeatherServer::handle);
        server.start();
    }

    static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int code = 200;
        String body;
        if (!ex.getRequestURI().getPath().equals("/data/3.0/onecall")) {
            code = 404;
            body = "{\"cod\":404,\"message\":\"Not found\"}";
        } else if (!q.containsKey("appid")) {
            code = 401;
            body = "{\"cod\":401,\"message\":\"Invalid API key.\"}";
        } else {
            // A missing lat or lon is read as 0 here, whereas OpenWeather answers a request
            // without coordinates with an error.
            body = new OpenWeatherServer(Double.parseDouble(q.getOrDefault("lat", "0")),
                    Double.parseDouble(q.getOrDefault("lon", "0"))).json(Instant.now().getEpochSecond());
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    static String f(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    // Solar declination (radians) from the day of year
    double decl(long t) {
        int doy = Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC).getDayOfYear();
        return Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (doy + 10) / 365.0));
    }

    // Sine of the sun's elevation; hour angle from UTC time and longitude
    double sinElev(long t) {
        double d = decl(t), h = Math.toRadians((t % 86400 / 3600.0 + lon / 15 - 12) * 15);
        return Math.sin(la) * Math.sin(d) + Math.cos(la) * Math.cos(d) * Math.cos(h);
    }

    double clouds(long t) {
        double h = t / 3600.0;
        return clamp(0.5 + 0.35 * Math.sin(h / 29 + lat * 0.7) + 0.25 * Math.sin(h / 11 + lon * 0.5)
                + 0.1 * Math.sin((lat + lon) * 3), 0, 1);
    }

    double pop(long t) {
        return clamp((clouds(t) - 0.55) * 2.2 + 0.15 * Math.sin(t / 3600.0 / 5 + lon), 0, 1);
    }

    double temp(long t) {
        double season = decl(t) / Math.toRadians(23.44);
        return 273.15 + 27 - 0.3 * Math.abs(lat) + 0.15 * lat * season
                + 4 * sinElev(t) * (1 - 0.5 * clouds(t)) + 2 * Math.sin(t / 3600.0 / 41 + lon);
    }

    double wind(long t) {
        double h = t / 3600.0;
        return Math.max(0.3, 3 + 0.04 * Math.abs(lat) + 2.5 * Math.sin(h / 17 + lon * 0.3) + 1.5 * Math.sin(h / 7 + lat));
    }

    double uvi(long t) {
        return 12 * Math.pow(Math.max(0, sinElev(t)), 2.5) * (1 - 0.6 * clouds(t));
    }

    // Sunrise and sunset (epoch seconds) for the UTC day starting at d0; polar day/night clamp
    long[] sun(long d0) {
        double d = decl(d0 + 43200), noon = d0 + (12 - lon / 15) * 3600;
        double h0 = Math.toDegrees(Math.acos(clamp(-Math.tan(la) * Math.tan(d), -1, 1)));
        return new long[]{Math.round(noon - h0 * 240), Math.round(noon + h0 * 240)};
    }

    static String weather(double c, double p, double k, boolean day) {
        int i = p >= 0.5 ? (k < 273.15 ? 7 : p > 0.85 && k > 295 ? 6 : p > 0.7 ? 5 : 4)
                : c < 0.11 ? 0 : c < 0.25 ? 1 : c < 0.51 ? 2 : 3;
        return f("[{\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s%s\"}]", SKY[i][1], SKY[i][2], SKY[i][0], day ? "d" : "n");
    }

    String json(long now) {
        long d0 = now - now % 86400, hr = now - now % 3600;
        long[] s = sun(d0);
        // The timezone here is always UTC with no timezone_offset, while OpenWeather gives the
        // location's own zone name and offset. The weather entries also lack the id field that
        // OpenWeather sends.
        StringBuilder b = new StringBuilder(f("{\"lat\":%.4f,\"lon\":%.4f,\"timezone\":\"UTC\",\"current\":{\"dt\":%d,"
                        + "\"sunrise\":%d,\"sunset\":%d,\"temp\":%.2f,\"clouds\":%d,\"uvi\":%.2f,\"wind_speed\":%.2f,\"weather\":%s},\"hourly\":[",
                lat, lon, now, s[0], s[1], temp(now), Math.round(clouds(now) * 100), uvi(now), wind(now),
                weather(clouds(now), pop(now), temp(now), sinElev(now) > 0)));
        for (int i = 0; i < 48; i++) {
            long t = hr + i * 3600L;
            b.append(f("%s{\"dt\":%d,\"temp\":%.2f,\"pop\":%.2f,\"clouds\":%d,\"wind_speed\":%.2f,\"weather\":%s}", i > 0 ? "," : "",
                    t, temp(t), pop(t), Math.round(clouds(t) * 100), wind(t), weather(clouds(t), pop(t), temp(t), sinElev(t) > 0)));
        }
        b.append("],\"daily\":[");
        for (int i = 0; i < 8; i++) {
            long d = d0 + i * 86400L, noon = d + 43200;
            double min = 999, max = 0, p = 0, u = 0;
            for (long t = d; t < d + 86400; t += 3600) {
                min = Math.min(min, temp(t));
                max = Math.max(max, temp(t));
                p = Math.max(p, pop(t));
                u = Math.max(u, uvi(t));
            }
            s = sun(d);
            b.append(f("%s{\"dt\":%d,\"sunrise\":%d,\"sunset\":%d,\"temp\":{\"min\":%.2f,\"max\":%.2f},\"clouds\":%d,\"uvi\":%.2f,"
                            + "\"wind_speed\":%.2f,\"pop\":%.2f,\"weather\":%s}", i > 0 ? "," : "", noon, s[0], s[1], min, max,
                    Math.round(clouds(noon) * 100), u, wind(noon), p, weather(clouds(noon), p, temp(noon), true)));
        }
        return b.append("]}").toString();
    }
}
