// Stand-in for the app's backend (which cannot be had): the calls of com.raldador.youzi.http.HttpMethods,
// answered from seed data with the users' state (coins, tasks, sign-in, debris, orders, follows,
// posts, chat, messages, feedback) kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Every answer is built as JSON with the field names of the app's beans (com.raldador.youzi.bean).
 * The caller is the user named by the form field "did"; a did seen for the first time becomes a
 * visitor.
 */
public class Backend {
    /** A refused call: its message reaches the app's onError. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    static class User {
        String did, nickName, head, idBirthday, sex = "-1", birthday2 = "", constellation = "", address = "";
        long appfl, appsepfl, refreshAccount;
        int coins, signDays, debrisDone;
        LocalDate lastSign;
        boolean vip;
        final Set<String> follows = new HashSet<>();
        final Map<Integer, int[]> tasks = new HashMap<>(); // task id -> {step, complete, offered}
        final Map<Integer, Integer> pieces = new HashMap<>();
        final Map<Integer, Long> gameFirstRun = new HashMap<>();
        final Map<Integer, Integer> gameSeconds = new LinkedHashMap<>();
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> bag = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final Set<String> serials = new HashSet<>();
        final Set<Integer> extrasPaid = new HashSet<>(); // tasks whose supplementary prize is paid
        final List<JsonObject> interactions = new ArrayList<>();
    }

    private static final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<Long, List<JsonObject>> comments = new HashMap<>();
    private final Set<String> likes = new HashSet<>();
    private final Map<Integer, List<JsonObject>> chat = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    /** Uploaded logs and feedback, kept for inspection. */
    public final List<JsonObject> logs = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    /** YouTui's ad-promotion reports (api2/uploadAdFiles), their form fields. */
    public final List<JsonObject> adFileReports = new ArrayList<>();
    private final Map<String, JsonObject> closes = new HashMap<>(); // "asker|player" -> {closeType, state, dt}
    /** Uploaded pictures by the path given back. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The ad-id list getAdId answers (the seed's "adIds"; tests may replace it). */
    public JsonArray adIds;
    private long nextId = 1000;

    public Backend(JsonObject seed) {
        this.seed = seed;
        adIds = seed.getAsJsonArray("adIds");
        for (JsonElement game : seed.getAsJsonArray("games")) {
            games.put(game.getAsJsonObject().get("id").getAsInt(), game.getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("players")) {
            JsonObject player = element.getAsJsonObject();
            User user = user(player.get("did").getAsString());
            user.nickName = player.get("nickName").getAsString();
            user.head = player.get("head").getAsString();
            user.coins = player.get("coins").getAsInt();
            user.sex = player.get("sex").getAsString();
            user.birthday2 = player.get("birthday2").getAsString();
            user.constellation = player.get("constellation").getAsString();
            user.address = player.get("address").getAsString();
        }
        for (Map.Entry<String, JsonElement> follow : seed.getAsJsonObject("follows").entrySet()) {
            for (JsonElement did : follow.getValue().getAsJsonArray()) {
                user(follow.getKey()).follows.add(did.getAsString());
            }
        }
        long dt = System.currentTimeMillis() - 3600_000L;
        for (JsonElement element : seed.getAsJsonArray("posts")) {
            JsonObject seedPost = element.getAsJsonObject();
            JsonObject post = postBean(seedPost.get("id").getAsLong(), seedPost.get("id").getAsLong(), null, user(seedPost.get("did").getAsString()),
                    seedPost.get("did").getAsString(), seedPost.get("text").getAsString(), seedPost.get("topicId").getAsLong(),
                    seedPost.get("topicName").getAsString(), dt += 60_000L);
            post.addProperty("images", seedPost.get("images").getAsString());
            post.addProperty("videos", seedPost.get("videos").getAsString());
            post.addProperty("official", seedPost.get("official").getAsBoolean());
            post.addProperty("officialTitle", seedPost.has("officialTitle") ? seedPost.get("officialTitle").getAsString() : "");
            post.addProperty("top", seedPost.get("top").getAsBoolean());
            post.addProperty("up", seedPost.get("up").getAsInt());
            post.add("game", games.get(seedPost.get("gameId").getAsInt()));
            posts.add(post);
        }
        for (JsonElement element : seed.getAsJsonArray("chatRooms")) {
            JsonObject room = element.getAsJsonObject();
            JsonObject robot = room.getAsJsonArray("robots").get(0).getAsJsonObject();
            List<JsonObject> list = new ArrayList<>();
            list.add(chatMessage(robot.get("did").getAsString(), robot.get("nickname").getAsString(), robot.get("head").getAsString(),
                    true, robot.get("robotType").getAsInt(), room.get("welcome").getAsString()));
            chat.put(room.get("id").getAsInt(), list);
        }
        long createDt = System.currentTimeMillis() - 86400_000L;
        for (JsonElement element : seed.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            message.addProperty("createDt", createDt += 1000);
            message.addProperty("read", false);
            messages.add(message);
        }
    }

    private User user(String did) {
        return users.computeIfAbsent(did == null ? "" : did, key -> {
            User user = new User();
            user.did = key;
            user.nickName = "游客" + (key.length() > 6 ? key.substring(0, 6) : key);
            user.head = seed.getAsJsonArray("headImgs").get(0).getAsString();
            user.appfl = System.currentTimeMillis();
            user.appsepfl = user.appfl;
            return user;
        });
    }

    // ---- parameters

    private static String s(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static int i(Map<String, String> p, String key, int def) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    private static long l(Map<String, String> p, String key, long def) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? def : Long.parseLong(value);
    }

    public JsonElement call(String method, Map<String, String> p) {
        User me = user(p.get("did"));
        switch (method) {
            // ---- 1: catalogue, config, ad ids, search and feed
            case "getGameState": {
                JsonObject game = games.get(i(p, "gameId", 0));
                return gson.toJsonTree(game == null ? 0 : game.get("state").getAsInt());
            }
            case "getGameById": {
                JsonObject game = games.get(i(p, "gameId", 0));
                if (game == null) {
                    throw new Fail("游戏不存在");
                }
                return game;
            }
            case "getChannelPreGame": {
                JsonObject channels = seed.getAsJsonObject("channelPreGames");
                String subChannel = s(p, "subChannel");
                return channels.has(subChannel) ? games.get(channels.get(subChannel).getAsInt()) : null;
            }
            case "getAllCategory":
                return seed.get("categories");
            case "getClassifyGameList": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject game : games.values()) {
                    if (game.get("categoryId").getAsInt() == i(p, "categoryId", 0)) {
                        found.add(game);
                    }
                }
                return page(found, i(p, "pageNum", 0), i(p, "pageSize", 21));
            }
            case "getSearchResult": {
                String keyword = s(p, "keyword").trim().toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject game : games.values()) {
                    String text = (game.get("name").getAsString() + " " + game.get("simpleDesc").getAsString() + " "
                            + game.get("subCategoryName").getAsString()).toLowerCase(Locale.ROOT);
                    if (!keyword.isEmpty() && text.contains(keyword)) {
                        found.add(game);
                    }
                }
                return page(found, i(p, "pageNum", 0), i(p, "pageSize", 20));
            }
            case "getSystemHeadImgs": {
                JsonArray heads = new JsonArray();
                for (JsonElement head : seed.getAsJsonArray("headImgs")) {
                    JsonObject headImg = new JsonObject();
                    headImg.add("head", head);
                    heads.add(headImg);
                }
                return heads;
            }
            case "getPopularize": {
                JsonArray found = new JsonArray();
                for (JsonElement element : seed.getAsJsonArray("popularize")) {
                    if (element.getAsJsonObject().get("position").getAsInt() == i(p, "position", 0)) {
                        found.add(element);
                    }
                }
                return found;
            }
            case "getRecommendAndRankingPlateList":
                return plates(i(p, "page", 0));
            case "getSearchRecommend":
                return plates(2);
            case "getFindPagePlateVideos":
                return findPage(p);
            case "getFindRank": {
                List<JsonObject> videos = videos(false);
                videos.sort(Comparator.comparingInt((JsonObject video) -> -video.get("hot").getAsInt()));
                JsonArray rank = new JsonArray();
                for (JsonObject video : videos.subList(0, Math.min(i(p, "size", 10), videos.size()))) {
                    JsonObject item = videoItem(video);
                    item.addProperty("styleType", 5);
                    rank.add(item);
                }
                return rank;
            }
            case "getVipPrice":
                return seed.get("vipPrice");
            case "getNormalConfig":
                return seed.get("config");
            case "getNewVersion":
                return seed.get("newVersion");
            case "getAdId":
                return adIds;
            // ---- 2: logs
            case "uploadLog":
                logs.add(JsonParser.parseString(s(p, "log")).getAsJsonObject());
                return null;
            case "uploadAdFiles":
                adFileReports.add(gson.toJsonTree(p).getAsJsonObject());
                return null;
            // ---- 4: user
            case "loginVisitor":
                return userInfo(me);
            case "getVipState":
                return object("vip", me.vip);
            case "getAccount":
                return object("currency", me.coins);
            case "updateUserInfo": {
                String nickName = s(p, "nickName");
                String head = s(p, "head");
                if (p.containsKey("json")) {
                    JsonObject json = JsonParser.parseString(s(p, "json")).getAsJsonObject();
                    nickName = json.has("nickName") ? json.get("nickName").getAsString() : "";
                    head = json.has("head") ? json.get("head").getAsString() : "";
                    // The profile page sends sex, birthday and address one at a time.
                    if (json.has("sex")) {
                        me.sex = json.get("sex").getAsString();
                    }
                    if (json.has("birthday")) {
                        me.birthday2 = json.get("birthday").getAsString();
                    }
                    if (json.has("address")) {
                        me.address = json.get("address").getAsString();
                    }
                }
                for (JsonElement word : seed.getAsJsonArray("sensitiveWords")) {
                    if (nickName.toLowerCase(Locale.ROOT).contains(word.getAsString())) {
                        throw new Fail("昵称敏感");
                    }
                }
                if (!nickName.isEmpty()) {
                    me.nickName = nickName;
                }
                if (!head.isEmpty()) {
                    me.head = head;
                }
                return userInfo(me);
            }
            case "getVipOrder": {
                // The order is made but never paid here: VIP stays off.
                JsonObject pay = object("appid", "kkkkkkkk", "partnerId", "1000000", "prepayId", "wx" + (nextId++),
                        "packageVal", "Sign=WXPay", "nonceStr", Long.toHexString(new Random().nextLong()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", md5(pay.toString()).toUpperCase(Locale.ROOT));
                return object("payText", pay.toString());
            }
            case "getAccountSerial": {
                List<JsonObject> ledger = new ArrayList<>(me.ledger);
                Collections.reverse(ledger);
                int size = i(p, "size", 300);
                int from = Math.min((i(p, "page", 1) - 1) * size, ledger.size());
                JsonObject serial = withCommon(me, "currency", me.coins);
                serial.add("list", gson.toJsonTree(ledger.subList(from, Math.min(from + size, ledger.size()))));
                return serial;
            }
            // ---- 4: tasks, sign-in, debris
            case "getTaskListNew": {
                JsonArray offered = new JsonArray();
                if (Boolean.parseBoolean(s(p, "isOffer"))) {
                    signIn(me, offered);
                }
                Set<Integer> types = new HashSet<>();
                for (String type : s(p, "activityTypes").split(",")) {
                    if (!type.trim().isEmpty()) {
                        types.add(Integer.parseInt(type.trim()));
                    }
                }
                return taskInfo(me, types, offered, 0);
            }
            case "postTaskCompleteNew": {
                JsonArray offered = new JsonArray();
                int gameId = i(p, "gameId", -1);
                if (gameId > 0) {
                    me.gameFirstRun.putIfAbsent(gameId, System.currentTimeMillis());
                    me.gameSeconds.merge(gameId, (int) l(p, "finishTime", 0), Integer::sum);
                }
                if (i(p, "taskType", -1) == 16) {
                    payExtra(me, i(p, "step", -1), offered);
                }
                completeTasks(me, i(p, "taskType", -1), i(p, "step", -1), offered);
                return taskInfo(me, null, offered, gameId);
            }
            case "postTaskReceive": {
                int taskId = i(p, "taskId", 0);
                Object[] task = task(taskId);
                int[] state = me.tasks.get(taskId);
                if (task == null || state == null || state[1] == 0) {
                    throw new Fail("任务未完成");
                }
                if (state[2] == 1) {
                    throw new Fail("奖励已领取");
                }
                state[2] = 1;
                JsonArray offered = new JsonArray();
                reward(me, (int) task[0], (JsonObject) task[2], offered);
                return taskInfo(me, null, offered, 0);
            }
            case "getDebrisTaskInfo":
                return debrisInfo(me);
            case "prizeReceive": {
                if (me.serials.add(s(p, "serialNumber"))) {
                    receivePrize(me, i(p, "prizeId", 0), p);
                }
                return common(me);
            }
            case "getPackageIndex": {
                Map<String, JsonObject> grouped = new LinkedHashMap<>();
                for (JsonObject item : me.bag) {
                    JsonObject group = grouped.computeIfAbsent(item.get("name").getAsString(),
                            name -> object("id", item.get("prizeId").getAsInt(), "name", name, "bigImage", item.get("smallImage").getAsString(), "count", 0));
                    group.addProperty("count", group.get("count").getAsInt() + 1);
                }
                JsonObject index = withCommon(me);
                index.add("prizes", gson.toJsonTree(grouped.values()));
                return index;
            }
            case "getPackageList": {
                JsonObject list = withCommon(me);
                list.add("prizes", gson.toJsonTree(me.bag));
                return list;
            }
            // ---- 4: shop
            case "getGoodsList": {
                JsonArray tabs = new JsonArray();
                for (JsonElement element : seed.getAsJsonArray("goods")) {
                    JsonArray selectors = new JsonArray();
                    for (JsonElement goods : element.getAsJsonObject().getAsJsonArray("goods")) {
                        long goodsId = goods.getAsJsonObject().get("id").getAsLong();
                        selectors.add(object("goods", goods, "personCount", exchanges(me, goodsId, false), "dayCount", exchanges(me, goodsId, true)));
                    }
                    tabs.add(object("name", element.getAsJsonObject().get("name"), "exchangeSelectorVos", selectors));
                }
                JsonObject info = withCommon(me);
                info.add("list", tabs);
                return info;
            }
            case "exchangeGoods":
                return exchange(me, l(p, "goodsId", 0), s(p, "receiveInfo"));
            case "getExGoodOrderList": {
                List<JsonObject> orders = new ArrayList<>(me.orders);
                Collections.reverse(orders);
                return object("list", orders);
            }
            // ---- 4: messages, feedback
            case "getMsgList": {
                JsonArray list = new JsonArray();
                for (JsonObject message : messages) {
                    if (message.get("id").getAsLong() > l(p, "maxMessageId", 0)) {
                        list.add(message);
                    }
                }
                return object("commonDTO", common(me), "list", list);
            }
            case "getUserFeedBack":
                feedback.add(object("did", me.did, "gid", s(p, "gid"), "contact", s(p, "contact"), "reason", s(p, "reason"),
                        "dt", System.currentTimeMillis()));
                return withCommon(me);
            // ---- 4: social
            case "getFansAndFollowCount":
                return withCommon(me, "followCount", me.follows.size(), "fansCount", fans(me.did).size());
            case "focusPlayerSwitch": {
                String playerId = s(p, "playerId");
                if (playerId.isEmpty() || playerId.equals(me.did) || !users.containsKey(playerId)) {
                    throw new Fail("用户不存在");
                }
                if (!me.follows.remove(playerId)) {
                    me.follows.add(playerId);
                }
                return withCommon(me);
            }
            case "getFansList":
            case "getFocusList":
            case "getUserRecommendList": {
                String playerId = p.getOrDefault("playerId", "").isEmpty() ? me.did : p.get("playerId");
                List<String> dids = new ArrayList<>();
                if (method.equals("getFansList")) {
                    dids.addAll(fans(playerId));
                } else if (method.equals("getFocusList")) {
                    dids.addAll(user(playerId).follows);
                } else {
                    for (JsonElement player : seed.getAsJsonArray("players")) { // the players held, not visitors
                        String did = player.getAsJsonObject().get("did").getAsString();
                        if (!did.equals(me.did) && !me.follows.contains(did)) {
                            dids.add(did);
                        }
                    }
                }
                JsonArray list = new JsonArray();
                for (String did : dids) {
                    User other = user(did);
                    list.add(object("did", did, "head", other.head, "nickName", other.nickName, "followFlag", me.follows.contains(did),
                            "mutuallyFlag", me.follows.contains(did) && other.follows.contains(me.did)));
                }
                JsonObject playerList = withCommon(me);
                playerList.add("list", list);
                return playerList;
            }
            case "getPlayerInfo": {
                User player = users.get(s(p, "playerId"));
                if (player == null) {
                    throw new Fail("用户不存在");
                }
                JsonArray played = new JsonArray();
                for (Map.Entry<Integer, Integer> entry : player.gameSeconds.entrySet()) {
                    played.add(object("game", games.get(entry.getKey()), "points", entry.getValue() / 60, "second", entry.getValue(), "ad", 0));
                }
                return withCommon(me, "did", player.did, "head", player.head, "nickName", player.nickName,
                        "followCount", player.follows.size(), "fansCount", fans(player.did).size(), "followFlag", me.follows.contains(player.did),
                        "sex", Integer.parseInt(player.sex), "birthday2", player.birthday2, "constellation", player.constellation,
                        "address", player.address, "closeMax", 3, "closes", closesOf(player), "list", played);
            }
            // ---- 4: posts
            case "getPostList": {
                List<JsonObject> sorted = new ArrayList<>(posts);
                int postType = i(p, "postType", 0);
                sorted.sort(Comparator.comparingLong((JsonObject post) -> -(postType == 0 ? lastReply(post)
                        : postType == 1 ? post.get("createDt").getAsLong()
                        : (post.get("top").getAsBoolean() ? 1_000_000 : 0) + post.get("up").getAsLong())));
                int size = i(p, "size", 10);
                int from = Math.min((i(p, "page", 1) - 1) * size, sorted.size());
                JsonArray list = new JsonArray();
                for (JsonObject post : sorted.subList(from, Math.min(from + size, sorted.size()))) {
                    list.add(view(post, me));
                }
                return withCommon(me, "md5", md5(list.toString()), "list", list);
            }
            case "getInteractList": {
                List<JsonObject> list = new ArrayList<>(me.interactions);
                Collections.reverse(list);
                int size = i(p, "size", 10);
                int from = Math.min((i(p, "page", 1) - 1) * size, list.size());
                return withCommon(me, "list", list.subList(from, Math.min(from + size, list.size())));
            }
            case "getPostDetail":
                return postDetail(me, l(p, "postId", -1), i(p, "page", 1), i(p, "size", 10));
            case "replyPost":
                return reply(me, p);
            case "likeSomething": {
                long targetId = l(p, "targetId", 0);
                JsonObject target = find(targetId);
                if (target == null) {
                    throw new Fail("内容不存在");
                }
                if (likes.add(me.did + ":" + targetId)) {
                    target.addProperty("up", target.get("up").getAsInt() + 1);
                    interact(target.get("replyDid").getAsString(), me, "赞了你", target.get("postId").getAsLong());
                }
                return withCommon(me);
            }
            case "getUserRank": {
                List<User> ranked = new ArrayList<>(users.values());
                ranked.sort(Comparator.comparingInt((User user) -> -seconds(user)));
                JsonArray ranking = new JsonArray();
                JsonObject my = null;
                for (User user : ranked) {
                    JsonObject item = object("did", user.did, "head", user.head, "nickName", user.nickName, "second", seconds(user),
                            "ads", 0, "points", seconds(user) / 60, "followFlag", me.follows.contains(user.did));
                    ranking.add(item);
                    my = user == me ? item : my;
                }
                return withCommon(me, "my", my, "ranking", ranking);
            }
            case "sendPost": {
                String text = s(p, "text").trim();
                if (text.isEmpty()) {
                    throw new Fail("请输入内容");
                }
                JsonObject game = games.get(i(p, "gameId", -1));
                long id = nextId++;
                JsonObject post = postBean(id, id, null, me, me.did, text, game == null ? 0 : game.get("id").getAsLong(),
                        game == null ? "" : game.get("name").getAsString(), System.currentTimeMillis());
                post.add("game", game);
                posts.add(post);
                return view(post, me);
            }
            // ---- 6: chat rooms
            case "getChetRoomsInfo": {
                JsonArray rooms = new JsonArray();
                for (JsonElement element : seed.getAsJsonArray("chatRooms")) {
                    JsonObject room = element.getAsJsonObject();
                    List<JsonObject> list = chat.get(room.get("id").getAsInt());
                    rooms.add(object("id", room.get("id"), "name", room.get("name"), "icon", room.get("icon"), "detail", room.get("detail"),
                            "rule", room.get("rule"), "roomType", room.get("roomType"), "shutUp", false,
                            "maxMsgId", list.get(list.size() - 1).get("id")));
                }
                return withCommon(me, "chatRoots", rooms);
            }
            case "getChatMessage":
                return chatDetail(me, i(p, "roomId", 0), l(p, "maxMsgId", 0));
            case "uploadImage": {
                String path = "upload/" + (nextId++) + "_" + s(p, "name");
                uploads.put(path, java.util.Base64.getDecoder().decode(s(p, "image")));
                return gson.toJsonTree(path);
            }
            case "closeRelationship":
                return closeRelationship(me, p);
            case "getChetRoomsIdList":
                return object("ids", chat.keySet());
            case "sendChatMessage":
                return sendChat(me, p);
            case "getLuckyRank": {
                List<User> ranked = new ArrayList<>(users.values());
                ranked.sort(Comparator.comparingInt((User user) -> -user.coins));
                JsonArray ranking = new JsonArray();
                JsonObject my = null;
                for (int index = 0; index < ranked.size(); index++) {
                    User user = ranked.get(index);
                    JsonObject item = object("rank", index + 1, "base", user.coins, "head", user.head, "nickname", user.nickName,
                            "did", user.did, "followFlag", me.follows.contains(user.did));
                    ranking.add(item);
                    if (user == me) {
                        my = item;
                    }
                }
                return withCommon(me, "my", my, "ranking", ranking);
            }
            // ---- 7: real-name check
            case "checkIdCard":
                return checkIdCard(me, s(p, "name"), s(p, "idCardNum"));
            default:
                throw new Fail("unknown method " + method);
        }
    }

    public byte[] download(String name) {
        JsonObject downloads = seed.getAsJsonObject("downloads");
        if (!downloads.has(name)) {
            return null;
        }
        // Downloads are not real files in this stub: a named download is as many bytes as the seed
        // gives for it, filled by repeating the UTF-8 bytes of its own name, where a real server
        // would send the file's contents.
        byte[] file = new byte[downloads.get(name).getAsInt()];
        byte[] pattern = name.getBytes(StandardCharsets.UTF_8);
        for (int index = 0; index < file.length; index++) {
            file[index] = pattern[index % pattern.length];
        }
        return file;
    }

    /** The page of a game's url (game/<id>/index.html): a plain HTML page with its name, or null. */
    public byte[] gamePage(String path) {
        for (JsonObject game : games.values()) {
            if (game.has("url") && game.get("url").getAsString().equals(path)) {
                String name = game.get("name").getAsString();
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // ---- building blocks

    private static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int index = 0; index + 1 < keysAndValues.length; index += 2) {
            object.add((String) keysAndValues[index], gson.toJsonTree(keysAndValues[index + 1]));
        }
        return object;
    }

    private JsonObject common(User me) {
        long interactUpdateDt = me.interactions.isEmpty() ? 0 : me.interactions.get(me.interactions.size() - 1).get("updateDt").getAsLong();
        return object("refreshAccount", me.refreshAccount, "maxMessageId", messages.isEmpty() ? 0 : messages.get(messages.size() - 1).get("id").getAsLong(),
                "shutUp", "", "interactUpdateDt", interactUpdateDt == 0 ? null : interactUpdateDt, "sysDt", System.currentTimeMillis());
    }

    private JsonObject withCommon(User me, Object... keysAndValues) {
        JsonObject object = object(keysAndValues);
        object.add("common", common(me));
        return object;
    }

    private JsonObject userInfo(User me) {
        return withCommon(me, "did", me.did, "nickName", me.nickName, "head", me.head, "idBirthday", me.idBirthday,
                "appfl", me.appfl, "appsepfl", me.appsepfl);
    }

    private static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        int from = Math.min(pageNum * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        return object("pageList", all.subList(from, to), "lastPage", to >= all.size());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plate's entries are game ids, {"gameId":…,"label":…,"highLight":…}, or ad slots {"styleType":3,"ad":index}. */
    private JsonArray plates(int page) {
        JsonArray plates = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("plates")) {
            JsonObject seedPlate = element.getAsJsonObject();
            if (seedPlate.get("page").getAsInt() != page) {
                continue;
            }
            JsonArray entries = new JsonArray();
            for (JsonElement entry : seedPlate.getAsJsonArray("games")) {
                JsonObject game = entry.isJsonPrimitive() ? object("gameId", entry.getAsInt()) : entry.getAsJsonObject().deepCopy();
                if (game.has("ad")) {
                    game.add("ad", seed.getAsJsonArray("ads").get(game.get("ad").getAsInt()));
                } else {
                    game.add("game", games.get(game.get("gameId").getAsInt()));
                }
                entries.add(game);
            }
            JsonObject plate = object("id", seedPlate.get("id"), "name", seedPlate.get("name"), "indexNum", seedPlate.get("indexNum"),
                    "plateStyle", seedPlate.get("plateStyle"));
            plate.add("games", entries);
            plates.add(plate);
        }
        return plates;
    }

    private List<JsonObject> videos(boolean withAd) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement video : seed.getAsJsonArray("videos")) {
            if (withAd || !video.getAsJsonObject().has("ad")) {
                videos.add(video.getAsJsonObject());
            }
        }
        return videos;
    }

    private JsonObject videoItem(JsonObject video) {
        if (video.has("ad")) {
            return object("styleType", 3, "ad", seed.getAsJsonArray("ads").get(video.get("ad").getAsInt()));
        }
        return object("styleType", 0, "videoId", video.get("videoId"), "video", object("name", video.get("name"),
                "imagePath", video.get("imagePath"), "videoPath", video.get("videoPath"), "game", games.get(video.get("gameId").getAsInt())));
    }

    /** The feed in the order the client's seed gives, pageNum by pageNum. */
    private JsonArray findPage(Map<String, String> p) {
        List<JsonObject> videos = videos(Boolean.parseBoolean(s(p, "withAd")));
        Collections.shuffle(videos, new Random(i(p, "seed", 0) + 31L * i(p, "pageIndex", 0)));
        int pageSize = i(p, "pageSize", 10);
        int from = Math.min(i(p, "pageNum", 0) * pageSize, videos.size());
        int to = Math.min(from + pageSize, videos.size());
        JsonArray items = new JsonArray();
        if (from == 0 && !Boolean.parseBoolean(s(p, "withAd"))) {
            items.add(object("styleType", 1)); // the review-mode feed's header (its red-packet room entry)
        }
        for (JsonObject video : videos.subList(from, to)) {
            items.add(videoItem(video));
        }
        JsonArray plates = new JsonArray();
        plates.add(object("id", 1, "name", "发现", "freshTime", l(p, "freshTime", System.currentTimeMillis()), "lastPage", to >= videos.size(),
                "userDiscoverMd5", md5(s(p, "seed") + ":" + s(p, "pageIndex") + ":" + s(p, "pageNum")), "videos", items));
        return plates;
    }

    // ---- tasks

    /** {activityType, taskType, seed task} of a task id, or null. */
    private Object[] task(int taskId) {
        for (JsonElement activity : seed.getAsJsonArray("tasks")) {
            for (JsonElement item : activity.getAsJsonObject().getAsJsonArray("items")) {
                for (JsonElement task : item.getAsJsonObject().getAsJsonArray("taskVos")) {
                    if (task.getAsJsonObject().get("id").getAsInt() == taskId) {
                        return new Object[]{activity.getAsJsonObject().get("activityType").getAsInt(), item.getAsJsonObject().get("taskType").getAsInt(), task};
                    }
                }
            }
        }
        return null;
    }

    private void credit(User me, int coins, String name) {
        if (coins == 0) {
            return;
        }
        me.coins += coins;
        me.refreshAccount++;
        me.ledger.add(object("name", name, "createDt", System.currentTimeMillis(), "type", coins > 0 ? "+" : "-", "number", Math.abs(coins)));
    }

    /** Pays a task's prize (debris tasks give a puzzle piece instead) and reports it in offered. */
    private void reward(User me, int activityType, JsonObject task, JsonArray offered) {
        JsonArray prizes = task.getAsJsonArray("prizes");
        int coins = 0;
        if (activityType == 7 && prizes.size() > 0) {
            coins = prizes.get(new Random().nextInt(prizes.size())).getAsInt();
        } else if (activityType != 1) {
            for (JsonElement prize : prizes) {
                coins += prize.getAsInt();
            }
        } else {
            givePiece(me);
        }
        credit(me, coins, task.get("name").getAsString());
        offered.add(object("activityType", activityType, "taskType", task.get("type").getAsInt(), "parameter", coins));
    }

    /** Type 16 (the extra video of a claimed task, step = its id): pays that task's prizesSupp once. */
    private void payExtra(User me, int taskId, JsonArray offered) {
        Object[] task = task(taskId);
        int[] state = me.tasks.get(taskId);
        if (task == null || state == null || state[2] == 0 || !((JsonObject) task[2]).has("prizesSupp") || !me.extrasPaid.add(taskId)) {
            return;
        }
        int coins = 0;
        for (JsonElement prize : ((JsonObject) task[2]).getAsJsonArray("prizesSupp")) {
            coins += prize.getAsInt();
        }
        credit(me, coins, ((JsonObject) task[2]).get("name").getAsString());
        offered.add(object("activityType", task[0], "taskType", 16, "parameter", coins));
    }

    /**
     * Moves every open task of this type on (to step when given). Sign-in, one-off, debris and
     * red-packet tasks pay at once; the others wait for postTaskReceive.
     */
    private void completeTasks(User me, int taskType, int step, JsonArray offered) {
        for (JsonElement activity : seed.getAsJsonArray("tasks")) {
            int activityType = activity.getAsJsonObject().get("activityType").getAsInt();
            if (activityType == 2) {
                continue;
            }
            for (JsonElement item : activity.getAsJsonObject().getAsJsonArray("items")) {
                for (JsonElement element : item.getAsJsonObject().getAsJsonArray("taskVos")) {
                    JsonObject task = element.getAsJsonObject();
                    int[] state = me.tasks.computeIfAbsent(task.get("id").getAsInt(), id -> new int[3]);
                    if (task.get("type").getAsInt() != taskType || state[1] == 1) {
                        continue;
                    }
                    state[0] = step >= 0 ? Math.max(state[0], step) : state[0] + 1;
                    if (state[0] >= task.get("number").getAsInt()) {
                        state[0] = task.get("number").getAsInt();
                        state[1] = 1;
                        if (activityType == 1 || activityType == 5 || activityType == 7) {
                            state[2] = 1;
                            reward(me, activityType, task, offered);
                            if (activityType == 1) {
                                me.debrisDone++;
                            }
                            if (task.has("repeat")) {
                                me.tasks.remove(task.get("id").getAsInt());
                            }
                        }
                    }
                }
            }
        }
    }

    /** Once a day: the next sign-in day, paying that day's prize. */
    private void signIn(User me, JsonArray offered) {
        LocalDate today = LocalDate.now();
        if (today.equals(me.lastSign)) {
            return;
        }
        me.lastSign = today;
        me.signDays++;
        JsonArray days = seed.getAsJsonArray("tasks").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("taskVos");
        int step = signStep(me);
        JsonObject day = days.get(step - 1).getAsJsonObject();
        me.tasks.put(day.get("id").getAsInt(), new int[]{1, 1, 1});
        reward(me, 2, day, offered);
    }

    /** Days 1 to 7 pay each day, then the 14th, 21st and 30th. */
    private int signStep(User me) {
        int[] bigDays = {14, 21, 30};
        int step = Math.min(me.signDays, 7);
        for (int bigDay : bigDays) {
            if (me.signDays >= bigDay) {
                step++;
            }
        }
        return step;
    }

    private JsonObject taskInfo(User me, Set<Integer> activityTypes, JsonArray offered, int gameId) {
        JsonArray tasks = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("tasks")) {
            JsonObject activity = element.getAsJsonObject();
            int activityType = activity.get("activityType").getAsInt();
            if (activityTypes != null && !activityTypes.contains(activityType)) {
                continue;
            }
            JsonArray items = new JsonArray();
            int done = 0, total = 0, firstOpen = -1;
            for (JsonElement itemElement : activity.getAsJsonArray("items")) {
                JsonObject item = itemElement.getAsJsonObject();
                JsonArray vos = new JsonArray();
                for (JsonElement taskElement : item.getAsJsonArray("taskVos")) {
                    JsonObject task = taskElement.getAsJsonObject();
                    int[] state = me.tasks.getOrDefault(task.get("id").getAsInt(), new int[3]);
                    JsonArray prizes = new JsonArray();
                    for (JsonElement prize : task.getAsJsonArray("prizes")) {
                        prizes.add(object("parameter", prize));
                    }
                    JsonArray prizesSupp = new JsonArray();
                    if (task.has("prizesSupp")) {
                        for (JsonElement prize : task.getAsJsonArray("prizesSupp")) {
                            prizesSupp.add(object("parameter", prize));
                        }
                    }
                    vos.add(object("id", task.get("id"), "type", task.get("type"), "name", task.get("name"), "step", state[0],
                            "number", task.get("number"), "offer", state[2] == 1, "complete", state[1] == 1, "suppIsComplete", me.extrasPaid.contains(task.get("id").getAsInt()),
                            "prizes", prizes, "prizesSupp", prizesSupp));
                    total++;
                    done += state[1];
                    if (state[1] == 0 && firstOpen < 0) {
                        firstOpen = items.size();
                    }
                }
                items.add(object("taskType", item.get("taskType"), "taskName", item.get("taskName"), "taskVos", vos));
            }
            int step = activityType == 2 ? signStep(me) : activityType == 5 ? (firstOpen < 0 ? items.size() : firstOpen) : done;
            tasks.add(object("activityType", activityType, "step", step, "total", total, "loginTimes", me.signDays, "taskVos", items));
        }
        return withCommon(me, "fl", gameId > 0 ? me.gameFirstRun.get(gameId) : me.appfl,
                "after7", System.currentTimeMillis() - me.appfl > 7 * 86400_000L, "tasks", tasks, "offerPrizes", offered);
    }

    // ---- debris and prizes

    private JsonArray debrisPrizes() {
        return seed.getAsJsonObject("debris").getAsJsonArray("prizes");
    }

    /** Gives the piece the user has fewest of, the first such in seed order. */
    private void givePiece(User me) {
        int best = -1;
        for (JsonElement prize : debrisPrizes()) {
            for (JsonElement piece : prize.getAsJsonObject().getAsJsonArray("pieces")) {
                int id = piece.getAsJsonObject().get("id").getAsInt();
                if (best < 0 || me.pieces.getOrDefault(id, 0) < me.pieces.getOrDefault(best, 0)) {
                    best = id;
                }
            }
        }
        me.pieces.merge(best, 1, Integer::sum);
    }

    private JsonObject debrisInfo(User me) {
        JsonArray prizes = new JsonArray();
        for (JsonElement element : debrisPrizes()) {
            JsonObject prize = element.getAsJsonObject();
            JsonArray pieces = new JsonArray();
            for (JsonElement piece : prize.getAsJsonArray("pieces")) {
                int id = piece.getAsJsonObject().get("id").getAsInt();
                pieces.add(object("id", id, "count", me.pieces.getOrDefault(id, 0), "position", piece.getAsJsonObject().get("position")));
            }
            prizes.add(object("id", prize.get("id"), "type", prize.get("type"), "name", prize.get("name"), "bigImage", prize.get("bigImage"), "pieces", pieces));
        }
        JsonObject task = seed.getAsJsonObject("debris").getAsJsonObject("task");
        int number = task.get("number").getAsInt();
        return withCommon(me, "prizes", prizes, "task", object("name", task.get("name"), "currentNumber", Math.min(me.debrisDone, number), "number", number));
    }

    /**
     * A full set of pieces becomes the prize: a physical one (type 2) goes to the bag, a virtual one (4) pays coins.
     * The bag item takes its type (1 expires, 2 claimed) and expiry from the prize's bagType and expireDays.
     */
    private void receivePrize(User me, int prizeId, Map<String, String> p) {
        for (JsonElement element : debrisPrizes()) {
            JsonObject prize = element.getAsJsonObject();
            if (prize.get("id").getAsInt() != prizeId) {
                continue;
            }
            for (JsonElement piece : prize.getAsJsonArray("pieces")) {
                if (me.pieces.getOrDefault(piece.getAsJsonObject().get("id").getAsInt(), 0) < 1) {
                    throw new Fail("碎片不足");
                }
            }
            int type = prize.get("type").getAsInt();
            if (type == 2 && (s(p, "receiveName").isEmpty() || s(p, "receiveMobile").isEmpty() || s(p, "receiveAddressDetail").isEmpty())) {
                throw new Fail("收货信息不完善");
            }
            for (JsonElement piece : prize.getAsJsonArray("pieces")) {
                me.pieces.merge(piece.getAsJsonObject().get("id").getAsInt(), -1, Integer::sum);
            }
            long now = System.currentTimeMillis();
            me.bag.add(object("prizeId", prizeId, "type", prize.get("bagType").getAsInt(), "name", prize.get("name").getAsString(), "smallImage", prize.get("bigImage").getAsString(),
                    "expireDate", now + prize.get("expireDays").getAsLong() * 86400_000L, "createDt", now, "isUse", type == 4));
            if (type == 4) {
                credit(me, prize.get("coins").getAsInt(), prize.get("name").getAsString());
            } else {
                me.bag.get(me.bag.size() - 1).add("receiver", object("name", s(p, "receiveName"), "mobile", s(p, "receiveMobile"),
                        "address", s(p, "receiveAddressDetail")));
            }
            return;
        }
        throw new Fail("奖品不存在");
    }

    // ---- shop

    private int exchanges(User me, long goodsId, boolean today) {
        int count = 0;
        for (JsonObject order : me.orders) {
            if (order.get("goodsId").getAsLong() == goodsId
                    && (!today || order.get("day").getAsString().equals(LocalDate.now().toString()))) {
                count++;
            }
        }
        return count;
    }

    private JsonObject exchange(User me, long goodsId, String receiveInfo) {
        for (JsonElement tab : seed.getAsJsonArray("goods")) {
            for (JsonElement element : tab.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (goods.get("id").getAsLong() != goodsId) {
                    continue;
                }
                int limitPerson = goods.get("limitPerson").getAsInt();
                int limitDay = goods.get("limitDay").getAsInt();
                if ((limitPerson > 0 && exchanges(me, goodsId, false) >= limitPerson) || (limitDay > 0 && exchanges(me, goodsId, true) >= limitDay)) {
                    throw new Fail("兑换次数已达上限");
                }
                int coinNumber = goods.get("coinNumber").getAsInt();
                if (me.coins < coinNumber) {
                    throw new Fail("红包币不足");
                }
                credit(me, -coinNumber, "兑换" + goods.get("name").getAsString());
                me.orders.add(object("id", nextId++, "goodsId", goodsId, "state", 0, "createDt", System.currentTimeMillis(),
                        "img", goods.get("goodImg"), "name", goods.get("name"), "coinNumber", coinNumber, "type", goods.get("type"),
                        "receiveInfo", receiveInfo, "day", LocalDate.now().toString()));
                return common(me);
            }
        }
        throw new Fail("商品不存在");
    }

    // ---- social and posts

    private List<String> fans(String did) {
        List<String> fans = new ArrayList<>();
        for (User user : users.values()) {
            if (user.follows.contains(did)) {
                fans.add(user.did);
            }
        }
        return fans;
    }

    private JsonObject postBean(long id, long postId, Long reply1Id, User author, String ownerDid, String text, long topicId, String topicName, long createDt) {
        return object("id", id, "postId", postId, "reply1Id", reply1Id, "did", ownerDid, "replyDid", author.did, "replyHead", author.head,
                "replyNickName", author.nickName, "official", false, "officialTitle", "", "createDt", createDt, "top", false, "topicId", topicId,
                "topicName", topicName, "text", text, "images", "", "videos", "", "up", 0, "discuss", 0);
    }

    /** The post or comment as the user sees it: own like and follow flags, current author data. */
    private JsonObject view(JsonObject post, User me) {
        JsonObject view = post.deepCopy();
        User author = user(post.get("replyDid").getAsString());
        view.addProperty("replyHead", author.head);
        view.addProperty("replyNickName", author.nickName);
        view.addProperty("myUp", likes.contains(me.did + ":" + post.get("id").getAsLong()));
        view.addProperty("myFollow", me.follows.contains(author.did));
        List<JsonObject> list = comments.get(post.get("id").getAsLong());
        view.addProperty("discuss", list == null ? 0 : list.size());
        return view;
    }

    private long lastReply(JsonObject post) {
        List<JsonObject> list = comments.get(post.get("id").getAsLong());
        return list == null || list.isEmpty() ? post.get("createDt").getAsLong() : list.get(list.size() - 1).get("createDt").getAsLong();
    }

    private JsonObject find(long id) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsLong() == id) {
                return post;
            }
        }
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (comment.get("id").getAsLong() == id) {
                    return comment;
                }
            }
        }
        return null;
    }

    private void interact(String toDid, User from, String text, long postId) {
        if (toDid.equals(from.did)) {
            return;
        }
        user(toDid).interactions.add(object("id", nextId++, "did", from.did, "head", from.head, "nickName", from.nickName,
                "text", text, "postId", postId, "updateDt", System.currentTimeMillis()));
    }

    /** Comments of a post, page by page (1 first), each with its replies. */
    private JsonObject postDetail(User me, long postId, int page, int size) {
        JsonObject post = find(postId);
        if (post == null) {
            throw new Fail("帖子不存在");
        }
        List<JsonObject> all = comments.getOrDefault(postId, new ArrayList<>());
        List<JsonObject> level2 = new ArrayList<>();
        for (JsonObject comment : all) {
            if (comment.get("reply1Id").getAsLong() == comment.get("id").getAsLong()) {
                level2.add(comment);
            }
        }
        int from = Math.min((page - 1) * size, level2.size());
        JsonArray list = new JsonArray();
        for (JsonObject comment : level2.subList(from, Math.min(from + size, level2.size()))) {
            JsonArray replies = new JsonArray();
            for (JsonObject reply : all) {
                if (reply != comment && reply.get("reply1Id").getAsLong() == comment.get("id").getAsLong()) {
                    replies.add(object("total", 0, "post", view(reply, me), "posts", new JsonArray()));
                }
            }
            list.add(object("total", replies.size(), "post", view(comment, me), "posts", replies));
        }
        return withCommon(me, "md5", md5(postId + ":" + all.size()),
                "detail", object("total", level2.size(), "post", view(post, me), "posts", list));
    }

    /** level 2 comments the post; level 3 replies to comment reply1Id. */
    private JsonObject reply(User me, Map<String, String> p) {
        long postId = l(p, "postId", -1);
        JsonObject post = find(postId);
        String content = s(p, "content").trim();
        if (post == null) {
            throw new Fail("帖子不存在");
        }
        if (content.isEmpty()) {
            throw new Fail("评论或回复内容不能为空");
        }
        long id = nextId++;
        int level = i(p, "level", 2);
        long reply1Id = level == 2 ? id : l(p, "reply1Id", -1);
        if (level != 2 && find(reply1Id) == null) {
            throw new Fail("评论不存在");
        }
        JsonObject comment = postBean(id, postId, reply1Id, me, post.get("did").getAsString(), content, post.get("topicId").getAsLong(),
                post.get("topicName").getAsString(), System.currentTimeMillis());
        comments.computeIfAbsent(postId, key -> new ArrayList<>()).add(comment);
        interact(level == 2 ? post.get("did").getAsString() : find(reply1Id).get("replyDid").getAsString(), me, content, postId);
        return view(comment, me);
    }

    // ---- chat

    private JsonObject chatMessage(String did, String nickname, String head, boolean robot, int robotType, String text) {
        return object("id", nextId++, "ad", false, "isRobot", robot, "did", did, "robotType", robotType, "text", text,
                "images", "", "head", head, "nickname", nickname, "dt", System.currentTimeMillis());
    }

    /** Adds the message to the room and answers with the room's messages after maxMsgId. */
    private JsonObject sendChat(User me, Map<String, String> p) {
        int roomId = i(p, "roomId", 0);
        List<JsonObject> room = chat.get(roomId);
        if (room == null) {
            throw new Fail("聊天室不存在");
        }
        String text = s(p, "text");
        String images = s(p, "images");
        if (!text.isEmpty() || !images.isEmpty() || i(p, "gameId", -1) > 0) {
            JsonObject message = chatMessage(me.did, me.nickName, me.head, false, 0, text);
            message.addProperty("images", images);
            if (i(p, "gameId", -1) > 0) {
                message.add("gameVo", games.get(i(p, "gameId", -1)));
            }
            long returnMsgId = l(p, "returnMsgId", -1);
            for (JsonObject answered : room) {
                if (answered.get("id").getAsLong() == returnMsgId) {
                    message.add("returnMsg", object("nickname", answered.get("nickname"), "text", answered.get("text"),
                            "images", answered.get("images"), "videos", ""));
                }
            }
            room.add(message);
        }
        return chatDetail(me, roomId, l(p, "maxMsgId", 0));
    }

    private JsonObject chatDetail(User me, int roomId, long maxMsgId) {
        List<JsonObject> room = chat.get(roomId);
        if (room == null) {
            throw new Fail("聊天室不存在");
        }
        JsonArray newer = new JsonArray();
        for (JsonObject message : room) {
            if (message.get("id").getAsLong() > maxMsgId) {
                newer.add(message);
            }
        }
        JsonArray robots = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("chatRooms")) {
            if (element.getAsJsonObject().get("id").getAsInt() == roomId) {
                robots = element.getAsJsonObject().getAsJsonArray("robots");
            }
        }
        return withCommon(me, "robots", robots, "messages", newer);
    }

    private JsonArray closesOf(User player) {
        String[] typeNames = {"挚友", "闺蜜", "兄弟", "CP"};
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : closes.entrySet()) {
            String[] pair = entry.getKey().split("\\|");
            int state = entry.getValue().get("state").getAsInt();
            if ((state == 0 || state == 2) && (pair[0].equals(player.did) || pair[1].equals(player.did))) {
                User other = user(pair[0].equals(player.did) ? pair[1] : pair[0]);
                int type = entry.getValue().get("closeType").getAsInt();
                list.add(object("closeDid", other.did, "head", other.head, "nickName", other.nickName, "typeName", typeNames[type % typeNames.length],
                        "typeSquare", "close/type" + type + ".png", "state", state,
                        "days", (System.currentTimeMillis() - entry.getValue().get("dt").getAsLong()) / 86400_000L + 1));
            }
        }
        return list;
    }

    private static int seconds(User user) {
        int seconds = 0;
        for (int value : user.gameSeconds.values()) {
            seconds += value;
        }
        return seconds;
    }

    /**
     * build asks the player for a close relationship (pending, closeState 0); the asker may cancel
     * (3), the player refuse (1) or agree (2). Each outcome is posted in the room.
     */
    private JsonObject closeRelationship(User me, Map<String, String> p) {
        User other = users.get(s(p, "playerId"));
        List<JsonObject> room = chat.get(i(p, "roomId", 0));
        if (other == null || other == me || room == null) {
            throw new Fail("用户不存在");
        }
        String action = s(p, "action");
        boolean asker = action.equals("build") || action.equals("cancel");
        String key = asker ? me.did + "|" + other.did : other.did + "|" + me.did;
        JsonObject close = closes.get(key);
        int state;
        if (action.equals("build")) {
            if (close != null && (close.get("state").getAsInt() == 0 || close.get("state").getAsInt() == 2)) {
                throw new Fail("已发出申请");
            }
            close = object("closeType", i(p, "closeType", 0), "state", 0, "dt", System.currentTimeMillis());
            closes.put(key, close);
            state = 0;
        } else {
            if (close == null || close.get("state").getAsInt() != 0) {
                throw new Fail("没有待处理的申请");
            }
            state = action.equals("cancel") ? 3 : action.equals("refuse") ? 1 : action.equals("agree") ? 2 : -1;
            if (state < 0) {
                throw new Fail("unknown action " + action);
            }
            close.addProperty("state", state);
        }
        User from = asker ? me : other;
        User to = asker ? other : me;
        String[] typeNames = {"挚友", "闺蜜", "兄弟", "CP"};
        JsonObject message = chatMessage(me.did, me.nickName, me.head, false, 4, "");
        message.add("chatClose", object("closeState", state, "did", from.did, "head", from.head, "nickName", from.nickName,
                "closeDid", to.did, "closeHead", to.head, "closeNickName", to.nickName, "closeType", close.get("closeType"),
                "typeName", typeNames[close.get("closeType").getAsInt() % typeNames.length]));
        room.add(message);
        return withCommon(me);
    }

    // ---- real-name check

    /**
     * code 0 passes, 1 the number's form is wrong (length, check digit, birth date), 3 the name is
     * not a plausible Chinese name. age tells the birth date's age; the user keeps the birth date.
     */
    private JsonObject checkIdCard(User me, String name, String idCardNum) {
        String number = idCardNum.trim().toUpperCase(Locale.ROOT);
        if (!number.matches("\\d{17}[\\dX]")) {
            return object("code", 1);
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int index = 0; index < 17; index++) {
            sum += (number.charAt(index) - '0') * weights[index];
        }
        if ("10X98765432".charAt(sum % 11) != number.charAt(17)) {
            return object("code", 1);
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(number.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return object("code", 1);
        }
        if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) {
            return object("code", 1);
        }
        if (!name.trim().matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            return object("code", 3);
        }
        me.idBirthday = number.substring(6, 14);
        int age = java.time.Period.between(birth, LocalDate.now()).getYears();
        return object("code", 0, "age", age, "adult", age >= 18);
    }
}
