package barberserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the barber server and the app store, which can't be had here. It is not the real
 * server: it keeps the data of stubs/server/data.json in memory and answers, on this machine, the
 * calls that the app makes, at the api_url setting (port 8089, under /api/) and the store_url
 * setting (port 8090). Tests and README's start command start it; startAll() also puts its data
 * back as the file has it.
 */
public class StandInServer extends NanoHTTPD {

    public static final int API_PORT = 8089;
    public static final int STORE_PORT = 8090;
    private static final Path DIR = Paths.get("stubs", "server");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private static StandInServer api;
    private static Store store;

    private Data data;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId;

    /** The file's data, and what the server keeps of what it is sent. */
    static class Data {
        Map<String, String> latestVersions;
        int queueLimit;
        int minutesPerAppointment;
        Barber barber;
        List<Service> services;
        List<Product> products;
        List<Cashier> cashiers;
        List<Appointment> appointments;
        List<Post> posts;
    }

    static class Barber {
        String email, password, username, firstName, lastName, phone, avatar;
    }

    static class Service {
        int id;
        String name;
        BigDecimal price, childPrice, vipPrice;
    }

    static class Product {
        int id;
        String name;
        BigDecimal price;
    }

    static class Cashier {
        int id;
        String name;
    }

    static class Appointment {
        int id;
        String customer;
        boolean kids, vip;
        int startInMinutes;
        List<Integer> services = new ArrayList<>();
        List<Integer> products = new ArrayList<>();
        transient LocalDateTime start;
        transient LocalDateTime paidAt;
        transient Integer cashier;
    }

    static class Post {
        String content, image, createdAt;
        int likes;
    }

    private StandInServer() {
        super("localhost", API_PORT);
    }

    /** Starts the stand-ins once, and puts the barber server's data back as the file has it. */
    public static synchronized void startAll() throws IOException {
        if (api == null) {
            api = new StandInServer();
            api.start(SOCKET_READ_TIMEOUT, true);
        }
        startStore();
        synchronized (api) {
            api.load();
        }
    }

    /** Stops both stand-ins, so that neither can be reached until startAll. */
    public static synchronized void stopAll() {
        stopStore();
        if (api != null) {
            api.stop();
            api = null;
        }
    }

    /** Starts the app store's stand-in again after stopStore. */
    public static synchronized void startStore() throws IOException {
        if (store == null) {
            store = new Store();
            store.start(SOCKET_READ_TIMEOUT, true);
        }
    }

    /** Stops the app store's stand-in, so that it can't be reached. */
    public static synchronized void stopStore() {
        if (store != null) {
            store.stop();
            store = null;
        }
    }

    /** Sets the latest version that the store offers of a package. */
    public static synchronized void setLatestVersion(String packageName, String version) {
        synchronized (api) {
            api.data.latestVersions.put(packageName, version);
        }
    }

    private void load() throws IOException {
        data = GSON.fromJson(Files.readString(DIR.resolve("data.json")), Data.class);
        tokens.clear();
        files.clear();
        try (var images = Files.list(DIR.resolve("images"))) {
            for (Path image : (Iterable<Path>) images::iterator) {
                files.put(image.getFileName().toString(), Files.readAllBytes(image));
            }
        }
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        nextId = 1;
        for (Appointment appointment : data.appointments) {
            appointment.id = nextId++;
            appointment.start = now.plusMinutes(appointment.startInMinutes);
        }
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String path = session.getUri();
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            return file == null ? json(Response.Status.NOT_FOUND, message(false, "not found"))
                    : newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(file), file.length);
        }
        String base = "http://" + session.getHeaders().get("host");
        try {
            Map<String, String> body = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                session.parseBody(body);
            }
            String call = path.replaceFirst("^/api/barber/", "");
            if (call.equals("login")) {
                return json(Response.Status.OK, login(read(body)));
            }
            String authorization = session.getHeaders().get("authorization");
            if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
                return json(Response.Status.UNAUTHORIZED, message(false, "Unauthenticated."));
            }
            Matcher appointmentCall = Pattern.compile("appointments/(\\d+)/(\\w+)").matcher(call);
            if (appointmentCall.matches()) {
                Appointment appointment = find(Integer.parseInt(appointmentCall.group(1)));
                if (appointment == null) {
                    return json(Response.Status.NOT_FOUND, message(false, "appointment not found"));
                }
                return json(Response.Status.OK, appointmentCall(appointment, appointmentCall.group(2), read(body), base));
            }
            switch (call) {
                case "appointments/comingAppointments":
                    return json(Response.Status.OK, comingAppointments(base));
                case "appointments/previousAppointments":
                    return json(Response.Status.OK, list(previous(), base));
                case "appointments/create":
                    return json(Response.Status.OK, createNew());
                case "appointments/store":
                    return json(Response.Status.OK, store(read(body), base));
                case "profile":
                case "profile/edit":
                    return json(Response.Status.OK, profile(base));
                case "profile/update":
                    return profileUpdate(read(body), base);
                case "profile/updateImage":
                    return json(Response.Status.OK, profileImage(body));
                case "posts":
                    return json(Response.Status.OK, session.getMethod() == Method.POST
                            ? addPost(body, field(session, body, "content")) : posts(base));
                case "dashboard":
                    return json(Response.Status.OK, dashboard());
                default:
                    return json(Response.Status.NOT_FOUND, message(false, "not found"));
            }
        } catch (IOException | ResponseException e) {
            return json(Response.Status.BAD_REQUEST, message(false, e.getMessage()));
        }
    }

    private static JsonObject read(Map<String, String> body) {
        String text = body.get("postData");
        return text == null ? new JsonObject() : GSON.fromJson(text, JsonObject.class);
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString().trim() : "";
    }

    private static List<Integer> ids(JsonObject request, String key) {
        List<Integer> ids = new ArrayList<>();
        if (request.has(key) && request.get(key).isJsonArray()) {
            request.getAsJsonArray(key).forEach(id -> ids.add(id.getAsInt()));
        }
        return ids;
    }

    private Map<String, Object> login(JsonObject request) {
        String email = text(request, "email");
        String password = text(request, "password");
        if (email.isEmpty()) {
            return message(false, "The email field is required.");
        }
        if (password.isEmpty()) {
            return message(false, "The password field is required.");
        }
        if (!email.equalsIgnoreCase(data.barber.email) || !password.equals(data.barber.password)) {
            return message(false, "These credentials do not match our records.");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        Map<String, Object> barber = new LinkedHashMap<>();
        barber.put("username", data.barber.username);
        barber.put("token", token);
        Map<String, Object> answer = message(true, "welcome back, " + data.barber.firstName);
        answer.put("data", Map.of("barber", barber));
        return answer;
    }

    // Appointments

    private Appointment find(int id) {
        return data.appointments.stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    private List<Appointment> upcoming() {
        List<Appointment> upcoming = new ArrayList<>();
        for (Appointment appointment : data.appointments) {
            if (appointment.paidAt == null) {
                upcoming.add(appointment);
            }
        }
        upcoming.sort(Comparator.comparing(a -> a.start));
        return upcoming;
    }

    private List<Appointment> previous() {
        List<Appointment> previous = new ArrayList<>(data.appointments);
        previous.removeAll(upcoming());
        previous.sort(Comparator.comparing((Appointment a) -> a.paidAt).reversed());
        return previous;
    }

    private LocalDateTime finish(Appointment appointment) {
        return appointment.start.plusMinutes(data.minutesPerAppointment);
    }

    /** The appointment under way now, if any. */
    private Appointment current() {
        LocalDateTime now = LocalDateTime.now();
        for (Appointment appointment : upcoming()) {
            if (!appointment.start.isAfter(now) && finish(appointment).isAfter(now)) {
                return appointment;
            }
        }
        return null;
    }

    private Appointment next() {
        LocalDateTime now = LocalDateTime.now();
        return upcoming().stream().filter(a -> a.start.isAfter(now)).findFirst().orElse(null);
    }

    /** A service costs its VIP price for a VIP, else its child price for kids, else its price. */
    private static BigDecimal price(Service service, Appointment appointment) {
        return appointment.vip ? service.vipPrice : appointment.kids ? service.childPrice : service.price;
    }

    private Service service(int id) {
        return data.services.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    private Product product(int id) {
        return data.products.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    private BigDecimal total(Appointment appointment) {
        BigDecimal total = BigDecimal.ZERO;
        for (int id : appointment.services) {
            total = total.add(price(service(id), appointment));
        }
        for (int id : appointment.products) {
            total = total.add(product(id).price);
        }
        return total;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2).toPlainString();
    }

    private Map<String, Object> toJson(Appointment appointment, String base) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", appointment.id);
        json.put("customer", appointment.customer);
        json.put("avatar", base + "/files/customer.png");
        json.put("starting_time", appointment.start.format(MINUTES));
        json.put("total_price", money(total(appointment)));
        List<Map<String, Object>> services = new ArrayList<>();
        for (int id : appointment.services) {
            services.add(Map.of("id", id, "service_name", service(id).name, "price", money(price(service(id), appointment))));
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (int id : appointment.products) {
            products.add(Map.of("id", id, "product_name", product(id).name, "product_price", money(product(id).price)));
        }
        json.put("services", services);
        json.put("products", products);
        return json;
    }

    private Map<String, Object> list(List<Appointment> appointments, String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Appointment appointment : appointments) {
            list.add(toJson(appointment, base));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", list);
        return answer;
    }

    /** Why no appointment can be made now, or null when one can. */
    private String createDisableReason() {
        int waiting = upcoming().size();
        return waiting >= data.queueLimit ? "the queue is full: " + waiting + " appointments are waiting" : null;
    }

    private Map<String, Object> comingAppointments(String base) {
        List<Appointment> upcoming = upcoming();
        Appointment current = current();
        String reason = createDisableReason();
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("has_data", !upcoming.isEmpty());
        meta.put("create_new", reason == null);
        meta.put("create_disable_reason", reason == null ? "" : reason);
        meta.put("working_on", current != null);
        meta.put("working_on_id", current == null ? "" : current.id);
        meta.put("pagination", Map.of());
        Map<String, Object> answer = list(upcoming, base);
        answer.put("meta", meta);
        return answer;
    }

    private Map<String, Object> createNew() {
        List<Map<String, Object>> services = new ArrayList<>();
        for (Service service : data.services) {
            services.add(Map.of("id", service.id, "services_name", service.name, "price", money(service.price),
                    "child_price", money(service.childPrice), "vip_price", money(service.vipPrice)));
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (Product product : data.products) {
            products.add(Map.of("id", product.id, "name", product.name, "price", money(product.price)));
        }
        Map<String, Object> answer = message(true, "");
        answer.put("data", Map.of("services", services, "products", products));
        return answer;
    }

    /** The message of ids that are unknown, or already in the appointment; null when all are new. */
    private String refusal(List<Integer> ids, List<Integer> have, boolean services) {
        String what = services ? "service" : "product";
        if (ids.isEmpty()) {
            return "choose at least one " + what;
        }
        for (int id : ids) {
            String name = services ? (service(id) == null ? null : service(id).name)
                    : (product(id) == null ? null : product(id).name);
            if (name == null) {
                return "there is no " + what + " " + id;
            }
            if (have.contains(id) || ids.indexOf(id) != ids.lastIndexOf(id)) {
                return name + " is already in this appointment";
            }
        }
        return null;
    }

    private Map<String, Object> store(JsonObject request, String base) {
        Appointment appointment = new Appointment();
        appointment.customer = text(request, "customer_name");
        appointment.kids = request.has("kids") && request.get("kids").getAsBoolean();
        appointment.vip = request.has("vip") && request.get("vip").getAsBoolean();
        List<Integer> services = ids(request, "services");
        List<Integer> products = ids(request, "products");
        String refusal = appointment.customer.isEmpty() ? "the customer name field is required"
                : services.isEmpty() && products.isEmpty() ? "choose at least one service or product"
                : createDisableReason();
        if (refusal == null && !services.isEmpty()) {
            refusal = refusal(services, List.of(), true);
        }
        if (refusal == null && !products.isEmpty()) {
            refusal = refusal(products, List.of(), false);
        }
        if (refusal != null) {
            return message(false, refusal);
        }
        appointment.services.addAll(services);
        appointment.products.addAll(products);
        // The new appointment starts when the queue ends, or now when nobody waits.
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (Appointment waiting : upcoming()) {
            if (finish(waiting).isAfter(start)) {
                start = finish(waiting);
            }
        }
        appointment.start = start;
        appointment.id = nextId++;
        data.appointments.add(appointment);
        Map<String, Object> answer = message(true, "appointment created for " + appointment.customer);
        answer.put("data", toJson(appointment, base));
        return answer;
    }

    private Map<String, Object> appointmentCall(Appointment appointment, String call, JsonObject request, String base) {
        switch (call) {
            case "show":
                return list(List.of(appointment), base);
            case "allCashiers": {
                List<Map<String, Object>> cashiers = new ArrayList<>();
                for (Cashier cashier : data.cashiers) {
                    cashiers.add(Map.of("id", cashier.id, "cashier_name", cashier.name));
                }
                return Map.of("data", cashiers);
            }
            case "pay": {
                int cashier = request.has("cashier_id") ? request.get("cashier_id").getAsInt() : 0;
                if (appointment.paidAt != null) {
                    return message(false, "this appointment is paid already");
                }
                if (data.cashiers.stream().noneMatch(c -> c.id == cashier)) {
                    return message(false, "choose a payment type");
                }
                appointment.cashier = cashier;
                appointment.paidAt = LocalDateTime.now();
                return message(true, "payment of £" + money(total(appointment)) + " recorded");
            }
            case "storeService":
            case "storeProduct": {
                boolean services = call.equals("storeService");
                List<Integer> ids = ids(request, services ? "services_price_id" : "products");
                List<Integer> have = services ? appointment.services : appointment.products;
                String refusal = appointment.paidAt != null ? "this appointment is paid already"
                        : refusal(ids, have, services);
                if (refusal != null) {
                    return message(false, refusal);
                }
                have.addAll(ids);
                Map<String, Object> answer = message(true, (services ? "services" : "products")
                        + " added, the total is now £" + money(total(appointment)));
                answer.put("data", toJson(appointment, base));
                return answer;
            }
            default:
                return message(false, "not found");
        }
    }

    // Profile, posts and dashboard

    private Map<String, Object> client(Appointment appointment) {
        if (appointment == null) {
            return null;
        }
        return Map.of("name", appointment.customer, "start_time", appointment.start.format(MINUTES),
                "finish_time", finish(appointment).format(MINUTES));
    }

    private Map<String, Object> profile(String base) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("avatar", base + "/files/" + data.barber.avatar);
        profile.put("username", data.barber.username);
        profile.put("first_name", data.barber.firstName);
        profile.put("last_name", data.barber.lastName);
        profile.put("email", data.barber.email);
        profile.put("phone", data.barber.phone);
        profile.put("current_client", client(current()));
        profile.put("next_client", client(next()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", profile);
        answer.put("api_status", true);
        return answer;
    }

    private Response profileUpdate(JsonObject request, String base) {
        for (String required : new String[] {"username", "first_name", "email"}) {
            if (text(request, required).isEmpty()) {
                return json(Response.Status.BAD_REQUEST, message(false, "the " + required.replace('_', ' ') + " field is required."));
            }
        }
        data.barber.username = text(request, "username");
        data.barber.firstName = text(request, "first_name");
        data.barber.lastName = text(request, "last_name");
        data.barber.email = text(request, "email");
        data.barber.phone = text(request, "phone");
        // An empty password leaves the password as it is.
        if (!text(request, "password").isEmpty()) {
            data.barber.password = text(request, "password");
        }
        return json(Response.Status.OK, profile(base));
    }

    /**
     * A text part of a multipart request. NanoHTTPD keeps a part that has a content type in a file,
     * even without a file name, as the app's caption has; an empty part has no file, and the path "".
     */
    private static String field(IHTTPSession session, Map<String, String> body, String part) throws IOException {
        String upload = body.get(part);
        return upload == null ? session.getParms().get(part) : upload.isEmpty() ? "" : Files.readString(Paths.get(upload));
    }

    /** Keeps an uploaded part under a new name; null when the request has no such part. */
    private String keep(Map<String, String> body, String part) throws IOException {
        String upload = body.get(part);
        if (upload == null) {
            return null;
        }
        String name = UUID.randomUUID() + ".png";
        files.put(name, Files.readAllBytes(Paths.get(upload)));
        return name;
    }

    private Map<String, Object> profileImage(Map<String, String> body) throws IOException {
        String name = keep(body, "avatar");
        if (name == null) {
            return message(false, "the avatar field is required.");
        }
        data.barber.avatar = name;
        return message(true, "profile image updated");
    }

    private Map<String, Object> addPost(Map<String, String> body, String content) throws IOException {
        String image = keep(body, "avatar");
        if (image == null) {
            return message(false, "the avatar field is required.");
        }
        Post post = new Post();
        post.content = content == null ? "" : content;
        post.image = image;
        post.createdAt = LocalDateTime.now().format(SECONDS);
        data.posts.add(post);
        return message(true, "post created");
    }

    private Map<String, Object> posts(String base) {
        List<Post> posts = new ArrayList<>(data.posts);
        posts.sort(Comparator.comparing((Post p) -> p.createdAt).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post post : posts) {
            list.add(Map.of("avatar", base + "/files/" + post.image, "poster_avatar", base + "/files/" + data.barber.avatar,
                    "created_by", data.barber.firstName + " " + data.barber.lastName, "likes", post.likes,
                    "content", post.content, "created_at", post.createdAt));
        }
        return Map.of("data", list);
    }

    private Map<String, Object> dashboard() {
        int paidToday = 0;
        BigDecimal takings = BigDecimal.ZERO;
        for (Appointment appointment : previous()) {
            if (appointment.paidAt.toLocalDate().equals(LocalDate.now())) {
                paidToday++;
                takings = takings.add(total(appointment));
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(Map.of("key", "Upcoming appointments", "value", String.valueOf(upcoming().size())));
        rows.add(Map.of("key", "Paid today", "value", String.valueOf(paidToday)));
        rows.add(Map.of("key", "Takings today", "value", "£" + money(takings)));
        rows.add(Map.of("key", "Posts", "value", String.valueOf(data.posts.size())));
        return Map.of("data", rows);
    }

    private static Map<String, Object> message(boolean status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("api_status", status);
        answer.put("message", message);
        return answer;
    }

    private static Response json(Response.IStatus status, Object body) {
        return newFixedLengthResponse(status, "application/json", GSON.toJson(body));
    }

    /** The app store: the latest version of a package, as plain text. */
    static class Store extends NanoHTTPD {

        Store() {
            super("localhost", STORE_PORT);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String version;
            synchronized (api) {
                version = api.data.latestVersions.get(session.getParms().get("id"));
            }
            return version == null ? newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
                    : newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, version);
        }
    }
}
