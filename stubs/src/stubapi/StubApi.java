// Stand-in for the cloud provider's REST API v2, for running and testing the app here; not the real service.
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Endpoint logic of the stand-in. The whole state is one JsonObject loaded from the seed file
 * (keys: token, account, balance, billing_history, invoices, invoice_preview, billing_insights,
 * regions, sizes, images, droplets, backups, snapshots, actions, firewalls, projects, volumes,
 * certificates, domains, domain_records {domain name: [records]}, checks, uptime_states
 * {check id: state}, vpcs, databases, database_options). Missing keys start empty.
 * Callers serialize access (the server calls {@link #route} under a lock).
 */
final class StubApi {

    /** HTTP status plus JSON body; a null body means no content. */
    record Reply(int status, JsonElement body) {}

    /** Answered as {"id": id, "message": message} with the given status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String id;

        ApiError(int status, String id, String message) {
            super(message);
            this.status = status;
            this.id = id;
        }
    }

    /** A collection served by the generic list / create / get / update / delete routes. */
    private record Kind(String path, String key, String single, String idField) {}

    private static final List<Kind> KINDS = List.of(
            new Kind("droplets", "droplets", "droplet", "id"),
            new Kind("firewalls", "firewalls", "firewall", "id"),
            new Kind("projects", "projects", "project", "id"),
            new Kind("volumes", "volumes", "volume", "id"),
            new Kind("certificates", "certificates", "certificate", "id"),
            new Kind("domains", "domains", "domain", "name"),
            new Kind("uptime/checks", "checks", "check", "id"),
            new Kind("vpcs", "vpcs", "vpc", "id"),
            new Kind("databases", "databases", "database", "id"));

    private static final Reply NO_CONTENT = new Reply(204, null);
    private static final Set<String> RULE_PROTOCOLS = Set.of("tcp", "udp", "icmp");
    private static final Set<String> DROPLET_ACTIONS = Set.of("power_off", "shutdown", "power_on",
            "reboot", "power_cycle", "rename", "snapshot", "enable_backups", "disable_backups",
            "change_backup_policy", "enable_ipv6", "enable_private_networking", "password_reset",
            "rebuild", "restore", "resize", "change_kernel");

    private final JsonObject db;
    private final String baseUrl;
    private final Map<String, Long> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    // The request being routed.
    private String method;
    private List<String> seg;
    private Map<String, String> query;
    private final List<String> args = new ArrayList<>();

    StubApi(JsonObject seed, String baseUrl) {
        this.db = seed;
        this.baseUrl = baseUrl;
        if (token() == null) throw new IllegalArgumentException("seed has no \"token\"");
        hydrate();
    }

    String token() {
        return str(db, "token");
    }

    // ---------------------------------------------------------------- routing

    Reply route(String method, List<String> seg, Map<String, String> query, JsonObject b) {
        this.method = method;
        this.seg = seg;
        this.query = query;

        // Account, billing and catalogue, all straight from the seed.
        if (is("GET", "account")) return ok(wrap("account", obj("account")));
        if (is("GET", "customers/my/balance")) return ok(obj("balance"));
        if (is("GET", "customers/my/billing_history")) return ok(page("billing_history", all("billing_history")));
        if (is("GET", "customers/my/invoices")) {
            JsonObject r = page("invoices", all("invoices"));
            r.add("invoice_preview", obj("invoice_preview"));
            return ok(r);
        }
        if (is("GET", "billing/*/insights/*/*")) return ok(insights(arg(0), arg(1), arg(2)));
        if (is("GET", "regions")) return ok(page("regions", all("regions")));
        if (is("GET", "sizes")) return ok(page("sizes", all("sizes")));
        if (is("GET", "images")) return ok(page("images", where("images", "type", query.get("type"))));
        if (is("GET", "images/*")) return ok(wrap("image", image(arg(0))));
        if (is("GET", "databases/options")) return ok(wrap("options", obj("database_options")));

        // Actions.
        if (is("GET", "actions")) return ok(page("actions", all("actions")));
        if (is("GET", "actions/*")) return ok(wrap("action", find(arr("actions"), "id", arg(0))));
        if (is("GET", "droplets/*/actions")) {
            String id = idOf(droplet(arg(0)));
            return ok(page("actions", select(arr("actions"),
                    a -> "droplet".equals(str(a, "resource_type")) && id.equals(str(a, "resource_id")))));
        }
        if (is("POST", "droplets/*/actions")) return created(wrap("action", dropletAction(droplet(arg(0)), b)));
        if (is("POST", "volumes/*/actions")) return created(wrap("action", volumeAction(find(arr("volumes"), "id", arg(0)), b)));

        // What belongs to one droplet.
        if (is("GET", "droplets/*/snapshots")) {
            String id = idOf(droplet(arg(0)));
            return ok(page("snapshots", select(arr("snapshots"),
                    s -> "droplet".equals(str(s, "resource_type")) && id.equals(str(s, "resource_id")))));
        }
        if (is("GET", "droplets/*/backups")) {
            String id = idOf(droplet(arg(0)));
            return ok(page("backups", select(arr("backups"), x -> id.equals(str(x, "droplet_id")))));
        }
        if (is("GET", "droplets/*/firewalls")) {
            String id = idOf(droplet(arg(0)));
            return ok(page("firewalls", select(arr("firewalls"), f -> has(f.getAsJsonArray("droplet_ids"), id))));
        }
        if (is("DELETE", "droplets/*/destroy_with_associated_resources/dangerous")) {
            destroyDroplet(droplet(arg(0)), true);
            return NO_CONTENT;
        }

        // Firewall members and rules.
        if (is("POST", "firewalls/*/droplets") || is("DELETE", "firewalls/*/droplets")) {
            JsonArray ids = list(find(arr("firewalls"), "id", arg(0)), "droplet_ids");
            for (JsonElement id : list(b, "droplet_ids")) {
                String dropletId = id.getAsString().replaceFirst("\\.0+$", "");
                if (method.equals("DELETE")) removeId(ids, dropletId);
                else if (!has(ids, dropletId)) ids.add(droplet(dropletId).get("id"));
            }
            return NO_CONTENT;
        }
        if (is("POST", "firewalls/*/rules") || is("DELETE", "firewalls/*/rules")) {
            JsonObject f = find(arr("firewalls"), "id", arg(0));
            if (method.equals("POST")) checkProtocols(b);
            for (String dir : List.of("inbound_rules", "outbound_rules")) {
                JsonArray rules = list(f, dir);
                for (JsonElement rule : list(b, dir)) {
                    if (method.equals("POST")) rules.add(rule.deepCopy());
                    else rules.asList().removeIf(r -> norm(r).equals(norm(rule)));
                }
            }
            return NO_CONTENT;
        }

        // Snapshots (created only through droplet actions).
        if (is("GET", "snapshots")) return ok(page("snapshots", where("snapshots", "resource_type", query.get("resource_type"))));
        if (is("GET", "snapshots/*")) return ok(wrap("snapshot", find(arr("snapshots"), "id", arg(0))));
        if (is("DELETE", "snapshots/*")) {
            JsonObject s = find(arr("snapshots"), "id", arg(0));
            arr("snapshots").remove(s);
            for (JsonObject d : all("droplets")) removeId(list(d, "snapshot_ids"), str(s, "id"));
            return NO_CONTENT;
        }

        // Domain records.
        if (is("GET", "domains/*/records")) return ok(page("domain_records", select(records(domain(arg(0))), r -> true)));
        if (is("POST", "domains/*/records")) return created(wrap("domain_record", addRecord(domain(arg(0)), b)));
        if (is("GET", "domains/*/records/*")) return ok(wrap("domain_record", find(records(domain(arg(0))), "id", arg(1))));
        if (is("DELETE", "domains/*/records/*")) {
            JsonArray records = records(domain(arg(0)));
            records.remove(find(records, "id", arg(1)));
            return NO_CONTENT;
        }

        // Databases and users inside a cluster.
        if (is("GET", "databases/*/dbs")) {
            JsonArray dbs = new JsonArray();
            for (JsonElement n : list(cluster(arg(0)), "db_names")) dbs.add(named(n.getAsString()));
            return ok(wrap("dbs", dbs));
        }
        if (is("POST", "databases/*/dbs")) {
            JsonArray names = list(cluster(arg(0)), "db_names");
            String name = required(b, "name");
            if (names.contains(new JsonPrimitive(name))) throw unprocessable("A database named " + name + " already exists.");
            names.add(name);
            return created(wrap("db", named(name)));
        }
        if (is("DELETE", "databases/*/dbs/*")) {
            if (!list(cluster(arg(0)), "db_names").remove(new JsonPrimitive(arg(1)))) throw notFound();
            return NO_CONTENT;
        }
        if (is("GET", "databases/*/users")) return ok(wrap("users", list(cluster(arg(0)), "users")));
        if (is("POST", "databases/*/users")) return created(wrap("user", addUser(cluster(arg(0)), b)));
        if (is("DELETE", "databases/*/users/*")) {
            JsonArray users = list(cluster(arg(0)), "users");
            users.remove(find(users, "name", arg(1)));
            return NO_CONTENT;
        }

        if (is("GET", "uptime/checks/*/state")) return ok(wrap("state", checkState(find(arr("checks"), "id", arg(0)))));

        // Generic collection routes.
        for (Kind k : KINDS) {
            if (is("GET", k.path)) {
                return ok(page(k.key, all(k.key).stream().map(o -> view(k, o)).collect(Collectors.toList())));
            }
            if (is("POST", k.path)) return create(k, b);
            if (is("GET", k.path + "/*")) return ok(wrap(k.single, view(k, find(k, arg(0)))));
            if ((is("PATCH", k.path + "/*") || is("PUT", k.path + "/*")) && !k.key.equals("droplets")) {
                return ok(wrap(k.single, view(k, update(k, find(k, arg(0)), b))));
            }
            if (is("DELETE", k.path + "/*")) {
                delete(k, find(k, arg(0)));
                return NO_CONTENT;
            }
        }
        throw notFound();
    }

    /** True when the request has this method and its path matches the pattern ("*" = any segment). */
    private boolean is(String m, String pattern) {
        String[] p = pattern.split("/");
        if (!m.equals(method) || p.length != seg.size()) return false;
        List<String> caught = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) caught.add(seg.get(i));
            else if (!p[i].equals(seg.get(i))) return false;
        }
        args.clear();
        args.addAll(caught);
        return true;
    }

    private String arg(int i) {
        return args.get(i);
    }

    // ---------------------------------------------------------------- paging

    /** {key: [page of items], links: {pages: {first, prev, next, last}}, meta: {total}}. */
    private JsonObject page(String key, List<JsonObject> items) {
        int n = items.size();
        int perPage = Math.max(1, Math.min(200, intParam("per_page", 20)));
        int page = Math.max(1, intParam("page", 1));
        int last = Math.max(1, (n + perPage - 1) / perPage);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(n, page * perPage); i++) slice.add(items.get(i));
        JsonObject pages = new JsonObject();
        if (page > 1) {
            pages.addProperty("first", link(1, perPage));
            pages.addProperty("prev", link(Math.min(page - 1, last), perPage));
        }
        if (page < last) {
            pages.addProperty("next", link(page + 1, perPage));
            pages.addProperty("last", link(last, perPage));
        }
        JsonObject links = new JsonObject();
        if (pages.size() > 0) links.add("pages", pages);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", n);
        JsonObject r = new JsonObject();
        r.add(key, slice);
        r.add("links", links);
        r.add("meta", meta);
        return r;
    }

    private String link(int page, int perPage) {
        StringBuilder url = new StringBuilder(baseUrl).append(String.join("/", seg)).append("?page=").append(page);
        url.append("&per_page=").append(perPage);
        query.forEach((k, v) -> {
            if (!k.equals("page") && !k.equals("per_page")) {
                url.append('&').append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
            }
        });
        return url.toString();
    }

    private int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(query.getOrDefault(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Billing insights of the account's team between two dates, in their own paged shape. */
    private JsonObject insights(String urn, String start, String end) {
        JsonObject account = obj("account");
        JsonObject team = account.has("team") && account.get("team").isJsonObject() ? account.getAsJsonObject("team") : new JsonObject();
        String tail = urn.substring(urn.lastIndexOf(':') + 1);
        if (!tail.equals(str(team, "uuid")) && !tail.equals(str(account, "uuid"))) throw notFound();
        LocalDate from, to;
        try {
            from = LocalDate.parse(start);
            to = LocalDate.parse(end);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "bad_request", "Dates must be given as YYYY-MM-DD.");
        }
        List<JsonObject> points = select(arr("billing_insights"), p -> {
            LocalDate day = LocalDate.parse(str(p, "start_date").substring(0, 10));
            return !day.isBefore(from) && !day.isAfter(to);
        });
        JsonObject paged = page("data_points", points);
        int perPage = Math.max(1, Math.min(200, intParam("per_page", 20)));
        JsonObject r = new JsonObject();
        r.add("data_points", paged.get("data_points"));
        r.addProperty("total_items", points.size());
        r.addProperty("total_pages", Math.max(1, (points.size() + perPage - 1) / perPage));
        r.addProperty("current_page", Math.max(1, intParam("page", 1)));
        return r;
    }

    // ---------------------------------------------------------------- generic collections

    private JsonObject find(Kind k, String id) {
        if (k.key.equals("projects") && id.equals("default")) {
            return select(arr("projects"), p -> bool(p, "is_default")).stream().findFirst().orElseThrow(StubApi::notFound);
        }
        return find(arr(k.key), k.idField, id);
    }

    /** What a stored object looks like on the wire; a domain gets its zone file from its records. */
    private JsonObject view(Kind k, JsonObject o) {
        if (!k.key.equals("domains")) return o;
        JsonObject v = o.deepCopy();
        v.addProperty("zone_file", zoneFile(o));
        return v;
    }

    private Reply create(Kind k, JsonObject b) {
        if (k.key.equals("droplets")) return createDroplets(b);
        JsonObject o = switch (k.key) {
            case "firewalls" -> newFirewall(b);
            case "projects" -> newProject(b);
            case "volumes" -> newVolume(b);
            case "certificates" -> newCertificate(b);
            case "domains" -> newDomain(b);
            case "checks" -> newCheck(b);
            case "vpcs" -> newVpc(b);
            case "databases" -> newCluster(b);
            default -> throw notFound();
        };
        arr(k.key).add(o);
        return created(wrap(k.single, view(k, o)));
    }

    private JsonObject update(Kind k, JsonObject o, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getKey().equals(k.idField) && !e.getKey().equals("created_at")) o.add(e.getKey(), e.getValue().deepCopy());
        }
        if (k.key.equals("projects")) {
            if (bool(o, "is_default")) {
                for (JsonObject p : all("projects")) if (p != o) p.addProperty("is_default", false);
            }
            o.addProperty("updated_at", now());
        }
        return o;
    }

    private void delete(Kind k, JsonObject o) {
        String id = str(o, k.idField);
        switch (k.key) {
            case "droplets" -> {
                destroyDroplet(o, false);
                return;
            }
            case "projects" -> {
                if (bool(o, "is_default")) throw unprocessable("The default project cannot be deleted.");
            }
            case "vpcs" -> {
                if (bool(o, "default")) throw unprocessable("The default VPC network of a region cannot be deleted.");
                if (!select(arr("droplets"), d -> id.equals(str(d, "vpc_uuid"))).isEmpty()) {
                    throw new ApiError(409, "conflict", "The VPC network still has members.");
                }
            }
            case "volumes" -> {
                for (JsonObject d : all("droplets")) list(d, "volume_ids").remove(new JsonPrimitive(id));
            }
            case "domains" -> obj("domain_records").remove(id);
            case "checks" -> obj("uptime_states").remove(id);
            default -> { }
        }
        arr(k.key).remove(o);
    }

    // ---------------------------------------------------------------- droplets

    /** A droplet by id; a whole number sent as a decimal (310001.0, as Gson writes Object numbers) counts too. */
    private JsonObject droplet(String id) {
        return find(arr("droplets"), "id", id.replaceFirst("\\.0+$", ""));
    }

    private Reply createDroplets(JsonObject b) {
        List<String> names = new ArrayList<>();
        if (b.has("names") && b.get("names").isJsonArray()) list(b, "names").forEach(n -> names.add(n.getAsString()));
        else names.add(required(b, "name"));
        JsonObject region = findOr(arr("regions"), "slug", required(b, "region"), "The region " + str(b, "region") + " is not available.");
        JsonObject size = findOr(arr("sizes"), "slug", required(b, "size"), "The size " + str(b, "size") + " is not available.");
        if (!list(region, "sizes").contains(new JsonPrimitive(str(size, "slug")))) {
            throw unprocessable("The size " + str(size, "slug") + " is not available in " + str(region, "slug") + ".");
        }
        if (!b.has("image")) throw unprocessable("image is required");
        JsonObject image = imageFor(b.get("image"), null);
        JsonArray made = new JsonArray();
        JsonArray actionLinks = new JsonArray();
        for (String name : names) {
            JsonObject d = newDroplet(name, b, region, size, image);
            arr("droplets").add(d);
            made.add(d);
            JsonObject a = recordAction("create", "droplet", d.get("id").getAsLong(), region);
            JsonObject actionLink = new JsonObject();
            actionLink.add("id", a.get("id"));
            actionLink.addProperty("rel", "create");
            actionLink.addProperty("href", baseUrl + "actions/" + str(a, "id"));
            actionLinks.add(actionLink);
        }
        JsonObject r = new JsonObject();
        if (b.has("names")) r.add("droplets", made);
        else r.add("droplet", made.get(0));
        JsonObject links = new JsonObject();
        links.add("actions", actionLinks);
        r.add("links", links);
        return created(r);
    }

    private JsonObject newDroplet(String name, JsonObject b, JsonObject region, JsonObject size, JsonObject image) {
        long id = nextId("droplets");
        JsonObject vpc = b.has("vpc_uuid")
                ? findOr(arr("vpcs"), "id", str(b, "vpc_uuid"), "The VPC network " + str(b, "vpc_uuid") + " does not exist.")
                : defaultVpc(str(region, "slug"));
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("name", name);
        d.add("memory", size.get("memory"));
        d.add("vcpus", size.get("vcpus"));
        d.add("disk", size.get("disk"));
        d.addProperty("locked", false);
        // A new droplet is stored as active at once. The provider reports a just-created droplet
        // as new and moves it to active later.
        d.addProperty("status", "active");
        d.add("kernel", JsonNull.INSTANCE);
        d.addProperty("created_at", now());
        JsonArray features = new JsonArray();
        features.add("private_networking");
        if (bool(b, "monitoring")) features.add("monitoring");
        d.add("features", features);
        d.add("backup_ids", new JsonArray());
        d.add("next_backup_window", JsonNull.INSTANCE);
        d.add("snapshot_ids", new JsonArray());
        d.add("image", image.deepCopy());
        d.add("volume_ids", new JsonArray());
        d.add("size", size.deepCopy());
        d.add("size_slug", size.get("slug"));
        JsonObject networks = new JsonObject();
        JsonArray v4 = new JsonArray();
        long host = 10 + id % 240;
        v4.add(net("203.0.113." + host, "255.255.255.0", "203.0.113.1", "public"));
        String prefix = vpc == null ? "10.10.0." : str(vpc, "ip_range").replaceAll("\\.\\d+/\\d+$", ".");
        v4.add(net(prefix + host, "255.255.240.0", prefix + "1", "private"));
        networks.add("v4", v4);
        networks.add("v6", new JsonArray());
        d.add("networks", networks);
        d.add("region", region.deepCopy());
        d.add("tags", b.has("tags") ? list(b, "tags").deepCopy() : new JsonArray());
        d.add("vpc_uuid", vpc == null ? JsonNull.INSTANCE : vpc.get("id"));
        d.add("disk_info", diskInfo(size));
        if (bool(b, "backups")) setBackups(d, true);
        if (bool(b, "ipv6")) enableIpv6(d);
        return d;
    }

    private JsonObject dropletAction(JsonObject d, JsonObject b) {
        String type = required(b, "type");
        if (!DROPLET_ACTIONS.contains(type)) throw unprocessable("The action type " + type + " is not supported.");
        switch (type) {
            case "power_off", "shutdown" -> d.addProperty("status", "off");
            case "power_on", "reboot", "power_cycle" -> d.addProperty("status", "active");
            case "rename" -> d.addProperty("name", required(b, "name"));
            case "snapshot" -> takeSnapshot(d, str(b, "name"));
            case "enable_backups" -> setBackups(d, true);
            case "disable_backups" -> setBackups(d, false);
            case "enable_ipv6" -> enableIpv6(d);
            case "enable_private_networking" -> addFeature(d, "private_networking");
            case "rebuild" -> {
                if (b.has("image")) d.add("image", imageFor(b.get("image"), d));
            }
            case "restore" -> imageFor(b.get("image"), d);
            case "resize" -> {
                JsonObject size = findOr(arr("sizes"), "slug", required(b, "size"), "The size " + str(b, "size") + " is not available.");
                d.add("size", size.deepCopy());
                d.add("size_slug", size.get("slug"));
                d.add("memory", size.get("memory"));
                d.add("vcpus", size.get("vcpus"));
                if (bool(b, "disk")) {
                    d.add("disk", size.get("disk"));
                    d.add("disk_info", diskInfo(size));
                }
            }
            default -> { } // password_reset, change_backup_policy, change_kernel: recorded only
        }
        return recordAction(type, "droplet", d.get("id").getAsLong(), d.getAsJsonObject("region"));
    }

    private void takeSnapshot(JsonObject d, String name) {
        long id = nextId("snapshots");
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(id));
        s.addProperty("name", name != null ? name : str(d, "name") + "-" + Instant.now().getEpochSecond());
        JsonArray regions = new JsonArray();
        regions.add(str(d.getAsJsonObject("region"), "slug"));
        s.add("regions", regions);
        s.addProperty("created_at", now());
        s.addProperty("resource_id", idOf(d));
        s.addProperty("resource_type", "droplet");
        s.add("min_disk_size", d.get("disk"));
        s.addProperty("size_gigabytes", Math.round(d.get("disk").getAsInt() * 9.7) / 100.0);
        s.add("tags", new JsonArray());
        arr("snapshots").add(s);
        list(d, "snapshot_ids").add(id);
    }

    private void setBackups(JsonObject d, boolean on) {
        if (on) {
            addFeature(d, "backups");
            Instant start = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS);
            JsonObject window = new JsonObject();
            window.addProperty("start", start.toString());
            window.addProperty("end", start.plus(7, ChronoUnit.HOURS).minusSeconds(1).toString());
            d.add("next_backup_window", window);
        } else {
            list(d, "features").remove(new JsonPrimitive("backups"));
            d.add("next_backup_window", JsonNull.INSTANCE);
        }
    }

    private void enableIpv6(JsonObject d) {
        addFeature(d, "ipv6");
        JsonArray v6 = list(d.getAsJsonObject("networks"), "v6");
        if (v6.isEmpty()) {
            String hex = Long.toHexString(d.get("id").getAsLong() % 0xffff);
            JsonObject n = net("2001:db8:0:1::" + hex, null, "2001:db8:0:1::1", "public");
            n.addProperty("netmask", 64);
            v6.add(n);
        }
    }

    private void addFeature(JsonObject d, String feature) {
        JsonArray features = list(d, "features");
        if (!features.contains(new JsonPrimitive(feature))) features.add(feature);
    }

    /** Removes a droplet; with associated resources also its snapshots, backups and attached volumes. */
    private void destroyDroplet(JsonObject d, boolean associated) {
        String id = idOf(d);
        arr("droplets").remove(d);
        for (JsonObject f : all("firewalls")) removeId(list(f, "droplet_ids"), id);
        for (JsonObject v : all("volumes")) {
            if (associated && has(list(v, "droplet_ids"), id)) arr("volumes").remove(v);
            else removeId(list(v, "droplet_ids"), id);
        }
        if (associated) {
            arr("snapshots").asList().removeIf(s -> id.equals(str(s.getAsJsonObject(), "resource_id")) && "droplet".equals(str(s.getAsJsonObject(), "resource_type")));
            arr("backups").asList().removeIf(x -> id.equals(str(x.getAsJsonObject(), "droplet_id")));
        }
        recordAction("destroy", "droplet", Long.parseLong(id), d.getAsJsonObject("region"));
    }

    /** An image by id or slug, or a snapshot or (for droplet d) a backup by id, shaped as an image. */
    private JsonObject imageFor(JsonElement ref, JsonObject d) {
        if (ref == null || ref.isJsonNull()) throw unprocessable("image is required");
        String key = ref.getAsString();
        for (JsonObject i : all("images")) {
            if (key.equals(str(i, "id")) || key.equals(str(i, "slug"))) return i.deepCopy();
        }
        List<JsonObject> found = select(arr("snapshots"), s -> key.equals(str(s, "id")));
        String type = "snapshot";
        if (found.isEmpty() && d != null) {
            found = select(arr("backups"), x -> key.equals(str(x, "id")) && idOf(d).equals(str(x, "droplet_id")));
            type = "backup";
        }
        if (found.isEmpty()) throw unprocessable("You specified an invalid image: " + key + ".");
        JsonObject src = found.get(0);
        JsonObject img = new JsonObject();
        img.addProperty("id", Long.parseLong(str(src, "id")));
        img.add("name", src.get("name"));
        img.add("distribution", d == null ? JsonNull.INSTANCE : d.getAsJsonObject("image").get("distribution"));
        img.add("slug", JsonNull.INSTANCE);
        img.addProperty("public", false);
        img.add("regions", src.get("regions"));
        img.add("created_at", src.get("created_at"));
        img.add("min_disk_size", src.get("min_disk_size"));
        img.add("size_gigabytes", src.get("size_gigabytes"));
        img.addProperty("type", type);
        img.addProperty("status", "available");
        return img;
    }

    private JsonObject image(String idOrSlug) {
        for (JsonObject i : all("images")) {
            if (idOrSlug.equals(str(i, "id")) || idOrSlug.equals(str(i, "slug"))) return i;
        }
        throw notFound();
    }

    // ---------------------------------------------------------------- actions and volumes

    private JsonObject recordAction(String type, String resourceType, long resourceId, JsonObject region) {
        String time = now();
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("actions"));
        // Every action is stored already completed, with completed_at equal to started_at, and its
        // effect is applied before the reply. The provider instead answers with an in-progress
        // action and applies the change later. A client that polls the action or the resource
        // therefore sees the final state on its first read in this stub.
        a.addProperty("status", "completed");
        a.addProperty("type", type);
        a.addProperty("started_at", time);
        a.addProperty("completed_at", time);
        a.addProperty("resource_id", resourceId);
        a.addProperty("resource_type", resourceType);
        a.add("region", region == null ? JsonNull.INSTANCE : region.deepCopy());
        a.add("region_slug", region == null ? JsonNull.INSTANCE : region.get("slug"));
        arr("actions").asList().add(0, a); // newest first
        return a;
    }

    private JsonObject volumeAction(JsonObject v, JsonObject b) {
        String type = required(b, "type");
        String volumeId = str(v, "id");
        JsonArray attached = list(v, "droplet_ids");
        switch (type) {
            case "attach", "detach" -> {
                JsonObject d = droplet(required(b, "droplet_id"));
                String dropletId = idOf(d);
                if (type.equals("attach")) {
                    if (!str(d.getAsJsonObject("region"), "slug").equals(str(v.getAsJsonObject("region"), "slug"))) {
                        throw unprocessable("The volume and the droplet must be in the same region.");
                    }
                    if (!attached.isEmpty() && !has(attached, dropletId)) throw unprocessable("The volume is already attached to another droplet.");
                    if (!has(attached, dropletId)) attached.add(d.get("id").getAsLong());
                    if (!list(d, "volume_ids").contains(new JsonPrimitive(volumeId))) list(d, "volume_ids").add(volumeId);
                } else {
                    if (!has(attached, dropletId)) throw unprocessable("The volume is not attached to that droplet.");
                    removeId(attached, dropletId);
                    list(d, "volume_ids").remove(new JsonPrimitive(volumeId));
                }
            }
            case "resize" -> {
                int gb = b.get("size_gigabytes").getAsInt();
                if (gb <= v.get("size_gigabytes").getAsInt()) throw unprocessable("A volume can only grow.");
                v.addProperty("size_gigabytes", gb);
            }
            default -> throw unprocessable("The action type " + type + " is not supported.");
        }
        return recordAction(type + "_volume", "volume", 0, v.getAsJsonObject("region"));
    }

    // ---------------------------------------------------------------- other creates

    private JsonObject newFirewall(JsonObject b) {
        checkProtocols(b);
        JsonObject f = fresh(b, "name");
        f.addProperty("status", "succeeded");
        f.add("pending_changes", new JsonArray());
        for (String key : List.of("inbound_rules", "outbound_rules", "droplet_ids", "tags")) {
            if (!f.has(key) || f.get(key).isJsonNull()) f.add(key, new JsonArray());
        }
        for (JsonElement id : list(f, "droplet_ids")) droplet(id.getAsString());
        return f;
    }

    private JsonObject newProject(JsonObject b) {
        JsonObject p = fresh(b, "name");
        JsonObject account = obj("account");
        p.add("owner_uuid", account.get("uuid"));
        p.addProperty("owner_id", Math.abs(str(account, "uuid") == null ? 1 : str(account, "uuid").hashCode() % 10_000_000));
        for (String key : List.of("description", "purpose", "environment")) {
            if (!p.has(key) || p.get(key).isJsonNull()) p.addProperty(key, "");
        }
        p.addProperty("is_default", bool(b, "is_default"));
        if (bool(b, "is_default")) for (JsonObject other : all("projects")) other.addProperty("is_default", false);
        p.add("updated_at", p.get("created_at"));
        return p;
    }

    private JsonObject newVolume(JsonObject b) {
        JsonObject v = fresh(b, "name", "size_gigabytes", "region");
        v.add("region", findOr(arr("regions"), "slug", str(b, "region"), "The region " + str(b, "region") + " is not available.").deepCopy());
        v.add("droplet_ids", new JsonArray());
        if (!v.has("tags")) v.add("tags", new JsonArray());
        if (!v.has("description")) v.addProperty("description", "");
        return v;
    }

    private JsonObject newCertificate(JsonObject b) {
        JsonObject c = fresh(b, "name");
        String type = c.has("type") ? str(c, "type") : "custom";
        if (type.equals("custom")) {
            required(b, "private_key");
            required(b, "leaf_certificate");
        } else if (list(b, "dns_names").isEmpty()) {
            throw unprocessable("dns_names is required for a lets_encrypt certificate.");
        }
        for (String secret : List.of("private_key", "leaf_certificate", "certificate_chain")) c.remove(secret);
        c.addProperty("type", type);
        if (!c.has("dns_names")) c.add("dns_names", new JsonArray());
        c.addProperty("state", "verified");
        c.addProperty("not_after", Instant.now().plus(90, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        c.addProperty("sha1_fingerprint", sha1(b.has("leaf_certificate") ? str(b, "leaf_certificate") : str(c, "id")));
        return c;
    }

    private JsonObject newDomain(JsonObject b) {
        String name = required(b, "name").toLowerCase();
        if (select(arr("domains"), d -> name.equals(str(d, "name"))).size() > 0) throw unprocessable("Name already exists.");
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("ttl", 1800);
        JsonArray records = new JsonArray();
        obj("domain_records").add(name, records);
        records.add(record("SOA", "@", "1800"));
        for (int i = 1; i <= 3; i++) records.add(record("NS", "@", "ns" + i + ".cloud-dns.test"));
        if (b.has("ip_address")) records.add(record("A", "@", str(b, "ip_address")));
        return d;
    }

    private JsonObject newCheck(JsonObject b) {
        JsonObject c = fresh(b, "name", "type", "target");
        if (!c.has("regions")) {
            JsonArray regions = new JsonArray();
            regions.add("us_east");
            c.add("regions", regions);
        }
        if (!c.has("enabled")) c.addProperty("enabled", true);
        return c;
    }

    private JsonObject newVpc(JsonObject b) {
        JsonObject v = fresh(b, "name", "region");
        findOr(arr("regions"), "slug", str(b, "region"), "The region " + str(b, "region") + " is not available.");
        v.addProperty("urn", "vpc:" + str(v, "id"));
        if (!v.has("ip_range")) {
            Set<String> used = all("vpcs").stream().map(x -> str(x, "ip_range")).collect(Collectors.toSet());
            int n = 100;
            while (used.contains("10." + n + ".0.0/20")) n++;
            v.addProperty("ip_range", "10." + n + ".0.0/20");
        }
        if (!v.has("description")) v.addProperty("description", "");
        v.addProperty("default", defaultVpc(str(b, "region")) == null); // the first VPC of a region is its default
        return v;
    }

    private JsonObject newCluster(JsonObject b) {
        JsonObject c = fresh(b, "name", "engine", "region", "size");
        String engine = str(b, "engine");
        JsonObject options = obj("database_options");
        if (!options.has(engine)) throw unprocessable("The engine " + engine + " is not available.");
        findOr(arr("regions"), "slug", str(b, "region"), "The region " + str(b, "region") + " is not available.");
        if (!c.has("version")) {
            JsonArray versions = list(options.getAsJsonObject(engine), "versions");
            c.add("version", versions.isEmpty() ? JsonNull.INSTANCE : versions.get(versions.size() - 1));
        }
        if (!c.has("num_nodes")) c.addProperty("num_nodes", 1);
        if (!c.has("tags")) c.add("tags", new JsonArray());
        if (!c.has("storage_size_mib")) c.addProperty("storage_size_mib", 10240);
        for (String requestOnly : List.of("rules", "do_settings", "backup_restore")) c.remove(requestOnly);
        // A new cluster is online at once, with its connection details filled in. The provider
        // reports a new cluster as creating until it has been provisioned.
        c.addProperty("status", "online");
        boolean withoutDatabases = engine.equals("redis") || engine.equals("valkey") || engine.equals("kafka");
        String user = "clusteradmin";
        String password = secret(16);
        String host = str(c, "name") + "-" + str(c, "id").substring(0, 8) + ".db.cloud.test";
        c.add("connection", connection(engine, host, user, password));
        c.add("private_connection", connection(engine, "private-" + host, user, password));
        JsonObject admin = named(user);
        admin.addProperty("role", "primary");
        admin.addProperty("password", password);
        JsonArray users = new JsonArray();
        users.add(admin);
        c.add("users", users);
        JsonArray dbNames = new JsonArray();
        if (!withoutDatabases) dbNames.add("defaultdb");
        c.add("db_names", dbNames);
        JsonObject window = new JsonObject();
        window.addProperty("day", "sunday");
        window.addProperty("hour", "02:00:00");
        window.addProperty("pending", false);
        window.add("description", new JsonArray());
        c.add("maintenance_window", window);
        JsonObject vpc = defaultVpc(str(b, "region"));
        c.add("private_network_uuid", vpc == null ? JsonNull.INSTANCE : vpc.get("id"));
        return c;
    }

    private JsonObject connection(String engine, String host, String user, String password) {
        String protocol = switch (engine) {
            case "pg" -> "postgresql";
            case "redis", "valkey" -> "rediss";
            case "mongodb" -> "mongodb+srv";
            default -> engine;
        };
        int port = switch (engine) {
            case "mongodb" -> 27017;
            case "kafka" -> 25073;
            case "redis", "valkey" -> 25061;
            default -> 25060;
        };
        String database = engine.equals("mongodb") ? "admin" : "defaultdb";
        JsonObject conn = new JsonObject();
        conn.addProperty("protocol", protocol);
        conn.addProperty("uri", protocol + "://" + user + ":" + password + "@" + host + ":" + port + "/" + database);
        conn.addProperty("database", database);
        conn.addProperty("host", host);
        conn.addProperty("port", port);
        conn.addProperty("user", user);
        conn.addProperty("password", password);
        conn.addProperty("ssl", true);
        return conn;
    }

    private JsonObject addUser(JsonObject cluster, JsonObject b) {
        String name = required(b, "name");
        JsonArray users = list(cluster, "users");
        if (!select(users, u -> name.equals(str(u, "name"))).isEmpty()) throw unprocessable("A user named " + name + " already exists.");
        JsonObject u = named(name);
        u.addProperty("role", "normal");
        u.addProperty("password", secret(16));
        for (String key : List.of("settings", "mysql_settings")) if (b.has(key)) u.add(key, b.get(key).deepCopy());
        users.add(u);
        return u;
    }

    private JsonObject cluster(String id) {
        return find(arr("databases"), "id", id);
    }

    // ---------------------------------------------------------------- domains and uptime

    private JsonObject domain(String name) {
        return find(arr("domains"), "name", name);
    }

    private JsonArray records(JsonObject domain) {
        JsonObject all = obj("domain_records");
        if (!all.has(str(domain, "name"))) all.add(str(domain, "name"), new JsonArray());
        return all.getAsJsonArray(str(domain, "name"));
    }

    private JsonObject addRecord(JsonObject domain, JsonObject b) {
        String type = required(b, "type").toUpperCase();
        JsonObject r = record(type, b.has("name") ? str(b, "name") : "@", required(b, "data"));
        for (String key : List.of("priority", "port", "ttl", "weight", "flags", "tag")) {
            if (b.has(key)) r.add(key, b.get(key).deepCopy());
        }
        records(domain).add(r);
        return r;
    }

    private JsonObject record(String type, String name, String data) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId("domain_records"));
        r.addProperty("type", type);
        r.addProperty("name", name);
        r.addProperty("data", data);
        for (String key : List.of("priority", "port")) r.add(key, JsonNull.INSTANCE);
        r.addProperty("ttl", 1800);
        for (String key : List.of("weight", "flags", "tag")) r.add(key, JsonNull.INSTANCE);
        return r;
    }

    /** The zone file of a domain, written from its current records. */
    private String zoneFile(JsonObject domain) {
        String origin = str(domain, "name") + ".";
        StringBuilder z = new StringBuilder("$ORIGIN ").append(origin).append("\n$TTL ").append(str(domain, "ttl")).append('\n');
        List<JsonObject> records = select(records(domain), r -> true);
        String ns = records.stream().filter(r -> "NS".equals(str(r, "type"))).map(r -> target(str(r, "data"), origin)).findFirst().orElse(origin);
        for (JsonObject r : records) {
            String type = str(r, "type");
            String data = str(r, "data");
            String rdata = switch (type) {
                case "SOA" -> ns + " hostmaster." + origin + " 1 10800 3600 604800 " + data;
                case "NS", "CNAME" -> target(data, origin);
                case "MX" -> str(r, "priority") + " " + target(data, origin);
                case "SRV" -> str(r, "priority") + " " + str(r, "weight") + " " + str(r, "port") + " " + target(data, origin);
                case "CAA" -> str(r, "flags") + " " + str(r, "tag") + " \"" + data + "\"";
                case "TXT" -> "\"" + data + "\"";
                default -> data;
            };
            z.append(fqdn(str(r, "name"), origin)).append('\t').append(str(r, "ttl")).append("\tIN\t")
                    .append(type).append('\t').append(rdata).append('\n');
        }
        return z.toString();
    }

    /** A record name ("@", "www") or target ("mail.example.com", "@") written as a fully qualified name. */
    private static String fqdn(String name, String origin) {
        if (name == null || name.equals("@")) return origin;
        if (name.endsWith(".")) return name;
        String domain = origin.substring(0, origin.length() - 1);
        return name.equals(domain) || name.endsWith("." + domain) ? name + "." : name + "." + origin;
    }

    /** A record target: a dotted host name counts as absolute, a bare label as relative to the domain. */
    private static String target(String data, String origin) {
        return data != null && data.contains(".") && !data.endsWith(".") ? data + "." : fqdn(data, origin);
    }

    /** The seeded state of a check, or one derived from its regions: every region up. */
    private JsonObject checkState(JsonObject check) {
        JsonObject seeded = obj("uptime_states");
        if (seeded.has(str(check, "id"))) return seeded.getAsJsonObject(str(check, "id"));
        JsonObject regions = new JsonObject();
        for (JsonElement slug : list(check, "regions")) {
            JsonObject s = new JsonObject();
            s.addProperty("status", !check.has("enabled") || bool(check, "enabled") ? "UP" : "UNKNOWN");
            s.add("status_changed_at", check.has("created_at") ? check.get("created_at") : new JsonPrimitive(now()));
            s.addProperty("thirty_day_uptime_percentage", 100);
            regions.add(slug.getAsString(), s);
        }
        JsonObject state = new JsonObject();
        state.add("regions", regions);
        state.add("previous_outage", JsonNull.INSTANCE);
        return state;
    }

    // ---------------------------------------------------------------- seed loading

    /** Expands slugs in the seed (droplet region/size/image, volume and action regions) to objects. */
    private void hydrate() {
        for (JsonObject d : all("droplets")) {
            if (d.get("region") instanceof JsonPrimitive) d.add("region", findOr(arr("regions"), "slug", str(d, "region"), "seed region").deepCopy());
            if (d.get("size") instanceof JsonPrimitive) {
                JsonObject size = findOr(arr("sizes"), "slug", str(d, "size"), "seed size");
                d.add("size", size.deepCopy());
                d.add("size_slug", size.get("slug"));
                for (String key : List.of("memory", "vcpus", "disk")) if (!d.has(key)) d.add(key, size.get(key));
                if (!d.has("disk_info")) d.add("disk_info", diskInfo(size));
            }
            if (d.get("image") instanceof JsonPrimitive) d.add("image", imageFor(d.get("image"), null));
        }
        for (JsonObject v : all("volumes")) {
            if (v.get("region") instanceof JsonPrimitive) v.add("region", findOr(arr("regions"), "slug", str(v, "region"), "seed region").deepCopy());
        }
        for (JsonObject a : all("actions")) {
            if (a.get("region") instanceof JsonPrimitive) {
                a.addProperty("region_slug", str(a, "region"));
                a.add("region", findOr(arr("regions"), "slug", str(a, "region"), "seed region").deepCopy());
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray arr(String key) {
        if (!db.has(key) || !db.get(key).isJsonArray()) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    private JsonObject obj(String key) {
        if (!db.has(key) || !db.get(key).isJsonObject()) db.add(key, new JsonObject());
        return db.getAsJsonObject(key);
    }

    private List<JsonObject> all(String key) {
        return select(arr(key), o -> true);
    }

    private static List<JsonObject> select(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Items of a top-level list whose field equals value (all of them when value is null). */
    private List<JsonObject> where(String key, String field, String value) {
        return select(arr(key), o -> value == null || value.equals(str(o, field)));
    }

    private static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        throw notFound();
    }

    private static JsonObject findOr(JsonArray a, String field, String value, String message) {
        try {
            return find(a, field, value);
        } catch (ApiError e) {
            throw unprocessable(message);
        }
    }

    private JsonObject defaultVpc(String regionSlug) {
        return select(arr("vpcs"), v -> bool(v, "default") && regionSlug.equals(str(v, "region"))).stream().findFirst().orElse(null);
    }

    /** The array under key in o, created empty when missing. */
    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement e : ids) if (e.getAsString().equals(id)) return true;
        return false;
    }

    private static void removeId(JsonArray ids, String id) {
        ids.asList().removeIf(e -> e.getAsString().equals(id));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static String idOf(JsonObject o) {
        return str(o, "id");
    }

    private static String required(JsonObject b, String key) {
        String v = str(b, key);
        if (v == null || v.isBlank()) throw unprocessable(key + " is required");
        return v;
    }

    /** A new object from the body's fields plus a uuid id and created_at; the listed fields are required. */
    private static JsonObject fresh(JsonObject b, String... requiredFields) {
        for (String key : requiredFields) required(b, key);
        JsonObject o = new JsonObject();
        o.addProperty("id", UUID.randomUUID().toString());
        for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue().deepCopy());
        o.addProperty("created_at", now());
        return o;
    }

    /** Next numeric id of a collection: one above the largest seen. */
    private long nextId(String key) {
        long next = counters.computeIfAbsent(key, k -> {
            List<JsonObject> items = new ArrayList<>();
            if (k.equals("domain_records")) obj(k).entrySet().forEach(e -> items.addAll(select(e.getValue().getAsJsonArray(), r -> true)));
            else items.addAll(all(k));
            long max = 0;
            for (JsonObject o : items) {
                try {
                    max = Math.max(max, Long.parseLong(str(o, "id")));
                } catch (NumberFormatException ignored) {
                    // uuid-like ids are skipped
                }
            }
            return max + 1;
        });
        counters.put(key, next + 1);
        return next;
    }

    private static JsonObject net(String ip, String netmask, String gateway, String type) {
        JsonObject n = new JsonObject();
        n.addProperty("ip_address", ip);
        n.addProperty("netmask", netmask);
        n.addProperty("gateway", gateway);
        n.addProperty("type", type);
        return n;
    }

    private static JsonArray diskInfo(JsonObject size) {
        JsonObject diskSize = new JsonObject();
        diskSize.add("amount", size.get("disk"));
        diskSize.addProperty("unit", "gib");
        JsonObject disk = new JsonObject();
        disk.addProperty("type", "local");
        disk.add("size", diskSize);
        JsonArray info = new JsonArray();
        info.add(disk);
        return info;
    }

    /** Refuses a rule whose protocol is not tcp, udp or icmp, as the provider does. */
    private static void checkProtocols(JsonObject b) {
        for (String dir : List.of("inbound_rules", "outbound_rules")) {
            for (JsonElement rule : list(b, dir)) {
                String protocol = str(rule.getAsJsonObject(), "protocol");
                if (!RULE_PROTOCOLS.contains(protocol)) throw unprocessable("The protocol " + protocol + " is not supported.");
            }
        }
    }

    /** A firewall rule without empty parts, for comparing rules ("all" ports count as "0"). */
    private static JsonElement norm(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = norm(m.getValue());
                boolean empty = v.isJsonNull() || (v.isJsonArray() && v.getAsJsonArray().isEmpty())
                        || (v.isJsonObject() && v.getAsJsonObject().size() == 0);
                if (!empty) out.add(m.getKey(), v);
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsString().equals("all")) return new JsonPrimitive("0");
        return e;
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private String secret(int length) {
        String chars = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    private static String sha1(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply created(JsonElement body) {
        return new Reply(201, body);
    }

    static ApiError notFound() {
        return new ApiError(404, "not_found", "The resource you were accessing could not be found.");
    }

    private static ApiError unprocessable(String message) {
        return new ApiError(422, "unprocessable_entity", message);
    }
}
