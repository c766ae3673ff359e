package server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for every server the app calls (none can be reached here), on 127.0.0.1:443. stubs/hosts
 * points the app's host names here and the build's trust store holds this server's certificate.
 * - parseapi.back4app.com: the backend's REST subset (save, find, update, delete) kept in memory,
 *   and the average function computed from the stored Box rows.
 * - raw.githubusercontent.com and www.rssmix.com: files from the data folder (schedule feeds,
 *   fighter images, rss.xml), or from target/stub-data where a test put its own.
 * - en.wikipedia.org: the extract of the asked title from the data folder, or the missing page.
 * - us14.api.mailchimp.com: list members, each address added once.
 * Rows for the backend are seeded from data/parseapi.back4app.com/CLASS.json.
 */
public class StubServer {

    private static final ObjectMapper json = new ObjectMapper();
    /**
     * Files a test writes here are served ahead of the sample data, for as long as they exist; a
     * folder written in a file's place answers 404.
     */
    private static final File TEST_DATA = new File("target/stub-data");
    private final File data;
    private final Map<String, Map<String, Map<String, Object>>> classes = new HashMap<>();
    private final Map<String, Object> members = new LinkedHashMap<>();

    StubServer(File data) {
        this.data = data;
    }

    /** Serves until standard input closes, so it ends with the process that started it. */
    public static void main(String[] args) throws Exception {
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream("target/stub-server.jks")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        final StubServer stub = new StubServer(new File("stubs/data"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                stub.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                stub.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        while (System.in.read() != -1) {
            // the stand-in runs until its parent closes the pipe
        }
        System.exit(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (host.equals("parseapi.back4app.com")) {
            backend(exchange, exchange.getRequestMethod(), path, body);
        } else if (host.equals("en.wikipedia.org")) {
            extract(exchange, query(exchange.getRequestURI().getRawQuery()).get("titles"));
        } else if (host.equals("us14.api.mailchimp.com")) {
            mailingList(exchange, body);
        } else {
            File own = new File(new File(TEST_DATA, host), path);
            file(exchange, own.exists() ? own : new File(new File(data, host), path));
        }
    }

    private void file(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".xml") ? "application/xml; charset=utf-8" : "text/plain; charset=utf-8";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private void extract(HttpExchange exchange, String title) throws IOException {
        File file = new File(new File(data, "en.wikipedia.org"), title + ".txt");
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("ns", 0);
        page.put("title", title);
        String id = "-1";
        if (file.isFile()) {
            id = String.valueOf(Math.abs(title.hashCode()));
            page.put("pageid", Long.parseLong(id));
            page.put("extract", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } else {
            page.put("missing", "");
        }
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("pageids", Arrays.asList(id));
        query.put("pages", map(id, page));
        sendJson(exchange, 200, map("query", query));
    }

    private synchronized void mailingList(HttpExchange exchange, byte[] body) throws IOException {
        if (exchange.getRequestMethod().equals("GET")) {
            // All members come back in one response, in the order they were added, while Mailchimp
            // pages its member list, ten per page unless a count is asked for.
            sendJson(exchange, 200, map("members", new ArrayList<>(members.values())));
            return;
        }
        Map<String, Object> member = parse(body);
        String email = String.valueOf(member.get("email_address")).toLowerCase();
        if (members.containsKey(email)) {
            sendJson(exchange, 400, map("title", "Member Exists"));
        } else {
            // The id is a random UUID, so the same address gets a new id on every run, whereas
            // Mailchimp's member id is the MD5 hash of the lowercased address.
            member.put("id", UUID.randomUUID().toString());
            members.put(email, member);
            sendJson(exchange, 200, member);
        }
    }

    private synchronized void backend(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        Map<String, Object> request = body.length == 0 ? new HashMap<String, Object>() : parse(body);
        if (parts[0].equals("functions") && parts.length == 2 && parts[1].equals("average")) {
            sendJson(exchange, 200, map("result", average((String) request.get("fight"), (String) request.get("continent"))));
            return;
        }
        if (!parts[0].equals("classes") || parts.length < 2) {
            sendJson(exchange, 404, map("error", "unknown path " + path));
            return;
        }
        Map<String, Map<String, Object>> rows = rows(parts[1]);
        Object override = request.remove("_method");
        if (override != null) method = (String) override;
        String now = timestamp(new Date());
        if (parts.length == 2 && method.equals("POST")) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            request.put("objectId", id);
            request.put("createdAt", now);
            request.put("updatedAt", now);
            rows.put(id, request);
            Map<String, Object> created = map("objectId", id);
            created.put("createdAt", now);
            sendJson(exchange, 201, created);
        } else if (parts.length == 2 && method.equals("GET")) {
            sendJson(exchange, 200, map("results", find(rows, request)));
        } else if (parts.length == 3 && rows.containsKey(parts[2]) && method.equals("PUT")) {
            // Fields are overwritten with whatever was sent. Parse operations such as Increment,
            // AddUnique or Delete, which arrive as __op maps, are stored as those maps here
            // instead of being applied as Parse applies them.
            rows.get(parts[2]).putAll(request);
            rows.get(parts[2]).put("updatedAt", now);
            sendJson(exchange, 200, map("updatedAt", now));
        } else if (parts.length == 3 && rows.containsKey(parts[2]) && method.equals("DELETE")) {
            rows.remove(parts[2]);
            sendJson(exchange, 200, new HashMap<String, Object>());
        } else {
            Map<String, Object> error = map("code", 101);
            error.put("error", "Object not found.");
            sendJson(exchange, 404, error);
        }
    }

    private Map<String, Map<String, Object>> rows(String className) throws IOException {
        Map<String, Map<String, Object>> rows = classes.get(className);
        if (rows == null) {
            rows = new LinkedHashMap<>();
            File seed = new File(new File(data, "parseapi.back4app.com"), className + ".json");
            if (seed.isFile()) {
                for (Object row : json.readValue(seed, List.class)) {
                    @SuppressWarnings("unchecked") Map<String, Object> values = (Map<String, Object>) row;
                    rows.put((String) values.get("objectId"), values);
                }
            }
            classes.put(className, rows);
        }
        return rows;
    }

    /** Rows whose fields equal every value in "where", in the "order" given, at most "limit". */
    private List<Map<String, Object>> find(Map<String, Map<String, Object>> rows, Map<String, Object> request) throws IOException {
        Object where = request.get("where");
        Map<String, Object> conditions = where instanceof String ? parse(((String) where).getBytes(StandardCharsets.UTF_8))
                : where == null ? new HashMap<String, Object>() : cast(where);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows.values()) {
            boolean matches = true;
            for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                // Each condition is compared as text, so query operators like $gt or $in, which
                // arrive as nested maps, are not applied as Parse applies them; options such as
                // skip, keys, include and count are ignored.
                matches &= String.valueOf(condition.getValue()).equals(String.valueOf(row.get(condition.getKey())));
            }
            if (matches) found.add(row);
        }
        if (request.get("order") != null) {
            for (String key : reversed(String.valueOf(request.get("order")).split(","))) {
                final String field = key.replace("-", "");
                // Values are ordered by their text, so 10 sorts before 9, whereas Parse orders
                // numbers and dates by value.
                Comparator<Map<String, Object>> byField = Comparator.comparing(row -> String.valueOf(row.get(field)));
                found.sort(key.startsWith("-") ? byField.reversed() : byField);
            }
        }
        int limit = request.get("limit") == null ? 100 : Integer.parseInt(String.valueOf(request.get("limit")));
        return found.subList(0, Math.min(limit, found.size()));
    }

    /**
     * The average scorecard of a fight from its stored Box rows (of one continent when given). Each
     * round averages the scores of the cards that scored it and counts who had each fighter ahead
     * or even; percentages are whole numbers of all the fight's cards.
     */
    Map<String, Object> average(String fight, String continent) throws IOException {
        List<int[][]> cards = new ArrayList<>();
        int f1Total = 0, f2Total = 0, rounds = 0;
        for (Map<String, Object> row : rows("Box").values()) {
            if (!String.valueOf(fight).equals(row.get("fight"))) continue;
            if (continent != null && !continent.equals(row.get("continent"))) continue;
            int[][] card = {scores(row.get("f1Score")), scores(row.get("f2Score"))};
            cards.add(card);
            f1Total += ((Number) row.get("score")).intValue();
            f2Total += ((Number) row.get("score2")).intValue();
            rounds = Math.max(rounds, card[0].length);
        }
        int entries = cards.size();
        List<Map<String, Object>> roundList = new ArrayList<>();
        for (int round = 0; round < rounds; round++) {
            int f1Sum = 0, f2Sum = 0, scored = 0, f1Won = 0, f2Won = 0, even = 0;
            for (int[][] card : cards) {
                int f1 = round < card[0].length ? card[0][round] : 0;
                int f2 = round < card[1].length ? card[1][round] : 0;
                if (f1 == 0 || f2 == 0) continue;
                scored++;
                f1Sum += f1;
                f2Sum += f2;
                if (f1 > f2) f1Won++;
                else if (f2 > f1) f2Won++;
                else even++;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("fighter1Score", scored == 0 ? 0 : Math.round((float) f1Sum / scored));
            result.put("fighter2Score", scored == 0 ? 0 : Math.round((float) f2Sum / scored));
            result.put("roundNumber", round + 1);
            result.put("numberOfUsersWhoScoredForFighter1", f1Won);
            result.put("numberOfUsersWhoScoredForFighter2", f2Won);
            result.put("usersWhoScoredItEven", even);
            result.put("percentageOfUsersWhoScoredForFighter1", Math.round(100f * f1Won / entries));
            result.put("percentageOfUsersWhoScoredForFighter2", Math.round(100f * f2Won / entries));
            result.put("percentageOfUsersWhoScoredItEven", Math.round(100f * even / entries));
            roundList.add(result);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("scorecardEntries", entries);
        result.put("fighter1TotalScore", entries == 0 ? 0 : Math.round((float) f1Total / entries));
        result.put("fighter2TotalScore", entries == 0 ? 0 : Math.round((float) f2Total / entries));
        result.put("rounds", roundList);
        result.put("fightName", fight);
        String[] names = String.valueOf(fight).split(" ");
        result.put("fighter1Name", names[0]);
        result.put("fighter2Name", names.length > 1 ? names[1] : "");
        return result;
    }

    /** A stored round list such as "[10,9,]" as numbers; what isn't a number counts as 0. */
    private static int[] scores(Object stored) {
        String[] items = String.valueOf(stored).replaceAll("[\\[\\]\\s]", "").split(",");
        int[] scores = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            scores[i] = items[i].matches("\\d+") ? Integer.parseInt(items[i]) : 0;
        }
        return scores;
    }

    private static String timestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : String.valueOf(rawQuery).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return values;
    }

    private static List<String> reversed(String[] items) {
        List<String> list = new ArrayList<>(Arrays.asList(items));
        Collections.reverse(list);
        return list;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object value) {
        return (Map<String, Object>) value;
    }

    private static Map<String, Object> parse(byte[] body) throws IOException {
        return cast(json.readValue(body, Map.class));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.writeValueAsBytes(value));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
