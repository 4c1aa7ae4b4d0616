// Stand-in for the app's REST back end: its in-memory accounts, sessions and answers, and the seed content it serves.
package com.solbefen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.solbefen.backend.BackendServer.Fail;
import com.solbefen.backend.BackendServer.Raw;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    private static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private static final long SESSION_SECONDS = 30L * 24 * 3600;
    /** The prefix the app puts before the product in a purchase's developer payload (PurchaseResult.DEVELOPER_PAYLOAD). */
    private static final String PAYLOAD_PREFIX = "EJiocmdmti/2Ks4164q3c5KEq30=";

    static final class Account {
        final String id = UUID.randomUUID().toString();
        final Date created = new Date();
        String email, firstName, lastName = "", city, birth, lang, salt, hash, deviceId, acceptTerms;
        final Set<String> active = new HashSet<>(), paused = new HashSet<>(), done = new HashSet<>(), news = new HashSet<>();
        final Set<String> partners = new LinkedHashSet<>();
        final List<JsonObject> notes = new ArrayList<>(), subscriptions = new ArrayList<>(), plans = new ArrayList<>();
        final Map<String, List<JsonObject>> surveys = new HashMap<>();
    }

    record Session(Account account, long expires) {
    }

    private final String base;
    private final String seedText;
    private final JsonObject goals, timeline, tests, shop, news, surveys;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** owner ("user:ID" or "device:ID") → test or exploration key → page/question id → answers, in answer order. */
    private final Map<String, Map<String, LinkedHashMap<String, List<String>>>> answers = new HashMap<>();
    /** What the server was told and keeps, by kind: password-requests, events, analytics, suggestions, push-tokens, news-confirmations, purchases. */
    final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    Store(File dir, String base) {
        this.base = base;
        StringBuilder all = new StringBuilder();
        goals = load(dir, "goals.json", all);
        timeline = load(dir, "timeline.json", all);
        tests = load(dir, "tests.json", all);
        shop = load(dir, "shop.json", all);
        news = load(dir, "news.json", all);
        surveys = load(dir, "surveys.json", all);
        seedText = all.toString();
    }

    /** Reads a seed file (JSON with a leading // comment), with ${BASE} standing for this server's base URL. */
    private JsonObject load(File dir, String name, StringBuilder all) {
        try {
            String text = Files.readString(new File(dir, name).toPath()).replace("${BASE}", base);
            all.append(text);
            return JsonParser.parseReader(new StringReader(text)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void record(String kind, JsonObject what) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
    }

    // ================================================================ accounts and sessions

    Account accountOrNull(String header) {
        if (header == null) return null;
        Session s = sessions.get(header.substring(header.lastIndexOf(' ') + 1).trim());
        return s == null || s.expires < System.currentTimeMillis() || !accounts.containsKey(s.account.id) ? null : s.account;
    }

    Account account(String header) {
        Account a = accountOrNull(header);
        if (a == null) throw new Fail(401, "session-expired", "Your session has expired. Please log in again.");
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(String.valueOf(email).trim())) return a;
        return null;
    }

    JsonObject login(String email, String password) {
        Account a = byEmail(email);
        if (a == null) throw new Fail(404, "user-not-found", "There is no account with this e-mail.");
        if (!a.hash.equals(hash(a.salt, password))) throw new Fail(401, "wrong-password", "The password is not correct.");
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, new Session(a, System.currentTimeMillis() + SESSION_SECONDS * 1000));
        return obj("accessToken", obj("token", token, "token_type", "Bearer", "expires_in", SESSION_SECONDS),
                "user", user(a), "partner", partnerOf(a));
    }

    JsonObject register(String lang, String email, String firstName, String password, String deviceId, String acceptTerms) {
        checkEmail(email);
        if (firstName == null || firstName.isBlank()) throw new Fail(400, "invalid-name", "Please write your name.");
        checkPassword(password);
        if (byEmail(email) != null) throw new Fail(409, "email-already-registered", "An account with this e-mail already exists.");
        Account a = new Account();
        a.email = email.trim();
        a.firstName = firstName.trim();
        a.lang = lang;
        a.deviceId = deviceId;
        a.acceptTerms = acceptTerms;
        setPassword(a, password);
        accounts.put(a.id, a);
        // the questionnaire answered on this device before registering now belongs to the account
        Map<String, LinkedHashMap<String, List<String>>> before = answers.remove("device:" + deviceId);
        if (before != null) answers.put("user:" + a.id, before);
        for (JsonElement g : goals.getAsJsonArray("goals"))
            if (bool(g, "free")) a.active.add(str(g, "id"));
        return obj("user_id", a.id);
    }

    Object forgotPassword(String email) {
        Account a = byEmail(email);
        if (a == null) throw new Fail(404, "user-not-found", "There is no account with this e-mail.");
        record("password-requests", obj("email", a.email, "date", now(), "reset_token", UUID.randomUUID().toString()));
        return null;
    }

    JsonObject userDetail(Account a) {
        return obj("user", user(a), "partner", partnerOf(a));
    }

    JsonArray updateUser(Account a, JsonObject body) {
        String name = str(body, "firstname"), email = str(body, "email"), birth = str(body, "date_of_birth");
        if (name != null && name.isBlank()) throw new Fail(400, "invalid-name", "Please write your name.");
        if (email != null && !email.equalsIgnoreCase(a.email)) {
            checkEmail(email);
            if (byEmail(email) != null) throw new Fail(409, "email-already-registered", "An account with this e-mail already exists.");
            a.email = email.trim();
        }
        if (birth != null) date(birth, DATE);
        if (name != null) a.firstName = name.trim();
        if (str(body, "lastname") != null) a.lastName = str(body, "lastname");
        if (birth != null) a.birth = birth;
        if (str(body, "city") != null) a.city = str(body, "city");
        if (str(body, "language") != null) a.lang = str(body, "language");
        return arr(user(a));
    }

    Object changePassword(Account a, JsonObject body) {
        if (!a.hash.equals(hash(a.salt, str(body, "oldpassword"))))
            throw new Fail(400, "wrong-old-password", "The current password is not correct.");
        checkPassword(str(body, "password"));
        setPassword(a, str(body, "password"));
        return null;
    }

    Object deleteAccount(Account a, JsonObject body) {
        String userId = str(body, "user_id"), email = str(body, "email");
        if ((userId != null && !userId.equals(a.id)) || (email != null && !email.equalsIgnoreCase(a.email)))
            throw new Fail(403, "forbidden", "This account can only be deleted by its owner.");
        accounts.remove(a.id);
        sessions.values().removeIf(s -> s.account == a);
        answers.remove("user:" + a.id);
        return null;
    }

    private JsonObject user(Account a) {
        List<String> moment = answersOf("user:" + a.id, "self_care").get(str(tests.getAsJsonObject("symptoms"), "moment_page"));
        JsonObject u = obj("id", a.id, "email", a.email, "firstname", a.firstName, "lastname", a.lastName, "city", a.city,
                "date_of_birth", a.birth, "register_language", a.lang, "partner", !a.partners.isEmpty(),
                "total_goals", a.active.size() + a.paused.size(), "buyed", !a.subscriptions.isEmpty() || !a.plans.isEmpty(),
                "vital_moment", moment == null ? null : moment.get(0), "showCoachTest", !finished("user:" + a.id, "coach"));
        JsonArray subs = activeSubscriptions(a), plans = new JsonArray();
        a.plans.forEach(plans::add);
        u.add("purchases", obj("id", "purchases-" + a.id, "message_cta", str(shop, "message_cta"),
                "price_per_month", shop.get("price_per_month"),
                "user_purchases", obj("id", (long) a.id.hashCode(), "plans", plans, "subscriptions", subs)));
        return u;
    }

    private static JsonArray activeSubscriptions(Account a) {
        JsonArray subs = new JsonArray();
        for (JsonObject s : a.subscriptions) if (date(str(s, "expire_date"), DATE).after(new Date())) subs.add(s);
        return subs;
    }

    private void setPassword(Account a, String password) {
        byte[] salt = new byte[12];
        random.nextBytes(salt);
        a.salt = Base64.getEncoder().encodeToString(salt);
        a.hash = hash(a.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Fail(400, "invalid-email", "Please write a valid e-mail address.");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 5)
            throw new Fail(400, "invalid-password", "The password needs at least 5 characters.");
    }

    // ================================================================ events, push tokens, suggestions

    /** Event name of the app → timeline item type it completes. */
    private static final Map<String, String> COMPLETES = Map.of("post_read", "knowledge", "curiosity_read", "curiosity",
            "habit_read", "habit", "exercise_listened", "exercise", "practice_read", "practice");

    Object event(Account a, Map<String, String> form) {
        String userId = form.get("user_id"), item = form.get("item_id"), type = COMPLETES.get(form.get("event"));
        if (form.get("event") == null || form.get("event").isBlank()) throw new Fail(400, "missing-fields", "The event has no name.");
        if (userId != null && !userId.equals(a.id)) throw new Fail(403, "forbidden", "Events can only be sent for yourself.");
        record("events", BackendServer.GSON.toJsonTree(form).getAsJsonObject());
        if (type != null && item != null && !item.isEmpty()) a.done.add(type + ":" + item);
        return null;
    }

    Object analytics(Map<String, String> form) {
        if (form.get("event") == null) throw new Fail(400, "missing-fields", "The event has no name.");
        record("analytics", BackendServer.GSON.toJsonTree(form).getAsJsonObject());
        return null;
    }

    JsonPrimitive pushToken(Account a, JsonObject body) {
        String token = str(body, "device_token"), device = str(body, "device_id");
        if (token == null || token.isEmpty() || device == null) throw new Fail(400, "missing-fields", "The device token is missing.");
        JsonObject saved = body.deepCopy();
        saved.addProperty("user_id", a == null ? null : a.id);
        record("push-tokens", saved);
        return new JsonPrimitive("OK");
    }

    JsonObject suggestion(Account a, JsonObject body) {
        if (body.size() == 0) throw new Fail(400, "missing-fields", "The suggestion is empty.");
        JsonObject saved = body.deepCopy();
        saved.addProperty("user_id", a.id);
        record("suggestions", saved);
        return new JsonObject();
    }

    // ================================================================ timeline and articles

    JsonArray timeline(Account a) {
        int days = timeline.getAsJsonArray("days").size();
        long since = (System.currentTimeMillis() - midnight(a.created).getTime()) / (24 * 3600 * 1000L);
        JsonArray out = new JsonArray();
        for (int p = 0; p <= Math.min(since, days - 1); p++) out.add(day(a, p));
        return out;
    }

    JsonObject timelineDay(Account a, String position) {
        int p = number(position);
        if (p < 0 || p >= timeline.getAsJsonArray("days").size()) throw new Fail(404, "not-found", "The plan has no such day.");
        return day(a, p);
    }

    private JsonObject day(Account a, int p) {
        JsonArray days = timeline.getAsJsonArray("days");
        Calendar c = Calendar.getInstance();
        c.setTime(midnight(a.created));
        c.add(Calendar.DAY_OF_MONTH, p);
        JsonArray items = new JsonArray();
        for (JsonElement e : days.get(p).getAsJsonObject().getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String type = str(item, "type");
            for (String k : new String[]{"message_title", "message_body"})
                if (item.has(k)) item.addProperty(k, str(item, k).replace("{first_name}", a.firstName));
            if ("exploration".equals(type)) {
                item.addProperty("completed", finished("user:" + a.id, "exploration/" + str(item, "survey_id") + "/" + str(item, "instance_id")));
            } else if (!"message".equals(type)) {
                item.addProperty("completed", a.done.contains(type + ":" + str(item, ITEM_KEY.get(type))));
            }
            items.add(item);
        }
        return obj("day", new SimpleDateFormat(DATE).format(c.getTime()), "day_position", p, "total_days", days.size(), "items", items);
    }

    /** Which field of a timeline item holds the id that the app's events send back. */
    private static final Map<String, String> ITEM_KEY = Map.of("knowledge", "knowledge_id", "curiosity", "curiosity_id",
            "habit", "habit_id", "exercise", "identifier", "practice", "id");

    Raw article(String id) {
        JsonObject article = timeline.getAsJsonObject("articles").getAsJsonObject(id);
        if (article == null) throw new Fail(404, "not-found", "There is no such article.");
        return new Raw("application/json; charset=UTF-8", BackendServer.GSON.toJson(article).getBytes(StandardCharsets.UTF_8));
    }

    // ================================================================ goals and exercises

    JsonObject goals(Account a) {
        JsonArray list = new JsonArray();
        for (JsonElement g : goals.getAsJsonArray("goals")) list.add(goalFor(a, g.getAsJsonObject()));
        return obj("test_id", "", "goals", list);
    }

    JsonObject goal(Account a, String id) {
        return goalFor(a, seedGoal(id));
    }

    private JsonObject seedGoal(String id) {
        for (JsonElement g : goals.getAsJsonArray("goals")) if (id.equals(str(g, "id"))) return g.getAsJsonObject();
        throw new Fail(404, "not-found", "There is no such goal.");
    }

    private JsonObject goalFor(Account a, JsonObject seed) {
        JsonObject g = seed.deepCopy();
        String id = str(g, "id");
        g.addProperty("active", a.active.contains(id));
        g.addProperty("paused", a.paused.contains(id));
        g.addProperty("test_completed", finished("user:" + a.id, "".equals(str(g, "test_id")) ? "coach" : str(g, "test_id")));
        JsonArray exercises = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("exercises")) exercises.add(exerciseFor(a, str(e, "identifier")));
        g.add("exercises", exercises);
        g.addProperty("num_exercises", exercises.size());
        for (String kind : new String[]{"habit", "curiosity"})
            for (JsonElement e : g.getAsJsonArray(kind.equals("habit") ? "habits" : "curiosities"))
                e.getAsJsonObject().addProperty("completed", a.done.contains(kind + ":" + str(e, "id")));
        return g;
    }

    Object activateGoal(Account a, JsonObject body) {
        String id = str(body, "goal_id");
        JsonObject goal = seedGoal(String.valueOf(id));
        if (str(body, "user_id") != null && !a.id.equals(str(body, "user_id")))
            throw new Fail(403, "forbidden", "Goals can only be changed by their owner.");
        if (bool(body, "reset_goal")) {
            if (!owns(a, goal)) throw new Fail(403, "goal-not-purchased", "This goal is part of a plan you have not bought yet.");
            a.active.add(id);
            a.paused.remove(id);
        } else if (a.active.remove(id)) {
            a.paused.add(id);
        }
        return null;
    }

    private boolean owns(Account a, JsonObject goal) {
        String id = str(goal, "id");
        JsonObject plan = plansByGoal().get(id);
        if (bool(goal, "free")) return true;
        for (JsonObject p : a.plans) if (plan != null && str(plan, "plan_code").equals(str(p, "plan_id"))) return true;
        for (JsonElement s : activeSubscriptions(a))
            for (JsonElement g : s.getAsJsonObject().getAsJsonArray("goals")) if (id.equals(str(g, "goal_id"))) return true;
        return false;
    }

    JsonArray exercise(Account a, String identifier) {
        return arr(exerciseFor(a, identifier));
    }

    private JsonObject exerciseFor(Account a, String identifier) {
        JsonObject seed = goals.getAsJsonObject("exercises").getAsJsonObject(identifier);
        if (seed == null) throw new Fail(404, "not-found", "There is no such exercise.");
        JsonObject e = seed.deepCopy();
        e.addProperty("completed", a.done.contains("exercise:" + identifier));
        return e;
    }

    /** A tone as WAV bytes (8 kHz, 8 bit), as long as the exercise audio of that file name says. */
    Raw audio(String name) {
        int seconds = 0;
        for (Map.Entry<String, JsonElement> e : goals.getAsJsonObject("exercises").entrySet())
            for (Map.Entry<String, JsonElement> clip : e.getValue().getAsJsonObject().getAsJsonObject("audio").entrySet())
                if (String.valueOf(str(clip.getValue(), "url")).endsWith("/media/audio/" + name)) seconds = clip.getValue().getAsJsonObject().get("duration").getAsInt();
        if (seconds == 0) throw new Fail(404, "not-found", "There is no such audio.");
        int rate = 8000, samples = rate * seconds;
        double freq = 330 + Math.abs(name.hashCode() % 5) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + Math.sin(2 * Math.PI * freq * i / rate) * 40));
        return new Raw("audio/wav", b.array());
    }

    /** A plain square PNG, for an image the seed names. */
    Raw image(String name) {
        if (!seedText.contains("media/images/" + name)) throw new Fail(404, "not-found", "There is no such image.");
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x23A58C + (Math.abs(name.hashCode()) % 64) * 0x010203;
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Raw("image/png", out.toByteArray());
    }

    // ================================================================ notes (trackings)

    JsonArray notes(Account a) {
        JsonArray out = new JsonArray();
        a.notes.forEach(n -> out.add(n.deepCopy()));
        return out;
    }

    Object saveNote(Account a, String id, JsonObject body) {
        JsonObject note = null;
        if (id != null) {
            for (JsonObject n : a.notes) if (id.equals(str(n, "id"))) note = n;
            if (note == null) throw new Fail(404, "not-found", "There is no such note.");
        }
        String date = str(body, "date");
        if (date == null) throw new Fail(400, "invalid-date", "The note needs a date.");
        date(date, DATE);
        if (note == null) {
            note = obj("id", UUID.randomUUID().toString(), "user", a.id);
            a.notes.add(note);
        }
        for (String k : new String[]{"date", "place", "type", "quality", "quantity", "total", "sanitary_napkin"})
            if (body.has(k)) note.add(k, body.get(k));
        return null;
    }

    // ================================================================ tests, questionnaire and coach

    private static String owner(Account a, JsonObject body) {
        return a != null ? "user:" + a.id : str(body, "device_id") != null ? "device:" + str(body, "device_id") : null;
    }

    /** The answers an owner gave to a test or exploration; null when never started. */
    private LinkedHashMap<String, List<String>> started(String owner, String key) {
        return answers.getOrDefault(owner, Map.of()).get(key);
    }

    private LinkedHashMap<String, List<String>> answersOf(String owner, String key) {
        LinkedHashMap<String, List<String>> given = started(owner, key);
        return given != null ? given : new LinkedHashMap<>();
    }

    private LinkedHashMap<String, List<String>> answersFor(String owner, String key) {
        return answers.computeIfAbsent(owner, o -> new HashMap<>()).computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    private JsonObject test(String name) {
        JsonObject t = tests.getAsJsonObject("tests").getAsJsonObject(name);
        if (t == null) throw new Fail(404, "not-found", "There is no such test.");
        return t;
    }

    private static JsonObject page(JsonObject test, String pageId) {
        for (JsonElement p : test.getAsJsonArray("pages")) if (str(p, "page_id").equals(pageId)) return p.getAsJsonObject();
        return null;
    }

    /** A page's "next" names the page that follows an answer ("*": any other, "": the end); else the next page in order. */
    private static JsonObject nextPage(JsonObject test, JsonObject page, List<String> given) {
        JsonObject next = page.getAsJsonObject("next");
        String to = next == null ? null : next.has(given.get(0)) ? str(next, given.get(0)) : str(next, "*");
        if (to != null) return page(test, to);
        JsonArray pages = test.getAsJsonArray("pages");
        for (int i = 0; i < pages.size() - 1; i++) if (pages.get(i).equals(page)) return pages.get(i + 1).getAsJsonObject();
        return null;
    }

    private static JsonObject pageOut(String name, String lang, JsonObject test, JsonObject page, List<String> given) {
        JsonObject out = page.deepCopy();
        out.remove("next");
        JsonArray pages = test.getAsJsonArray("pages");
        out.addProperty("test_id", name);
        out.addProperty("language", lang);
        out.addProperty("last", pages.get(pages.size() - 1).equals(page));
        if (given != null) {
            List<String> labels = new ArrayList<>();
            JsonObject element = page.getAsJsonArray("elements").get(0).getAsJsonObject();
            for (String v : given) {
                String label = v;
                if (element.has("options"))
                    for (JsonElement o : element.getAsJsonArray("options")) if (v.equals(str(o, "value"))) label = str(o, "label");
                labels.add(label);
            }
            out.addProperty("answer", String.join(", ", labels));
        }
        return out;
    }

    /** Walks the answered pages from the first: returns the first unanswered page (or the end page), with the answered ones as conversation. */
    private JsonObject walk(String owner, String lang, String name) {
        JsonObject test = test(name);
        LinkedHashMap<String, List<String>> given = answersOf(owner, name);
        JsonArray conversation = new JsonArray();
        JsonObject page = test.getAsJsonArray("pages").get(0).getAsJsonObject();
        while (page != null && given.containsKey(str(page, "page_id"))) {
            List<String> answer = given.get(str(page, "page_id"));
            conversation.add(pageOut(name, lang, test, page, answer));
            page = nextPage(test, page, answer);
        }
        JsonObject current = page != null ? pageOut(name, lang, test, page, null) : endPage(name, test);
        current.add("conversation", conversation);
        return current;
    }

    private static JsonObject endPage(String name, JsonObject test) {
        JsonObject end = test.getAsJsonObject("end").deepCopy();
        end.addProperty("test_id", name);
        end.addProperty("endTest", true);
        return end;
    }

    private boolean finished(String owner, String key) {
        if (key == null || key.isEmpty()) return false;
        if (key.startsWith("exploration/")) {
            JsonObject def = surveys.getAsJsonObject("explorations").getAsJsonObject(key.split("/")[1]);
            return def != null && started(owner, key) != null && firstOpen(def, started(owner, key)) == null;
        }
        return tests.getAsJsonObject("tests").has(key) && walk(owner, "en", key).has("endTest");
    }

    /** The first page of a test; answering a page again replaces the earlier answer. */
    JsonObject firstPage(String lang, String name) {
        JsonObject test = test(name);
        return pageOut(name, lang, test, test.getAsJsonArray("pages").get(0).getAsJsonObject(), null);
    }

    JsonObject answerPage(Account a, String lang, String name, JsonObject body) {
        JsonObject test = test(name);
        JsonObject page = page(test, String.valueOf(str(body, "page_id")));
        if (page == null) throw new Fail(404, "not-found", "This test has no such page.");
        String owner = owner(a, body);
        if (owner == null) throw new Fail(400, "missing-fields", "The answer names neither a user nor a device.");
        List<String> given = new ArrayList<>();
        JsonArray data = body.getAsJsonArray("data");
        if (data != null && data.size() > 0 && data.get(0).getAsJsonObject().has("answers"))
            for (JsonElement v : data.get(0).getAsJsonObject().getAsJsonArray("answers")) given.add(v.getAsString());
        checkAnswer(page.getAsJsonArray("elements").get(0).getAsJsonObject(), given);
        answersFor(owner, name).put(str(page, "page_id"), given);
        JsonObject next = nextPage(test, page, given);
        return next == null ? endPage(name, test) : pageOut(name, lang, test, next, null);
    }

    private static void checkAnswer(JsonObject element, List<String> given) {
        String type = str(element, "type");
        boolean ok = !given.isEmpty() && !given.get(0).isEmpty();
        if (ok && "radius".equals(type)) {
            for (String v : given) {
                boolean known = false;
                for (JsonElement o : element.getAsJsonArray("options")) known |= v.equals(str(o, "value"));
                ok &= known;
            }
        }
        if (ok && ("date".equals(type) || "time".equals(type))) ok = parses(given.get(0), "date".equals(type) ? "dd/MM/yyyy" : "HH:mm");
        if (!ok) throw new Fail(400, "invalid-answer", "Please give a valid answer.");
    }

    JsonObject coach(Account a, String lang) {
        return walk("user:" + a.id, lang, "coach");
    }

    JsonArray symptoms(Account a) {
        JsonObject def = tests.getAsJsonObject("symptoms");
        LinkedHashMap<String, List<String>> given = answersOf("user:" + a.id, str(def, "test_id"));
        List<String> moment = given.get(str(def, "moment_page"));
        if (moment == null) return new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonElement e : def.getAsJsonArray("items")) {
            JsonObject s = e.getAsJsonObject();
            List<String> answer = given.get(str(s, "page"));
            JsonObject general = s.getAsJsonObject("general").deepCopy(), byMoment = s.getAsJsonObject("by_moment").getAsJsonObject(moment.get(0));
            general.addProperty("symptom_id", str(s, "symptom_id"));
            general.addProperty("symptom_label", str(s, "title"));
            JsonObject vital = byMoment == null ? general.deepCopy() : byMoment.deepCopy();
            vital.addProperty("symptom_id", str(s, "symptom_id"));
            vital.addProperty("symptom_label", str(s, "title"));
            items.add(obj("symptom_id", str(s, "symptom_id"), "title", str(s, "title"),
                    "presence", answer != null && answer.contains(str(s, "value")), "general", general, "vital_moment", vital));
        }
        return arr(obj("user_id", a.id, "test_id", str(def, "test_id"), "vital_moment", moment.get(0),
                "vital_moment_label", str(def.getAsJsonObject("moments"), moment.get(0)), "symptoms", items));
    }

    // ================================================================ shop: products, plans, subscriptions, promocodes, alliances

    JsonObject products(Account a) {
        LinkedHashMap<String, List<String>> given = answersOf("user:" + a.id, "self_care");
        Set<String> values = new HashSet<>();
        given.values().forEach(values::addAll);
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("products")) {
            JsonArray forAnswers = e.getAsJsonObject().getAsJsonArray("for_answers");
            boolean fits = forAnswers == null;
            if (forAnswers != null) for (JsonElement v : forAnswers) fits |= values.contains(v.getAsString());
            if (fits) list.add(e);
        }
        return obj("is_test_answered", finished("user:" + a.id, "self_care"), "products", list);
    }

    private Map<String, JsonObject> plansByGoal() {
        Map<String, JsonObject> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : shop.getAsJsonObject("plans").entrySet()) m.put(e.getKey(), e.getValue().getAsJsonObject());
        return m;
    }

    private JsonArray subscriptionsFor(String goalId) {
        JsonArray out = new JsonArray();
        for (JsonElement s : shop.getAsJsonArray("subscriptions")) {
            JsonArray covers = s.getAsJsonObject().getAsJsonArray("goals");
            if (goalId == null || covers.contains(new JsonPrimitive(goalId))) out.add(s.deepCopy());
        }
        return out;
    }

    /** Goal "default" (MyPlanFragment's buy button) is the general offer: every subscription, no plan. */
    JsonObject goalPurchases(Account a, String goalId) {
        boolean general = "default".equals(goalId);
        if (!general) seedGoal(goalId);
        JsonObject plan = plansByGoal().get(goalId);
        return obj("subscriptions", subscriptionsFor(general ? null : goalId), "plans", plan == null ? null : plan.deepCopy());
    }

    JsonObject promocode(Account a, String code) {
        JsonObject promo = null;
        for (JsonElement p : shop.getAsJsonArray("promocodes")) if (str(p, "id").equalsIgnoreCase(code.trim())) promo = p.getAsJsonObject().deepCopy();
        if (promo == null || date(str(promo, "expiration_date"), DATE).before(new Date()))
            throw new Fail(404, "invalid-promocode", "This promotional code is not valid.");
        for (JsonElement p : shop.getAsJsonArray("partners")) if (str(p, "id").equals(str(promo, "partner_id"))) promo.add("partner", partner(p.getAsJsonObject()));
        BigDecimal keep = BigDecimal.valueOf(100 - promo.get("discount").getAsInt()).movePointLeft(2);
        JsonArray subs = new JsonArray();
        for (JsonElement e : subscriptionsFor(null)) {
            JsonObject s = e.getAsJsonObject();
            if (str(promo, "subscription_id") != null && !str(promo, "subscription_id").equals(str(s, "id"))) continue;
            s.addProperty("reference_price_per_month", str(s, "price_per_month"));
            s.addProperty("price_per_month", new BigDecimal(str(s, "price_per_month")).multiply(keep).setScale(2, RoundingMode.HALF_UP).toPlainString());
            s.addProperty("price", new BigDecimal(str(s, "price")).multiply(keep).setScale(2, RoundingMode.HALF_UP).toPlainString());
            s.add("promocode", promo);
            subs.add(s);
        }
        JsonObject plan = null;
        for (JsonObject p : plansByGoal().values()) if (str(p, "plan_code").equals(str(promo, "plan_code"))) plan = p.deepCopy();
        if (plan != null) {
            plan.addProperty("reference_price", plan.get("price").getAsString());
            plan.addProperty("price", plan.get("price").getAsBigDecimal().multiply(keep).setScale(2, RoundingMode.HALF_UP));
            plan.add("promocode", promo);
        }
        return obj("subscriptions", subs, "plans", plan);
    }

    /**
     * A purchase counts only when the store confirmed it: its purchaseSignature must be the Base64 HMAC-SHA256,
     * under the store key in shop.json's "billing", of "packageName|productId|purchaseToken|purchaseTime", for the
     * product named in the path, and the token must not have been used before. Anything else is refused.
     */
    Object purchase(Account a, boolean subscription, String product, JsonObject body) {
        JsonObject pay = body.getAsJsonObject("payment_data"), billing = shop.getAsJsonObject("billing");
        if (str(body, "user_id") != null && !a.id.equals(str(body, "user_id")))
            throw new Fail(403, "forbidden", "Purchases can only be made for yourself.");
        JsonObject item = null;
        if (subscription) {
            for (JsonElement s : shop.getAsJsonArray("subscriptions")) if (product.equals(str(s, "id"))) item = s.getAsJsonObject();
        } else {
            for (JsonObject p : plansByGoal().values()) if (product.equals(str(p, "plan_code"))) item = p;
        }
        if (item == null) throw new Fail(404, "not-found", "There is no such product.");
        String storeId = str(item, "googleplay_id");
        String token = str(pay, "purchaseToken"), signed = str(pay, "packageName") + "|" + str(pay, "productId") + "|" + token + "|" + str(pay, "purchaseTime");
        boolean confirmed = pay != null && token != null && !usedPurchaseTokens.contains(token)
                && str(billing, "package_name").equals(str(pay, "packageName")) && storeId.equals(str(pay, "productId"))
                && (PAYLOAD_PREFIX + product).equals(str(pay, "developerPayload"))
                && hmac(str(billing, "store_key"), signed).equals(str(pay, "purchaseSignature"));
        if (!confirmed) throw new Fail(402, "purchase-not-verified", "The store has not confirmed this purchase.");
        usedPurchaseTokens.add(token);
        record("purchases", obj("user_id", a.id, "product", product, "payment_data", pay));
        if (subscription) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, Map.of("month", 1, "semester", 6, "year", 12).getOrDefault(str(item, "duration"), 1));
            JsonArray goalIds = new JsonArray();
            for (JsonElement g : item.getAsJsonArray("goals")) goalIds.add(obj("goal_id", g.getAsString()));
            a.subscriptions.add(obj("id", UUID.randomUUID().toString(), "user_id", a.id, "store", str(body, "store"), "start_date", now(),
                    "expire_date", new SimpleDateFormat(DATE).format(end.getTime()), "token", token, "package_name", str(pay, "packageName"),
                    "product_id", storeId, "subscription_id", product, "subscription_name", str(item, "name"), "goals", goalIds));
        } else {
            a.plans.add(obj("plan_id", product, "created", now(), "store", str(body, "store")));
            for (Map.Entry<String, JsonObject> e : plansByGoal().entrySet()) if (e.getValue() == item) a.active.add(e.getKey());
        }
        return null;
    }

    private static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject applyAlliance(Account a, JsonObject body) {
        String code = String.valueOf(str(body, "id")).trim();
        for (JsonElement p : shop.getAsJsonArray("partners")) {
            if (str(p, "code").equalsIgnoreCase(code)) {
                a.partners.add(str(p, "id"));
                return alliance(p.getAsJsonObject());
            }
        }
        throw new Fail(404, "invalid-alliance-code", "This partner code is not valid.");
    }

    JsonArray memberships(Account a) {
        JsonArray out = new JsonArray();
        for (JsonElement p : shop.getAsJsonArray("partners")) if (a.partners.contains(str(p, "id"))) out.add(alliance(p.getAsJsonObject()));
        return out;
    }

    private static JsonObject alliance(JsonObject p) {
        return obj("id", str(p, "id"), "name", str(p, "name"), "public_identifier", str(p, "public_identifier"));
    }

    private static JsonObject partner(JsonObject p) {
        return obj("id", str(p, "id"), "name", str(p, "name"), "logo", str(p, "logo"));
    }

    private JsonObject partnerOf(Account a) {
        for (JsonElement p : shop.getAsJsonArray("partners")) if (a.partners.contains(str(p, "id"))) return partner(p.getAsJsonObject());
        return null;
    }

    // ================================================================ explorations

    private static JsonObject firstOpen(JsonObject def, Map<String, List<String>> given) {
        for (JsonElement q : def.getAsJsonArray("questions")) if (!given.containsKey(str(q, "question_id"))) return q.getAsJsonObject();
        return null;
    }

    private static JsonObject element(String surveyId, String instanceId, JsonObject q, List<String> given) {
        JsonObject question = q.deepCopy();
        question.addProperty("survey_id", surveyId);
        question.addProperty("instance_id", instanceId);
        question.addProperty("sent", given != null);
        JsonObject answer = null;
        if (given != null) {
            JsonArray values = new JsonArray();
            for (JsonElement v : q.getAsJsonArray("question_definition").get(0).getAsJsonObject().getAsJsonArray("values"))
                if (given.contains(str(v, "name"))) values.add(v);
            answer = obj("survey_id", surveyId, "instance_id", instanceId, "question_id", str(q, "question_id"), "values", values);
        }
        return obj("question", question, "answer", answer, "result", null);
    }

    /** The exploration's result: see a doctor when any answer is one the seed marks for a doctor. */
    private static JsonObject result(JsonObject def, Map<String, List<String>> given) {
        boolean doctor = false;
        for (List<String> values : given.values()) for (JsonElement d : def.getAsJsonArray("doctor_answers")) doctor |= values.contains(d.getAsString());
        return obj("action", doctor ? "exploration_doctor" : "exploration_ok");
    }

    private JsonObject explorationDef(String surveyId) {
        JsonObject def = surveys.getAsJsonObject("explorations").getAsJsonObject(surveyId);
        if (def == null) throw new Fail(404, "not-found", "There is no such exploration.");
        return def;
    }

    JsonObject exploration(Account a, String surveyId, String instanceId, JsonObject body) {
        JsonObject def = explorationDef(surveyId);
        LinkedHashMap<String, List<String>> given = answersFor("user:" + a.id, "exploration/" + surveyId + "/" + instanceId);
        String questionId = str(body, "question_id");
        JsonObject last = null;
        if (questionId != null && !questionId.isEmpty()) {
            for (JsonElement q : def.getAsJsonArray("questions")) if (questionId.equals(str(q, "question_id"))) last = q.getAsJsonObject();
            if (last == null) throw new Fail(404, "not-found", "This exploration has no such question.");
            List<String> values = new ArrayList<>();
            if (body.has("values")) for (JsonElement v : body.getAsJsonArray("values")) values.add(v.getAsString());
            JsonObject input = last.getAsJsonArray("question_definition").get(0).getAsJsonObject();
            Set<String> known = new HashSet<>();
            for (JsonElement v : input.getAsJsonArray("values")) known.add(str(v, "name"));
            if (values.isEmpty() || !known.containsAll(values) || ("selection".equals(str(input, "type")) && values.size() > 1))
                throw new Fail(400, "invalid-answer", "Please choose one of the answers.");
            given.put(questionId, values);
        }
        JsonObject open = firstOpen(def, given);
        if (open != null) return element(surveyId, instanceId, open, null);
        if (last == null) last = def.getAsJsonArray("questions").get(def.getAsJsonArray("questions").size() - 1).getAsJsonObject();
        JsonObject done = element(surveyId, instanceId, last, given.get(str(last, "question_id")));
        done.add("result", result(def, given));
        return done;
    }

    JsonObject explorationHistory(Account a, String surveyId, String instanceId) {
        JsonObject def = explorationDef(surveyId);
        Map<String, List<String>> given = started("user:" + a.id, "exploration/" + surveyId + "/" + instanceId);
        JsonArray elements = new JsonArray();
        if (given != null) {
            for (JsonElement q : def.getAsJsonArray("questions")) {
                List<String> values = given.get(str(q, "question_id"));
                elements.add(element(surveyId, instanceId, q.getAsJsonObject(), values));
                if (values == null) break;
            }
            if (firstOpen(def, given) == null) elements.get(elements.size() - 1).getAsJsonObject().add("result", result(def, given));
        }
        return obj("elements", elements);
    }

    // ================================================================ news and surveys (NetworkService)

    JsonObject news(Account a) {
        JsonArray list = new JsonArray();
        for (JsonElement n : news.getAsJsonArray("news")) if (!a.news.contains(str(n, "id"))) list.add(n);
        return obj("news", list);
    }

    JsonObject confirmNews(Account a, JsonObject body) {
        String id = str(body, "id"), option = str(body, "selected_option");
        boolean known = false;
        for (JsonElement n : news.getAsJsonArray("news")) known |= str(n, "id").equals(id);
        if (!known) throw new Fail(404, "not-found", "There is no such news.");
        if (!"button1".equals(option) && !"button2".equals(option)) throw new Fail(400, "invalid-answer", "Unknown option.");
        a.news.add(id);
        record("news-confirmations", obj("user_id", a.id, "id", id, "selected_option", option, "date", now()));
        return obj("id", id);
    }

    private JsonObject surveyDef(String surveyId) {
        JsonObject def = surveys.getAsJsonObject("surveys").getAsJsonObject(surveyId);
        if (def == null) throw new Fail(404, "not-found", "There is no such survey.");
        return def;
    }

    /** Everything the user answered in any survey, by input name, for the state sent back with each entry. */
    private JsonObject state(Account a, JsonObject incoming) {
        JsonObject state = incoming == null ? new JsonObject() : incoming.deepCopy();
        for (List<JsonObject> entries : a.surveys.values())
            for (JsonObject e : entries) if (e.get("values").isJsonObject()) e.getAsJsonObject("values").entrySet().forEach(v -> state.add(v.getKey(), v.getValue()));
        return state;
    }

    private static JsonObject entry(String surveyId, JsonObject q) {
        JsonObject e = q.deepCopy();
        e.remove("next");
        e.addProperty("surveyId", surveyId);
        e.addProperty("answerId", "");
        e.add("values", JsonNull.INSTANCE);
        return e;
    }

    JsonObject survey(Account a, String surveyId, JsonObject body) {
        JsonObject def = surveyDef(surveyId);
        List<JsonObject> entries = a.surveys.computeIfAbsent(surveyId, k -> new ArrayList<>());
        JsonArray questions = def.getAsJsonArray("questions");
        String questionId = String.valueOf(str(body, "questionId") == null ? "" : str(body, "questionId"));
        if (questionId.isEmpty()) {
            if (entries.isEmpty()) entries.add(entry(surveyId, questions.get(0).getAsJsonObject()));
        } else {
            int at = -1;
            for (int i = 0; i < entries.size(); i++) if (questionId.equals(str(entries.get(i), "questionId"))) at = i;
            JsonObject q = null;
            for (JsonElement e : questions) if (questionId.equals(str(e, "questionId"))) q = e.getAsJsonObject();
            if (at < 0 || q == null) throw new Fail(404, "not-found", "This question was not asked.");
            JsonObject values = body.has("values") && body.get("values").isJsonObject() ? body.getAsJsonObject("values") : new JsonObject();
            String chosen = checkSurveyValues(q, values);
            entries.get(at).add("values", values);
            while (entries.size() > at + 1) entries.remove(entries.size() - 1);
            JsonObject next = null;
            if (q.has("next") && q.getAsJsonObject("next").has(chosen)) {
                for (JsonElement e : questions) if (str(q.getAsJsonObject("next"), chosen).equals(str(e, "questionId"))) next = e.getAsJsonObject();
            } else {
                for (int i = 0; i < questions.size() - 1; i++) if (questions.get(i).equals(q)) next = questions.get(i + 1).getAsJsonObject();
            }
            entries.add(next != null ? entry(surveyId, next) : entry(surveyId, def.getAsJsonObject("end")));
        }
        JsonObject out = entries.get(entries.size() - 1).deepCopy();
        out.add("state", state(a, body.getAsJsonObject("state")));
        return out;
    }

    /** Checks the answer against the question's inputs and returns the first given value. */
    private static String checkSurveyValues(JsonObject q, JsonObject values) {
        String first = null;
        for (JsonElement i : q.getAsJsonArray("inputs")) {
            JsonObject input = i.getAsJsonObject();
            String value = str(values, str(input, "name")), type = str(input, "type");
            if (value == null || value.isEmpty()) throw new Fail(400, "invalid-answer", "Please answer the question.");
            boolean ok = true;
            if (input.has("values") && input.getAsJsonArray("values").size() > 0) {
                ok = false;
                for (JsonElement v : input.getAsJsonArray("values")) ok |= value.equals(str(v, "name"));
            }
            if ("number".equals(type)) ok = value.matches("-?\\d+(\\.\\d+)?");
            if ("date".equals(type)) ok = parses(value, "dd/MM/yyyy")
                    && (!"future_date".equals(str(input, "validator")) || date(value, "dd/MM/yyyy").after(new Date()));
            if (!ok) throw new Fail(400, "invalid-answer", "Please give a valid answer.");
            if (first == null) first = value;
        }
        return first;
    }

    JsonArray surveyHistory(Account a, String surveyId) {
        surveyDef(surveyId);
        JsonArray out = new JsonArray();
        JsonObject state = state(a, null);
        for (JsonObject e : a.surveys.getOrDefault(surveyId, List.of())) {
            JsonObject copy = e.deepCopy();
            copy.add("state", state);
            out.add(copy);
        }
        return out;
    }

    // ================================================================ JSON and date helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : BackendServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject() || key == null) return null;
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static boolean bool(JsonElement o, String key) {
        return "true".equals(str(o, key));
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad-request", "Not a number: " + s);
        }
    }

    private static boolean parses(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try {
            f.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private static Date date(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try {
            return f.parse(String.valueOf(text));
        } catch (ParseException e) {
            throw new Fail(400, "invalid-date", "The date " + text + " is not valid.");
        }
    }

    private static Date midnight(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }
}
