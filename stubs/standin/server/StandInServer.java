/*
 * Stand-in for the servers the app talks to, all on one port: the content API (NetFactory.HostUrl,
 * netutils/RequestApi), the message API (NetFactory.MessageUrl, netutils/MessageApi), the account
 * server behind udb.UdbFactory (/udb/<method>), WeChat's OAuth token exchange
 * (/sns/oauth2/access_token) and the file host for the image, video and APK URLs in the data.
 * Written from the app's callers; uses only the JDK and Gson, so it also runs alone on a JVM.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class StandInServer {

    /** One request as the server understood it. */
    public static final class Received {
        public final String method;
        public final String path;
        /** Parameters after decoding the "p" payload (DES or plain), plus plain query/form fields. */
        public final Map<String, String> params;
        /** Names of the file parts of a multipart request. */
        public final List<String> files;
        /** The signed-in user named by the User-Agent1 header, or null. */
        public final Integer userID;

        Received(String method, String path, Map<String, String> params, List<String> files, Integer userID) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.files = Collections.unmodifiableList(files);
            this.userID = userID;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files) + " user=" + userID;
        }
    }

    /** How an answer is written: the envelope DES-sealed ("2"+Base64), the envelope as plain JSON, or the data alone. */
    private enum Style { SEALED, PLAIN, RAW }

    private interface Handler {
        JsonElement handle(Req r);
    }

    private static final class Route {
        final Style style;
        final Handler handler;

        Route(Style style, Handler handler) {
            this.style = style;
            this.handler = handler;
        }
    }

    /** An error answer: a non-zero ResultCode with a message. */
    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Part {
        final String filename;
        final String type;
        final byte[] bytes;

        Part(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        Integer user;
        String version = "";

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key) {
            String v = s(key);
            if (v.isEmpty()) throw new Fail("1", "缺少参数 " + key);
            return v;
        }

        int i(String key, int def) {
            String v = s(key);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail("1", "参数 " + key + " 不是数字: " + v);
            }
        }

        int needInt(String key) {
            need(key);
            return i(key, 0);
        }

        JsonObject me() {
            if (user == null) throw new Fail("1", "请先登录");
            return person(user);
        }
    }

    private static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    private static final int FIRST_ACCOUNT_ID = 1001;

    private final HttpServer http;
    private final String url;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    /** Requests being answered, and when the last one came in or was answered. */
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastActivity = System.currentTimeMillis();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> failures = new ConcurrentHashMap<>();
    private int pageLimit;

    // Data file tables (records are kept mutable: like counts change while the server runs).
    private final JsonObject data;
    private final List<JsonObject> categories, albums, walls, hotWords, columns, carousel, comments, messages;
    /** Every user, content author or registered account, by userID. */
    private final Map<Integer, JsonObject> people = new LinkedHashMap<>();

    // State kept per user while the server runs.
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Map<Integer, Set<Integer>> likedWalls = new HashMap<>();
    private final Map<Integer, Set<Integer>> likedAlbums = new HashMap<>();
    private final Map<Integer, Set<Integer>> praisedComments = new HashMap<>();
    private final Map<Integer, Set<Integer>> readMessages = new HashMap<>();
    private final Map<Integer, List<String>> uploadsByUser = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> joinApplications = new ArrayList<>();
    private final Map<String, Part> uploads = new HashMap<>();
    private final Map<String, Integer> signatures = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    /** Works given to accounts by addWorks: listed only among their owner's goods. */
    private final Map<Integer, List<JsonObject>> works = new HashMap<>();
    private final byte[] apk;
    private int nextAccountID = FIRST_ACCOUNT_ID;
    private int nextCommentID;

    private StandInServer(int port) throws IOException {
        data = JsonParser.parseString(readDataFile()).getAsJsonObject();
        categories = table("categories");
        albums = table("albums");
        walls = table("wallpapers");
        hotWords = table("hotWords");
        columns = table("columns");
        carousel = table("carousel");
        comments = table("comments");
        messages = table("messages");
        for (JsonObject a : table("authors")) {
            int id = a.get("userID").getAsInt();
            people.put(id, a);
            follows.put(id, ids(a.get("follows")));
            likedWalls.put(id, ids(a.get("likes")));
        }
        for (JsonObject al : albums) {
            for (int u : ids(al.get("likeUsers"))) set(likedAlbums, u).add(al.get("albumID").getAsInt());
        }
        for (int i = 0; i < messages.size(); i++) messages.get(i).addProperty("msgID", i + 1);
        nextCommentID = comments.stream().mapToInt(c -> c.get("commentID").getAsInt()).max().orElse(0) + 1;
        JsonObject update = data.getAsJsonObject("update");
        apk = ("stand-in APK " + update.get("ver").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        registerRoutes();
        http.createContext("/", this::serve);
        http.start();
    }

    // ------------------------------------------------------------------ public API for tests

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for the app.server.url system property. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** True when no request is being answered and none came in or was answered since the time given (ms). */
    public boolean quietSince(long time) {
        return answering.get() == 0 && lastActivity <= time;
    }

    /** Every request received so far, oldest first. */
    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The SMS code last "sent" to this phone (registration, password reset, phone change, join), or null. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** An account that can sign in with this phone and password, as registering would leave it; its user id. */
    public synchronized int addAccount(String mobile, String password) {
        JsonObject a = newAccount("用户" + mobile.substring(mobile.length() - 4));
        a.addProperty("mobile", mobile);
        a.addProperty("password", md5Hex(password.getBytes(StandardCharsets.UTF_8)));
        return id(a);
    }

    /**
     * Gives an account count works of its own, as a contract author's: imgType 1 wallpapers, or imgType 2
     * avatars (npType 1) and faces (npType 2). They list only in its goods (ContractPicList, ContractNpList).
     */
    public synchronized void addWorks(int userID, int imgType, int npType, int count) {
        List<JsonObject> list = works.computeIfAbsent(id(person(userID)), k -> new ArrayList<>());
        for (int i = 0; i < count; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("wallID", 100000 + works.values().stream().mapToInt(List::size).sum());
            w.addProperty("title", "作品" + (list.size() + 1));
            w.addProperty("authorID", userID);
            w.addProperty("imgType", imgType);
            w.addProperty("npType", npType);
            w.addProperty("lockType", 0);
            list.add(w);
        }
    }

    /** Test hook: the next request to this path is answered with ResultCode "1" and this message. */
    public void failNext(String path, String message) {
        failures.put(path, message);
    }

    /** Test hook: no page holds more than max items, whatever pageSize asks (0 lifts the limit). */
    public synchronized void limitPageSize(int max) {
        pageLimit = max;
    }

    /** The user likes the album, as UserLikeReport records it (for tests that need many likers). */
    public synchronized void likeAlbum(int userID, int albumID) {
        JsonObject al = album(albumID);
        if (set(likedAlbums, id(person(userID))).add(albumID)) al.addProperty("likeCount", int0(al, "likeCount") + 1);
    }

    /** The user has tipped the album: the app offers no tipping here, so only a test adds tippers. */
    public synchronized void tipAlbum(int userID, int albumID) {
        album(albumID).getAsJsonArray("prizeUsers").add(id(person(userID)));
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(server.url());
    }

    // ------------------------------------------------------------------ routes

    private void on(String path, Handler h) {
        routes.put(path, new Route(Style.SEALED, h));
    }

    private void udb(String method, Handler h) {
        udb(method, Style.SEALED, h);
    }

    private void udb(String method, Style style, Handler h) {
        routes.put("/udb/" + method, new Route(style, h));
    }

    private void registerRoutes() {
        // app info
        on("/AndroidBase/AppUpdate", this::appUpdate);
        on("/AndroidOriginal/Default", r -> data.get("appDefault"));

        // home, lists, rankings
        on("/AndroidOriginal/HomeInit", this::home);
        on("/AndroidOriginal/LastJoinAuthor", r -> lastJoinAuthors());
        on("/AndroidOriginal/MoreExcellentAuthorList", r -> page(authors(a -> bool(a, "isExcellent")), r, this::homeAuthor));
        on("/AndroidOriginal/MoreAuthorList", r -> page(authors(a -> true), r, this::homeAuthor));
        on("/AndroidOriginal/LimitFree", r -> page(newest(filter(walls, w -> bool(w, "free"))), r, this::paper));
        on("/AndroidOriginal/LivePhoto", r -> page(newest(filter(walls, this::isVideo)), r, this::paper));
        on("/AndroidOriginal/AuthorList", r -> {
            int userID = r.i("userID", 0);
            return page(byDate(filter(albums, al -> userID == 0 || int0(al, "authorID") == userID)), r, al -> album(al, r.user));
        });
        on("/AndroidOriginal/ArtistPics", r -> {
            int authorID = r.i("authorID", 0);
            List<JsonObject> list = filter(walls, w -> authorID == 0 || int0(w, "authorID") == authorID);
            return page(r.i("rankType", 0) == 1 ? hottest(list) : newest(list), r, this::paper);
        });
        on("/AndroidOriginal/SocreRank", this::ranking);

        // albums and comments
        on("/AndroidOriginal/SpecialDetail", this::albumDetail);
        on("/AndroidOriginal/SpecialLikeUser", r -> {
            int albumID = album(r.needInt("albumID")).get("albumID").getAsInt();
            List<Integer> users = people.keySet().stream().filter(u -> set(likedAlbums, u).contains(albumID)).collect(Collectors.toList());
            return noneIfEmpty(page(users, r, this::simpleUser), r);
        });
        on("/AndroidOriginal/PrizeUser", r -> noneIfEmpty(page(new ArrayList<>(ids(album(r.needInt("albumID")).get("prizeUsers"))), r, this::simpleUser), r));
        on("/AndroidOriginal/DeskCommentList", this::commentList);
        on("/AndroidOriginal/AddComment", this::addComment);
        on("/AndroidOriginal/PraiseComment", this::praiseComment);

        // wallpapers
        on("/AndroidOriginal/WallpaperRelate", this::related);
        on("/AndroidOriginal/OcWallpaperRelate", r -> {
            JsonObject w = wall(r.needInt("wallID"));
            JsonObject o = new JsonObject();
            o.add("array", array(newest(filter(walls, x -> x != w && int0(x, "authorID") == int0(w, "authorID"))), this::paper));
            o.addProperty("wallID", int0(w, "wallID"));
            return o;
        });
        on("/AndroidOriginal/Rewardlist", r -> {
            List<Integer> users = new ArrayList<>(ids(wall(r.needInt("wallID")).get("rewardUsers")));
            JsonObject o = page(users, r, this::paperAuthor);
            o.addProperty("rewardCount", users.size());
            return o;
        });
        on("/AndroidBase/UserLikeReport", this::like);
        on("/AndroidBase/WallpaperReport", this::report);
        on("/AndroidBase/UploadReportLogPic", r -> {
            JsonObject rep = new JsonObject();
            rep.addProperty("logID", r.i("logID", 0));
            rep.add("images", storeUploads(r));
            rep.addProperty("userID", r.user == null ? 0 : r.user);
            reports.add(rep);
            return rep;
        });
        // A watched reward video: the wallpaper must exist; nothing is unlocked on the server.
        on("/AndroidBase/VideoView", r -> {
            wall(r.needInt("wallID"));
            return new JsonObject();
        });

        // search and categories
        on("/AndroidSearch/OcCateList", r -> {
            JsonObject o = new JsonObject();
            o.add("array", array(categories, this::category));
            return o;
        });
        on("/AndroidSearch/OcCatePicList", this::categoryPictures);
        on("/AndroidSearch/SearchHotword", r -> {
            JsonObject o = new JsonObject();
            o.add("array", array(hotWords, this::hotWord));
            return o;
        });
        on("/AndroidSearch/quickrelate", r -> words(r.s("keyword")));
        on("/AndroidSearch/SearchWordIpMatch", r -> words(r.s("keyword")));
        on("/AndroidSearch/GetSearchList", this::search);
        on("/AndroidSearch/SpecialSearchList", r -> {
            String k = r.s("keyword");
            return page(byDate(filter(albums, al -> matches(k, str(al, "albumName"), str(al, "desc"), name(int0(al, "authorID"))))), r, al -> album(al, r.user));
        });
        on("/AndroidSearch/SearchUser", r -> {
            String k = r.s("keyword");
            return page(authors(a -> matches(k, str(a, "userName"), str(a, "profession"))), r, this::homeAuthor);
        });

        // user centre
        on("/AndroidUserCenter/UserInfo", r -> userInfo(r.needInt("userID"), r.user));
        on("/AndroidUserCenter/AttentionList", r -> {
            int userID = r.needInt("userID");
            person(userID);
            List<Integer> list = r.i("type", 0) == 1 ? fansOf(userID) : new ArrayList<>(set(follows, userID));
            // The following and fans lists read a first page with no Data at all as "nothing here yet".
            return r.i("pageIndex", 0) == 0 && list.isEmpty() ? JsonNull.INSTANCE : page(list, r, this::paperAuthor);
        });
        on("/AndroidUserCenter/Attention", this::attention);
        on("/AndroidUserCenter/AttentionIDs", r -> {
            JsonObject o = new JsonObject();
            o.add("attentionUserIDs", gson.toJsonTree(set(follows, id(r.me()))));
            return o;
        });
        on("/AndroidUserCenter/UserLikeIds", r -> {
            int me = id(r.me());
            return idLists(set(likedWalls, me), set(likedAlbums, me));
        });
        on("/AndroidUserCenter/UserLikeWallpaperList", r -> {
            Set<Integer> liked = set(likedWalls, id(person(r.needInt("authorID"))));
            return page(filter(walls, w -> liked.contains(int0(w, "wallID"))), r, this::paper);
        });
        on("/AndroidUserCenter/UserLikeSpecialList", r -> {
            Set<Integer> liked = set(likedAlbums, id(person(r.needInt("authorID"))));
            return page(filter(albums, al -> liked.contains(int0(al, "albumID"))), r, al -> album(al, r.user));
        });
        // Nothing can be bought here (no payment service), so the purchase lists stay empty.
        on("/AndroidUserCenter/UserPurchaseWallpaperIDS", r -> idLists(Collections.emptySet(), Collections.emptySet()));
        on("/AndroidUserCenter/UserPurchaseAlbumList", r -> {
            r.me();
            return page(Collections.<JsonObject>emptyList(), r, this::paper);
        });
        on("/AndroidUserCenter/ContractPicList", r -> {
            int me = id(r.me());
            return page(newest(filter(withWorks(me), w -> int0(w, "authorID") == me && int0(w, "imgType") == 1)), r, this::paper);
        });
        on("/AndroidUserCenter/ContractNpList", r -> {
            int me = id(r.me());
            int type = r.i("type", 1);
            return page(newest(filter(withWorks(me), w -> int0(w, "authorID") == me && int0(w, "imgType") == 2 && int0(w, "npType") == type)), r, this::paper);
        });
        on("/AndroidUserCenter/ContractAuthorAccountNum", r -> {
            JsonObject me = r.me();
            JsonObject o = new JsonObject();
            o.addProperty("accountMoney", me.has("accountMoney") ? me.get("accountMoney").getAsDouble() : 0);
            return o;
        });
        on("/AndroidUserCenter/UserAccountLogList", r -> {
            r.me();
            return page(Collections.<JsonObject>emptyList(), r, x -> x);
        });
        on("/AndroidUserCenter/UserApplyReflectList", r -> {
            r.me();
            return page(Collections.<JsonObject>emptyList(), r, x -> x);
        });
        on("/AndroidUserCenter/UserApplyReflect", r -> {
            r.me();
            throw new Fail("1", "提现暂未开放");
        });
        on("/AndroidUserCenter/CompleteUserInfo", this::completeUserInfo);
        on("/AndroidUserCenter/ValidateCodeSend", r -> sendSms(r.need("mobile")));
        on("/AndroidUserCenter/AddContractAuthorInfo", this::joinApplication);
        on("/AndroidUserCenter/UploadAuditPic", this::auditUpload);
        on("/Author/UploadAuditPic", this::auditUpload);

        // message API
        on("/message/get", this::messageList);
        on("/message/getmessagecount", r -> {
            int me = id(r.me());
            JsonObject o = new JsonObject();
            o.add("messageList", array(filter(inbox(me), m -> !set(readMessages, me).contains(int0(m, "msgID"))), m -> message(m, me)));
            return o;
        });

        // WeChat OAuth: the raw JSON WeChat answers, no envelope
        routes.put("/sns/oauth2/access_token", new Route(Style.RAW, this::wxAccessToken));

        // account server
        udb("SendSmsCode", r -> sendSms(r.need("Mobile")));
        // Read both through NetHelper.RequestData (which passes a plain answer through Helper.decryptString)
        // and through RequestBaseData as raw JSON (UdbModel.CheckPhoneIsActive), so it answers in plain JSON.
        udb("checkmobile", Style.PLAIN, r -> {
            if (accountByMobile(r.need("mobile")) != null) throw new Fail("1011", "该手机号已注册");
            return new JsonPrimitive(""); // GsonSendSMS reads Data as a string
        });
        udb("simpleReg", this::register);
        udb("userLogin", this::login);
        udb("findpwdbymobile", r -> {
            JsonObject a = accountByMobile(r.need("Mobile"));
            if (a == null) throw new Fail("1", "该手机号未注册");
            checkSms(r.s("Mobile"), r.need("Captcha"));
            a.addProperty("password", r.need("Password").toLowerCase(Locale.ROOT));
            return new JsonObject();
        });
        udb("ChangeMobile", r -> {
            JsonObject me = r.me();
            String mobile = r.need("Mobile");
            String password = r.need("Password").toLowerCase(Locale.ROOT);
            if (me.has("password") && !password.equals(str(me, "password"))) throw new Fail("1", "密码错误");
            checkSms(mobile, r.need("Code"));
            JsonObject other = accountByMobile(mobile);
            if (other != null && other != me) throw new Fail("1011", "该手机号已注册");
            me.addProperty("mobile", mobile);
            me.addProperty("password", password);
            return new JsonObject();
        });
        udb("ChangeNickName", r -> {
            JsonObject me = r.me();
            me.addProperty("userName", r.need("NickName"));
            return new JsonObject();
        });
        udb("ChangePhotoUrl", r -> {
            JsonObject me = r.me();
            Part photo = r.files.get("PhotoUrl");
            if (photo == null) throw new Fail("1", "缺少头像文件 PhotoUrl");
            String name = storeUpload(id(me), photo);
            me.addProperty("avatar", name);
            return new JsonPrimitive(fileUrl(name));
        });
        udb("SSOLogin", this::ssoLogin);
    }

    // ------------------------------------------------------------------ handlers

    /** isShow when the app's version (User-Agent1 ver) is older than the record's, or unknown. */
    private JsonElement appUpdate(Req r) {
        JsonObject u = data.getAsJsonObject("update");
        JsonObject info = new JsonObject();
        info.addProperty("ver", str(u, "ver"));
        info.addProperty("isButtonOpen", bool(u, "isButtonOpen"));
        info.addProperty("content", str(u, "content"));
        info.addProperty("url", fileUrl(str(u, "apk")));
        info.addProperty("md5", md5Hex(apk));
        JsonObject o = new JsonObject();
        o.addProperty("isShow", r.version.isEmpty() || compareVersions(r.version, str(u, "ver")) < 0);
        o.add("updateInfo", info);
        return o;
    }

    private JsonElement home(Req r) {
        JsonObject o = page(newest(walls), r, this::paper);
        o.add("wallArray", o.remove("array"));
        o.add("columnArray", array(columns, c -> {
            JsonObject x = copy(c, "img");
            x.addProperty("imgUrl", fileUrl(str(c, "img")));
            return x;
        }));
        o.add("authorWallList", array(byDate(albums), al -> album(al, r.user)));
        o.add("authorList", array(authors(a -> bool(a, "isExcellent")), this::homeAuthor));
        o.add("carouselArray", array(carousel, c -> {
            JsonObject x = copy(c, "img");
            x.addProperty("image", fileUrl(str(c, "img")));
            return x;
        }));
        o.add("ocCategoryArray", array(categories, this::category));
        return o;
    }

    private JsonElement lastJoinAuthors() {
        JsonArray array = new JsonArray();
        for (JsonObject a : authors(a -> bool(a, "isContractAuthor"))) {
            JsonObject j = new JsonObject();
            j.addProperty("authorName", str(a, "userName"));
            j.addProperty("states", 1);
            array.add(j);
        }
        for (JsonObject app : joinApplications) {
            JsonObject j = new JsonObject();
            j.addProperty("authorName", str(app, "name"));
            j.addProperty("states", 0);
            array.add(j);
        }
        JsonObject o = new JsonObject();
        o.add("array", array);
        return o;
    }

    /** Everyone whose wallpapers hold likes, most first; myRank is the signed-in user's place (index 0 = unranked). */
    private JsonElement ranking(Req r) {
        List<Integer> ranked = people.keySet().stream().filter(u -> score(u) > 0)
                .sorted(Comparator.comparingInt((Integer u) -> -score(u)).thenComparingInt(u -> u)).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.add("array", array(ranked, u -> leader(u, ranked.indexOf(u) + 1)));
        if (r.user != null) o.add("myRank", leader(r.user, ranked.indexOf(r.user) + 1));
        return o;
    }

    private JsonElement albumDetail(Req r) {
        JsonObject al = album(r.needInt("albumID"));
        al.addProperty("viewCount", int0(al, "viewCount") + 1);
        JsonObject o = new JsonObject();
        o.add("albumObject", album(al, r.user));
        o.add("array", array(albumImages(al), this::paper));
        o.addProperty("hasNext", false);
        return o;
    }

    private JsonElement commentList(Req r) {
        int albumID = int0(album(r.needInt("albumID")), "albumID");
        List<JsonObject> list = filter(comments, c -> int0(c, "albumID") == albumID);
        Collections.reverse(list);
        JsonObject o = noneIfEmpty(page(list, r, this::comment), r);
        o.addProperty("count", list.size());
        JsonObject hot = new JsonObject();
        hot.addProperty("temp", false);
        hot.add("hotArray", array(hottest(filter(list, c -> bool(c, "hot"))), this::comment));
        o.add("hotComment", hot);
        return o;
    }

    private JsonElement addComment(Req r) {
        JsonObject me = r.me();
        String content = r.need("content");
        int contentType = r.i("commnetContentType", 1);
        if (contentType != 1) throw new Fail("1", "不支持的评论类型 " + contentType);
        JsonObject al = album(r.needInt("objectID"));
        JsonObject c = new JsonObject();
        c.addProperty("commentID", nextCommentID++);
        c.addProperty("albumID", int0(al, "albumID"));
        c.addProperty("userID", id(me));
        c.addProperty("content", content);
        c.addProperty("commentDate", now());
        c.addProperty("iphoneTag", r.s("iphoneTag"));
        c.addProperty("likeCount", 0);
        c.addProperty("hot", false);
        if (r.i("commentType", 0) == 1) {
            int parentID = r.needInt("commentID");
            JsonObject parent = comments.stream().filter(x -> int0(x, "commentID") == parentID && int0(x, "albumID") == int0(al, "albumID"))
                    .findFirst().orElseThrow(() -> new Fail("1", "评论不存在: " + parentID));
            c.addProperty("parentID", parentID);
            notifyUser(int0(parent, "userID"), str(me, "userName") + " 回复了你的评论");
        }
        comments.add(c);
        return comment(c);
    }

    private JsonElement praiseComment(Req r) {
        int me = id(r.me());
        int commentID = r.needInt("commentID");
        int objectID = r.needInt("objectID");
        JsonObject c = comments.stream().filter(x -> int0(x, "commentID") == commentID && int0(x, "albumID") == objectID)
                .findFirst().orElseThrow(() -> new Fail("1", "评论不存在: " + commentID));
        if (!set(praisedComments, me).add(commentID)) throw new Fail("1", "已经赞过了");
        c.addProperty("likeCount", int0(c, "likeCount") + 1);
        return new JsonObject();
    }

    /** Other wallpapers of the same kind (imgType) sharing a label, else the same category. */
    private JsonElement related(Req r) {
        JsonObject w = wall(r.needInt("wallID"));
        int type = r.i("resourceType", int0(w, "imgType"));
        Set<String> labels = labels(r.s("label").isEmpty() ? str(w, "labels") : r.s("label"));
        List<JsonObject> list = filter(walls, x -> x != w && int0(x, "imgType") == type
                && (!Collections.disjoint(labels, labels(str(x, "labels"))) || int0(x, "cateID") == int0(w, "cateID")));
        JsonObject o = new JsonObject();
        o.add("array", array(hottest(list), this::paper));
        return o;
    }

    /** type 1 = wallpaper, 2 = album; operate 0 = like, 1 = unlike. */
    private JsonElement like(Req r) {
        int me = id(r.me());
        int objectID = r.needInt("objectID");
        int type = r.needInt("type");
        int operate = r.needInt("operate");
        JsonObject target;
        Set<Integer> liked;
        if (type == 1) {
            target = wall(objectID);
            liked = set(likedWalls, me);
        } else if (type == 2) {
            target = album(objectID);
            liked = set(likedAlbums, me);
        } else {
            throw new Fail("1", "未知的类型 " + type);
        }
        boolean changed = operate == 0 ? liked.add(objectID) : liked.remove(objectID);
        if (changed) target.addProperty("likeCount", Math.max(0, int0(target, "likeCount") + (operate == 0 ? 1 : -1)));
        return new JsonObject();
    }

    private JsonElement report(Req r) {
        JsonObject w = wall(r.needInt("picID"));
        JsonObject rep = new JsonObject();
        rep.addProperty("wallID", int0(w, "wallID"));
        rep.addProperty("typeID", r.needInt("typeID"));
        rep.addProperty("dataSource", r.i("dataSource", 0));
        rep.addProperty("desc", r.s("desc"));
        rep.addProperty("userID", r.user == null ? 0 : r.user);
        reports.add(rep);
        return new JsonObject();
    }

    /** searchType 0 all, 1 live, 2 static; sort 1 = most liked first, else newest first; pages of 9 unless asked. */
    private JsonElement search(Req r) {
        String k = r.need("keyword");
        r.p.putIfAbsent("pageSize", "9");
        int type = r.i("searchType", 0);
        List<JsonObject> list = filter(walls, w -> (type == 0 || (type == 1) == isVideo(w))
                && matches(k, str(w, "title"), str(w, "labels"), str(w, "desc"), name(int0(w, "authorID")), categoryName(int0(w, "cateID"))));
        return noneIfEmpty(page(r.i("sort", 0) == 1 ? hottest(list) : newest(list), r, this::paper), r);
    }

    /** listType "0" newest, "1" featured (most liked), "2" paid ones. */
    private JsonElement categoryPictures(Req r) {
        int cateID = r.needInt("ocCategoryID");
        if (categories.stream().noneMatch(c -> int0(c, "cateID") == cateID)) throw new Fail("1", "分类不存在: " + cateID);
        String listType = r.s("listType");
        List<JsonObject> list = filter(walls, w -> int0(w, "cateID") == cateID
                && (!listType.equals("2") || int0(w, "lockType") == 4 || int0(w, "lockType") == 6));
        return page(listType.equals("1") ? hottest(list) : newest(list), r, this::paper);
    }

    private JsonElement words(String keyword) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject h : hotWords) words.add(str(h, "title"));
        for (JsonObject w : walls) words.addAll(labels(str(w, "labels")));
        for (JsonObject c : categories) words.add(str(c, "cateName"));
        JsonObject o = new JsonObject();
        o.add("array", gson.toJsonTree(words.stream().filter(w -> !keyword.isEmpty() && w.contains(keyword)).collect(Collectors.toList())));
        return o;
    }

    private JsonElement attention(Req r) {
        JsonObject me = r.me();
        int userID = r.needInt("userID");
        person(userID);
        if (userID == id(me)) throw new Fail("1", "不能关注自己");
        if (r.needInt("type") == 0) {
            if (set(follows, id(me)).add(userID)) notifyUser(userID, str(me, "userName") + " 关注了你");
        } else {
            set(follows, id(me)).remove(userID);
        }
        return new JsonObject();
    }

    private JsonElement completeUserInfo(Req r) {
        JsonObject me = r.me();
        String[][] fields = {{"birthday", "birthday"}, {"city", "city"}, {"profession", "profession"},
                {"motto", "authorMotto"}, {"desc", "userDesc"}, {"favCategorysm", "favCategorys"}};
        for (String[] f : fields) {
            if (r.p.containsKey(f[0])) me.addProperty(f[1], r.s(f[0]));
        }
        if (r.p.containsKey("sex")) me.addProperty("sex", r.i("sex", 0));
        Part image = r.files.get("image");
        if (image != null) me.addProperty("bg", storeUpload(id(me), image));
        return new JsonObject();
    }

    private JsonElement joinApplication(Req r) {
        JsonObject me = r.me();
        String mobile = r.need("mobile");
        String name = r.need("name");
        r.need("email");
        checkSms(mobile, r.need("code"));
        JsonObject app = new JsonObject();
        app.addProperty("userID", id(me));
        app.addProperty("mobile", mobile);
        app.addProperty("name", name);
        app.addProperty("email", r.s("email"));
        app.addProperty("desc", r.s("desc"));
        app.add("files", gson.toJsonTree(uploadsByUser.getOrDefault(id(me), Collections.emptyList())));
        joinApplications.add(app);
        return new JsonObject();
    }

    private JsonElement auditUpload(Req r) {
        r.me();
        if (r.files.isEmpty()) throw new Fail("1", "缺少文件");
        JsonObject o = new JsonObject();
        o.add("urls", storeUploads(r));
        o.addProperty("mobile", r.s("mobile"));
        return o;
    }

    /** msgType 1000 = system, 2000 = to the user; reading a page marks its messages read. */
    private JsonElement messageList(Req r) {
        int me = id(r.me());
        int msgType = r.needInt("msgType");
        List<JsonObject> list = filter(inbox(me), m -> int0(m, "msgType") == msgType);
        Collections.reverse(list);
        JsonArray shown = page(list, r, m -> message(m, me)).getAsJsonArray("array");
        for (JsonElement m : shown) set(readMessages, me).add(int0(m.getAsJsonObject(), "msgID"));
        JsonObject o = new JsonObject();
        o.add("messageList", shown);
        return o;
    }

    /**
     * Any non-empty appid and secret pass here, whereas WeChat rejects an unknown appid with 40013
     * and a wrong secret with its own error. A code is also accepted any number of times, whereas
     * WeChat takes each code only once and lets an unused one lapse after about five minutes.
     */
    private JsonElement wxAccessToken(Req r) {
        if (!"authorization_code".equals(r.s("grant_type"))) return wxError(40002, "invalid grant_type");
        if (r.s("appid").isEmpty() || r.s("secret").isEmpty()) return wxError(40013, "invalid appid");
        String code = r.s("code");
        if (code.isEmpty()) return wxError(40029, "invalid code");
        // The stand-in's WeChat user is named by the code itself: the same code gives the same openid.
        String openid = "o" + md5Hex(code.getBytes(StandardCharsets.UTF_8)).substring(0, 27);
        String token = randomHex(32);
        wxTokens.put(token, openid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        // expires_in is reported as 7200, as WeChat does, but nothing here ever ends the token.
        // wxTokens keeps it for as long as the server runs, so ssoLogin still accepts it after
        // that time. WeChat's access_token stops working once expires_in seconds have passed.
        o.addProperty("expires_in", 7200);
        // This refresh_token is random, is never recorded, and no registered route takes it.
        // WeChat's refresh token renews the access token through its refresh_token endpoint for a
        // period of days.
        o.addProperty("refresh_token", randomHex(32));
        o.addProperty("openid", openid);
        // The scope is always snsapi_userinfo, whatever was asked for, and the answer never
        // carries a unionid. WeChat answers with the scope the user actually granted, and it adds
        // a unionid when the app is bound to an open-platform account.
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static JsonElement wxError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    // ------------------------------------------------------------------ accounts

    private JsonElement sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail("1", "手机号格式不正确");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return new JsonObject();
    }

    private void checkSms(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new Fail("1", "验证码错误");
        smsCodes.remove(mobile);
    }

    private JsonElement register(Req r) {
        String mobile = r.need("Mobile");
        String password = r.need("Password");
        if (accountByMobile(mobile) != null) throw new Fail("1011", "该手机号已注册");
        checkSms(mobile, r.need("ImgCode"));
        JsonObject a = newAccount(r.s("NickName").isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : r.s("NickName"));
        a.addProperty("mobile", mobile);
        a.addProperty("password", password.toLowerCase(Locale.ROOT));
        return udbUser(a);
    }

    /** username is the phone number; Password is the MD5 of the password in lower-case hex. */
    private JsonElement login(Req r) {
        JsonObject a = accountByMobile(r.need("username"));
        if (a == null) throw new Fail("1", "账号不存在");
        if (!r.need("Password").equalsIgnoreCase(str(a, "password"))) throw new Fail("1", "密码错误");
        return udbUser(a);
    }

    /** mode 1 Weibo, 2 QQ, 4 WeChat; usercode is the openid. A WeChat token must be one this server issued for that openid. */
    private JsonElement ssoLogin(Req r) {
        int mode = r.needInt("mode");
        String openid = r.need("usercode");
        String token = r.need("accesstoken");
        if (mode == 4 && !openid.equals(wxTokens.get(token))) throw new Fail("1", "授权已失效，请重新登录");
        String key = mode + ":" + openid;
        JsonObject a = people.values().stream().filter(p -> key.equals(str(p, "sso"))).findFirst().orElse(null);
        if (a == null) {
            a = newAccount((mode == 4 ? "微信用户" : mode == 2 ? "QQ用户" : "微博用户") + openid.substring(Math.max(0, openid.length() - 4)));
            a.addProperty("sso", key);
        }
        return udbUser(a);
    }

    private JsonObject newAccount(String nickName) {
        JsonObject a = new JsonObject();
        int id = nextAccountID++;
        a.addProperty("userID", id);
        a.addProperty("userName", nickName);
        a.addProperty("avatar", "u" + id + ".png");
        a.addProperty("userType", 0);
        people.put(id, a);
        return a;
    }

    private JsonObject accountByMobile(String mobile) {
        return people.values().stream().filter(p -> mobile.equals(str(p, "mobile"))).findFirst().orElse(null);
    }

    /** The account as bean/UdbUserInfo (GsonLogin); each answer carries a fresh signature that names the user. */
    private JsonObject udbUser(JsonObject a) {
        String signature = randomHex(32);
        signatures.put(signature, id(a));
        JsonObject o = new JsonObject();
        o.addProperty("UserID", id(a));
        o.addProperty("UserIDSignature", signature);
        o.addProperty("UserName", str(a, "mobile").isEmpty() ? "u" + id(a) : str(a, "mobile"));
        o.addProperty("NickName", str(a, "userName"));
        o.addProperty("Mobile", str(a, "mobile"));
        o.addProperty("BirthDay", str(a, "birthday"));
        o.addProperty("Sex", int0(a, "sex"));
        o.addProperty("PhotoUrl", fileUrl(str(a, "avatar")));
        o.addProperty("ProfileUrl", fileUrl(str(a, "avatar")));
        o.addProperty("IsGao7User", true);
        o.addProperty("NeedBindMobile", str(a, "mobile").isEmpty());
        o.addProperty("NeedChangePassword", false);
        return o;
    }

    /**
     * Reads the User-Agent1 header (utils/ParamUtils: uid=&lt;id&gt;&amp;token=&lt;UserIDSignature&gt;&amp;ver=&lt;versionName&gt;&amp;jgid=..,
     * values URL-encoded): the user is the uid when the token is a signature this server gave that user.
     */
    private void readUserAgent(HttpExchange ex, Req r) {
        String ua = ex.getRequestHeaders().getFirst("User-Agent1");
        if (ua == null) return;
        Map<String, String> fields = new HashMap<>();
        form(ua, fields);
        r.version = fields.getOrDefault("ver", "");
        Integer user = signatures.get(fields.getOrDefault("token", ""));
        if (user != null && String.valueOf(user).equals(fields.get("uid"))) r.user = user;
    }

    // ------------------------------------------------------------------ views (bean shapes)

    private JsonObject paper(JsonObject w) {
        JsonObject o = copy(w, "authorID", "video", "free", "rewardUsers");
        int id = int0(w, "wallID");
        o.addProperty("thumbUrl", fileUrl("p" + id + ".png"));
        o.addProperty("originalUrl", fileUrl("p" + id + ".png"));
        if (isVideo(w)) o.addProperty("videoUrl", fileUrl(str(w, "video")));
        o.add("authorObject", paperAuthor(int0(w, "authorID")));
        o.addProperty("source", name(int0(w, "authorID")));
        o.addProperty("categorys", categoryName(int0(w, "cateID")));
        return o;
    }

    private JsonObject album(JsonObject al, Integer me) {
        JsonObject o = copy(al, "authorID", "img", "likeUsers", "prizeUsers", "date");
        int id = int0(al, "albumID");
        List<JsonObject> images = albumImages(al);
        o.addProperty("imgUrl", fileUrl(str(al, "img")));
        o.add("authorObject", authorItem(int0(al, "authorID")));
        o.addProperty("hasPraised", me != null && set(likedAlbums, me).contains(id));
        o.addProperty("isLocked", int0(al, "lockType") != 0);
        o.addProperty("picCount", images.size());
        o.addProperty("albumTotal", images.size());
        o.addProperty("videoCount", (int) images.stream().filter(this::isVideo).count());
        o.addProperty("commentCount", (int) comments.stream().filter(c -> int0(c, "albumID") == id).count());
        o.addProperty("prizeCount", ids(al.get("prizeUsers")).size());
        o.add("images", array(images, this::paper));
        return o;
    }

    private JsonObject paperAuthor(int userID) {
        JsonObject p = person(userID);
        JsonObject o = new JsonObject();
        o.addProperty("authorID", userID);
        o.addProperty("authorName", str(p, "userName"));
        o.addProperty("sex", int0(p, "sex"));
        o.addProperty("authorAvatarUrl", fileUrl(str(p, "avatar")));
        o.addProperty("authorDesc", str(p, "userDesc"));
        o.addProperty("authorMotto", str(p, "authorMotto"));
        o.addProperty("authorType", int0(p, "userType"));
        o.addProperty("Address", str(p, "city"));
        o.addProperty("Profession", str(p, "profession"));
        if (p.has("bg")) o.addProperty("BackGroundImage", fileUrl(str(p, "bg")));
        return o;
    }

    private JsonObject authorItem(int userID) {
        JsonObject p = person(userID);
        JsonObject o = new JsonObject();
        o.addProperty("userID", userID);
        o.addProperty("userName", str(p, "userName"));
        o.addProperty("avatarUrl", fileUrl(str(p, "avatar")));
        for (String k : new String[]{"sex", "userType"}) o.addProperty(k, int0(p, k));
        for (String k : new String[]{"city", "profession", "userDesc", "authorMotto", "birthday"}) o.addProperty(k, str(p, k));
        o.addProperty("isContractAuthor", bool(p, "isContractAuthor"));
        o.addProperty("authentication", str(p, "profession"));
        if (p.has("bg")) o.addProperty("bgUrl", fileUrl(str(p, "bg")));
        return o;
    }

    /** bean/UserInfo (GsonUserInfo); isFollow is whether the signed-in user follows this one. */
    private JsonObject userInfo(int userID, Integer me) {
        JsonObject p = person(userID);
        JsonObject o = authorItem(userID);
        o.addProperty("fansCount", fansOf(userID).size());
        o.addProperty("followCount", set(follows, userID).size());
        o.addProperty("imageCount", (int) walls.stream().filter(w -> int0(w, "authorID") == userID).count());
        o.addProperty("picSetCount", (int) albums.stream().filter(al -> int0(al, "authorID") == userID).count());
        o.addProperty("themeCount", o.get("picSetCount").getAsInt());
        o.addProperty("allLikeCount", score(userID));
        o.addProperty("contractWallpaperCount", o.get("imageCount").getAsInt());
        o.addProperty("isFollow", me != null && set(follows, me).contains(userID));
        o.addProperty("accountMoney", p.has("accountMoney") ? (int) p.get("accountMoney").getAsDouble() : 0);
        o.addProperty("favCategorys", str(p, "favCategorys"));
        o.addProperty("homepage", url + "home/" + userID);
        o.addProperty("weekRank", weekRank(userID));
        if (p.has("vipLevel")) {
            JsonObject vip = new JsonObject();
            vip.addProperty("vipLevel", int0(p, "vipLevel"));
            vip.addProperty("isVip", true);
            o.add("vipInfo", vip);
        }
        if (me != null && me == userID) o.addProperty("mobile", str(p, "mobile"));
        return o;
    }

    private JsonObject homeAuthor(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("userID", id(a));
        o.addProperty("nickName", str(a, "userName"));
        o.addProperty("profession", str(a, "profession"));
        o.addProperty("avatatUrl", fileUrl(str(a, "avatar")));
        if (a.has("bg")) o.addProperty("imageUrl", fileUrl(str(a, "bg")));
        o.addProperty("isExcellent", bool(a, "isExcellent"));
        o.addProperty("updataTag", false);
        return o;
    }

    private JsonObject leader(int userID, int index) {
        JsonObject o = homeAuthor(person(userID));
        o.addProperty("index", index);
        o.addProperty("score", score(userID));
        return o;
    }

    private JsonObject simpleUser(int userID) {
        JsonObject p = person(userID);
        JsonObject o = new JsonObject();
        o.addProperty("userName", str(p, "userName"));
        o.addProperty("profileURL", fileUrl(str(p, "avatar")));
        return o;
    }

    private JsonObject category(JsonObject c) {
        JsonObject o = copy(c, "icon");
        o.addProperty("iconUrl", fileUrl(str(c, "icon")));
        return o;
    }

    private JsonObject hotWord(JsonObject h) {
        JsonObject o = copy(h, "img");
        o.addProperty("imgUrl", fileUrl(str(h, "img")));
        return o;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("commentID", int0(c, "commentID"));
        String content = str(c, "content");
        if (c.has("parentID")) {
            int parentID = int0(c, "parentID");
            content = comments.stream().filter(x -> int0(x, "commentID") == parentID).findFirst()
                    .map(x -> "回复 " + name(int0(x, "userID")) + ": ").orElse("") + content;
        }
        o.addProperty("content", content);
        o.addProperty("commentDate", str(c, "commentDate"));
        o.addProperty("iphoneTag", str(c, "iphoneTag"));
        o.addProperty("likeCount", int0(c, "likeCount"));
        o.add("authorObject", paperAuthor(int0(c, "userID")));
        return o;
    }

    private JsonObject message(JsonObject m, int me) {
        JsonObject o = new JsonObject();
        o.addProperty("msgID", int0(m, "msgID"));
        o.addProperty("msgTitle", str(m, "msgTitle"));
        o.addProperty("msgTime", str(m, "msgTime"));
        o.addProperty("isRead", set(readMessages, me).contains(int0(m, "msgID")) ? 1 : 0);
        return o;
    }

    private JsonObject idLists(Set<Integer> wallIDs, Set<Integer> albumIDs) {
        JsonObject o = new JsonObject();
        o.addProperty("wallpaperIDs", wallIDs.stream().map(String::valueOf).collect(Collectors.joining(",")));
        o.addProperty("specialIDs", albumIDs.stream().map(String::valueOf).collect(Collectors.joining(",")));
        return o;
    }

    // ------------------------------------------------------------------ lookups

    private JsonObject person(int userID) {
        JsonObject p = people.get(userID);
        if (p == null) throw new Fail("1", "用户不存在: " + userID);
        return p;
    }

    private JsonObject wall(int wallID) {
        return walls.stream().filter(w -> int0(w, "wallID") == wallID).findFirst().orElseThrow(() -> new Fail("1", "壁纸不存在: " + wallID));
    }

    private JsonObject album(int albumID) {
        return albums.stream().filter(a -> int0(a, "albumID") == albumID).findFirst().orElseThrow(() -> new Fail("1", "专辑不存在: " + albumID));
    }

    private List<JsonObject> withWorks(int userID) {
        List<JsonObject> list = new ArrayList<>(walls);
        list.addAll(works.getOrDefault(userID, Collections.emptyList()));
        return list;
    }

    private List<JsonObject> albumImages(JsonObject al) {
        return filter(walls, w -> int0(w, "albumID") == int0(al, "albumID"));
    }

    private List<JsonObject> authors(Predicate<JsonObject> keep) {
        return people.values().stream().filter(p -> int0(p, "userType") == 1 && keep.test(p)).collect(Collectors.toList());
    }

    private String name(int userID) {
        JsonObject p = people.get(userID);
        return p == null ? "" : str(p, "userName");
    }

    private String categoryName(int cateID) {
        return categories.stream().filter(c -> int0(c, "cateID") == cateID).map(c -> str(c, "cateName")).findFirst().orElse("");
    }

    private List<Integer> fansOf(int userID) {
        return people.keySet().stream().filter(u -> set(follows, u).contains(userID)).collect(Collectors.toList());
    }

    /** Likes held by all of the user's wallpapers. */
    private int score(int userID) {
        return walls.stream().filter(w -> int0(w, "authorID") == userID).mapToInt(w -> int0(w, "likeCount")).sum();
    }

    /** The user's place in SocreRank's order (1 = first), or 0 when unranked. */
    private int weekRank(int userID) {
        int s = score(userID);
        return s <= 0 ? 0 : 1 + (int) people.keySet().stream().filter(u -> score(u) > s || score(u) == s && u < userID).count();
    }

    private boolean isVideo(JsonObject w) {
        return !str(w, "video").isEmpty();
    }

    /** Messages for everyone (data) and those written to this user while running. */
    private List<JsonObject> inbox(int userID) {
        return filter(messages, m -> int0(m, "toUser") == 0 || int0(m, "toUser") == userID);
    }

    private void notifyUser(int userID, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("msgType", 2000);
        m.addProperty("msgTitle", title);
        m.addProperty("msgTime", now());
        m.addProperty("toUser", userID);
        m.addProperty("msgID", messages.size() + 1);
        messages.add(m);
    }

    private JsonArray storeUploads(Req r) {
        JsonArray urls = new JsonArray();
        for (Part part : r.files.values()) urls.add(fileUrl(storeUpload(r.user == null ? 0 : r.user, part)));
        return urls;
    }

    private String storeUpload(int userID, Part part) {
        String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : "";
        String name = "up" + (uploads.size() + 1) + ext.replaceAll("[^A-Za-z0-9.]", "");
        uploads.put(name, part);
        uploadsByUser.computeIfAbsent(userID, k -> new ArrayList<>()).add(name);
        return name;
    }

    private String fileUrl(String name) {
        return name.isEmpty() ? "" : name.startsWith("http") ? name : url + "files/" + name;
    }

    // ------------------------------------------------------------------ paging and list helpers

    private int pageSize(Req r) {
        int size = r.i("pageSize", 30);
        return Math.min(size > 0 ? size : 30, pageLimit > 0 ? pageLimit : Integer.MAX_VALUE);
    }

    /** {"hasNext", "array"} for page pageIndex (from 0) of pageSize (default 30) items. */
    private <T> JsonObject page(List<T> items, Req r, Function<T, JsonObject> view) {
        int size = pageSize(r);
        int from = Math.max(0, r.i("pageIndex", 0)) * size;
        List<T> slice = items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
        JsonObject o = new JsonObject();
        o.addProperty("hasNext", from + size < items.size());
        o.add("array", array(slice, view));
        return o;
    }

    /** The album's lists and the search read a first page without "array" as "nothing here yet": an empty list is answered so. */
    private static JsonObject noneIfEmpty(JsonObject o, Req r) {
        if (r.i("pageIndex", 0) == 0 && o.getAsJsonArray("array").size() == 0) o.remove("array");
        return o;
    }

    private static <T> JsonArray array(List<T> items, Function<T, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(view.apply(t));
        return a;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> l = new ArrayList<>(list);
        l.sort(Comparator.comparingInt(w -> -int0(w, "wallID")));
        return l;
    }

    private static List<JsonObject> hottest(List<JsonObject> list) {
        List<JsonObject> l = new ArrayList<>(list);
        l.sort(Comparator.comparingInt(w -> -int0(w, "likeCount")));
        return l;
    }

    private static List<JsonObject> byDate(List<JsonObject> list) {
        List<JsonObject> l = new ArrayList<>(list);
        l.sort(Comparator.comparing((JsonObject a) -> str(a, "date")).reversed());
        return l;
    }

    private static boolean matches(String keyword, String... fields) {
        if (keyword.isEmpty()) return false;
        for (String f : fields) if (f.contains(keyword)) return true;
        return false;
    }

    private static Set<String> labels(String labels) {
        Set<String> s = new LinkedHashSet<>();
        for (String l : labels.split(",")) if (!l.trim().isEmpty()) s.add(l.trim());
        return s;
    }

    private static <K> Set<Integer> set(Map<K, Set<Integer>> map, K key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static Set<Integer> ids(JsonElement e) {
        Set<Integer> s = new LinkedHashSet<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) s.add(x.getAsInt());
        return s;
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    private static int id(JsonObject person) {
        return int0(person, "userID");
    }

    private static int int0(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private String randomHex(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        lastActivity = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req();
            readRequest(ex, r);
            synchronized (this) {
                readUserAgent(ex, r);
            }
            received.add(new Received(ex.getRequestMethod(), path, new LinkedHashMap<>(r.p), new ArrayList<>(r.files.keySet()), r.user));
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/home/")) {
                String name;
                synchronized (this) {
                    name = name(Integer.parseInt("0" + path.substring("/home/".length()).replaceAll("\\D", "")));
                }
                send(ex, name.isEmpty() ? 404 : 200, "text/html; charset=utf-8", ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            JsonElement result;
            synchronized (this) {
                try {
                    String failure = failures.remove(path);
                    if (failure != null) throw new Fail("1", failure);
                    result = route.handler.handle(r);
                    envelope.addProperty("ResultCode", "0");
                    envelope.addProperty("ResultMessage", "");
                    envelope.add("Data", result == null ? new JsonObject() : result);
                } catch (Fail f) {
                    result = null;
                    envelope.addProperty("ResultCode", f.code);
                    envelope.addProperty("ResultMessage", f.getMessage());
                    envelope.add("Data", JsonNull.INSTANCE);
                }
            }
            String body = route.style == Style.RAW ? String.valueOf(result) : envelope.toString();
            if (route.style == Style.SEALED) body = seal(body);
            send(ex, 200, route.style == Style.SEALED ? "text/plain; charset=utf-8" : CONTENT_TYPE_JSON, body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastActivity = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Part upload;
        synchronized (this) {
            upload = uploads.get(name);
        }
        if (upload != null) {
            send(ex, 200, upload.type.isEmpty() ? "application/octet-stream" : upload.type, upload.bytes);
        } else if (name.endsWith(".png")) {
            send(ex, 200, "image/png", png(name));
        } else if (name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", ("stand-in video " + name + "\n").getBytes(StandardCharsets.UTF_8));
        } else if (name.equals(str(data.getAsJsonObject("update"), "apk"))) {
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query fields, form or multipart fields and a raw body; "p" payloads are decoded into fields. */
    private static void readRequest(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (body.length > 0) {
            payload(new String(body, StandardCharsets.UTF_8), r.p);
        }
        String p = r.p.remove("p");
        if (p != null) payload(p.replace(' ', '+'), r.p);
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** "2"+DES payload or plain text, holding either a JSON object or "k1=v1&k2=v2" (values not URL-encoded). */
    private static void payload(String text, Map<String, String> into) {
        String t = text.trim();
        if (t.startsWith("2")) {
            try {
                t = unseal(t.substring(1)).trim();
            } catch (Exception e) {
                // not DES: taken as plain text
            }
        }
        if (t.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(t).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                into.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return;
        }
        for (String pair : t.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                byte[] content = part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (name.find()) {
                    String n = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    if (file.find()) {
                        String f = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        r.files.put(n, new Part(f, type.find() ? type.group(1).trim() : "", content));
                    } else {
                        r.p.put(n, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String readDataFile() throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("standin/server/data.json");
        if (in == null) return new String(Files.readAllBytes(Paths.get("stubs/standin/server/data.json")), StandardCharsets.UTF_8);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder b = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) > 0; ) b.append(buffer, 0, n);
            return b.toString();
        }
    }

    // ------------------------------------------------------------------ DES ("2" + Base64), as utils/DES with UdbFactory.Key

    private static Cipher cipher(int mode) throws Exception {
        String k = com.pelvobex.gao7wallpaper.udb.UdbFactory.Key;
        if (k.length() > 8) k = k.substring(0, 8);
        StringBuilder padded = new StringBuilder(k);
        while (padded.length() < 8) padded.append('\0');
        byte[] key = padded.toString().getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        return c;
    }

    static String seal(String text) {
        try {
            return "2" + Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String unseal(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ solid-colour PNG per image name

    private static byte[] png(String name) {
        CRC32 hash = new CRC32();
        hash.update(name.getBytes(StandardCharsets.UTF_8));
        int rgb = (int) hash.getValue();
        int width = 9, height = 16;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, body.length);
        out.write(t);
        out.write(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
