/*
 * Wraps the app's server API in callback-style methods. getInstance caches one instance per api
 * number, and each instance owns a Retrofit ApiService bound to its base URL. Most public methods
 * go through request. post builds the form map, adding the device id and dropping null values,
 * then converts the reply with unwrap. deliver runs the work on the io scheduler and hands results
 * over on the main thread. download instead streams a response body into a file and reports
 * progress through mainHandler.
 */
package com.raldador.youzi.http;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.AccountSerial;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.AppVersion;
import com.raldador.youzi.bean.AdId;
import com.raldador.youzi.bean.ChatDetail;
import com.raldador.youzi.bean.CheckIdCardResult;
import com.raldador.youzi.bean.ChetRoomsIdList;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.ClassifyGameList;
import com.raldador.youzi.bean.CommonDTO;
import com.raldador.youzi.bean.DebrisTaskInfo;
import com.raldador.youzi.bean.ExGoodOrderList;
import com.raldador.youzi.bean.FansAndFollowCount;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.GameClassify;
import com.raldador.youzi.bean.GameForum;
import com.raldador.youzi.bean.HeadImg;
import com.raldador.youzi.bean.Interact;
import com.raldador.youzi.bean.LuckyRank;
import com.raldador.youzi.bean.MsgList;
import com.raldador.youzi.bean.NormalConfig;
import com.raldador.youzi.bean.PackageIndex;
import com.raldador.youzi.bean.PackageList;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.PlayerInfo;
import com.raldador.youzi.bean.PlayerList;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.PostDetail;
import com.raldador.youzi.bean.RankInfo;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.bean.SearchResult;
import com.raldador.youzi.bean.ShoppingInfo;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.bean.VipBean;
import com.raldador.youzi.bean.VipOrderBean;
import com.raldador.youzi.http.api.ApiService;
import com.raldador.youzi.http.api.DownloadListener;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Every server call of the app. Instance n talks to the server at server_url + "api" + n + "/":
 * 1 catalogue, config and ad ids, 2 logs, 3 downloads, 4 user, tasks, social, shop and posts,
 * 6 chat rooms, 7 real-name check. A call is a form POST to the method's name carrying the
 * device id "did"; the answer is the HttpResult envelope, whose data reaches the subscriber as the
 * caller's bean on the main thread, or whose msg reaches onError when code is not 0.
 * The server address is the string resource server_url, or the system property youzi.server when
 * set (tests and the start command point it at the local server).
 */
public class HttpMethods {
    /**
     * Read on every getInstance call, so setting or clearing this property takes effect at the
     * next call without restarting the app.
     */
    public static final String SERVER_PROPERTY = "youzi.server";
    /**
     * Keyed by api number. It is read and written only inside the synchronized getInstance.
     */
    private static final HashMap<Integer, HttpMethods> instances = new HashMap<>();
    /**
     * Lets writeFile, running on an io thread, post progress callbacks to the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept so getInstance can tell whether the server address has changed since this instance was
     * built.
     */
    private final String baseUrl;
    private final ApiService apiService;

    /**
     * getInstance is the only caller, so the map holds at most one instance per api number.
     */
    private HttpMethods(String baseUrl) {
        this.baseUrl = baseUrl;
        // Each instance gets its own client: 10 seconds to connect and 30 seconds allowed per
        // read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Gson converts the replies, and the RxJava 1 adapter turns each ApiService call into an
        // Observable. Retrofit rejects a base URL without a trailing slash, which getServerUrl
        // ensures.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * An instance is remade when the server address has changed since it was made.
     */
    public static synchronized HttpMethods getInstance(int which) {
        // For example, with an address ending in a slash and which 4, the base URL is that address
        // followed by api4/.
        String baseUrl = getServerUrl() + "api" + which + "/";
        HttpMethods httpMethods = instances.get(which);
        // Comparing baseUrl means a changed address replaces the cached instance, while an
        // unchanged one is reused. Callers can therefore call getInstance for every request.
        if (httpMethods == null || !httpMethods.baseUrl.equals(baseUrl)) {
            httpMethods = new HttpMethods(baseUrl);
            instances.put(which, httpMethods);
        }
        return httpMethods;
    }

    public static String getServerUrl() {
        // The system property wins over the resource. TextUtils.isEmpty treats null and an empty
        // string alike, so an empty property counts as unset.
        String url = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = MyApplication.getInstance().getString(R.string.server_url);
        }
        // Adds the slash only when it is missing, so the api-number suffix is never joined without
        // a separator or with two.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The named call with its fields (name, value pairs; null values are left out), giving the
     * envelope's data as the given type.
     */
    private <T> Observable<T> post(String method, Type type, Object... fields) {
        Map<String, String> map = new HashMap<>();
        // did goes in first. It is left out when MyApplication.getDID gives null, and a pair named
        // did in fields would overwrite it.
        String did = MyApplication.getDID();
        if (did != null) {
            map.put("did", did);
        }
        // fields alternate name and value. The i + 1 bound skips a trailing name that has no
        // value.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            // A null value drops the pair instead of sending the text null. For example,
            // sendChatMessage with returnMsgId null sends no returnMsgId field. Primitive
            // arguments are boxed and never null, so they are always sent, and String.valueOf
            // turns true into true and 5L into 5.
            if (fields[i + 1] != null) {
                map.put((String) fields[i], String.valueOf(fields[i + 1]));
            }
        }
        // Nothing is sent until the Observable is subscribed. unwrap turns the reply into the
        // requested type, and anything thrown inside map reaches the subscriber's onError.
        return apiService.post(method, map).map(result -> result.<T>unwrap(type));
    }

    /**
     * Runs the call off the main thread and hands its result to the subscriber on the main thread.
     */
    private <T> void request(String method, Type type, Subscriber<? super T> subscriber, Object... fields) {
        // The explicit type witness ties post's T to the subscriber's type, because Java cannot
        // infer it from a runtime Type.
        deliver(this.<T>post(method, type, fields), subscriber);
    }

    private static <T> void deliver(Observable<T> observable, Subscriber<? super T> subscriber) {
        // subscribeOn moves the network call to the io pool. observeOn brings onNext, onError and
        // onCompleted back to the main thread, so subscribers may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static <T> Type listOf(Class<T> element) {
        // Builds the parameterized List type at runtime, because a plain Class cannot carry the
        // element type Gson needs.
        return TypeToken.getParameterized(List.class, element).getType();
    }

    // ---- 1: catalogue, config, ad ids, search and feed

    /** 1 = the game can be opened, 0 = taken down. */
    public void getGameState(int gameId, Subscriber<? super Integer> subscriber) {
        request("getGameState", Integer.class, subscriber, "gameId", gameId);
    }

    public void getGameById(int gameId, Subscriber<? super Game.GameDTO> subscriber) {
        request("getGameById", Game.GameDTO.class, subscriber, "gameId", gameId);
    }

    public void getChannelPreGame(String subChannel, Subscriber<? super Game.GameDTO> subscriber) {
        request("getChannelPreGame", Game.GameDTO.class, subscriber, "subChannel", subChannel);
    }

    public void getAllCategory(Subscriber<? super List<GameClassify>> subscriber) {
        request("getAllCategory", listOf(GameClassify.class), subscriber);
    }

    public void getClassifyGameList(int categoryId, int pageNum, int pageSize, Subscriber<? super ClassifyGameList> subscriber) {
        request("getClassifyGameList", ClassifyGameList.class, subscriber, "categoryId", categoryId, "pageNum", pageNum, "pageSize", pageSize);
    }

    public void getSystemHeadImgs(Subscriber<? super List<HeadImg>> subscriber) {
        request("getSystemHeadImgs", listOf(HeadImg.class), subscriber);
    }

    public void getPopularize(int position, long firstRunTime, Subscriber<? super List<ActPopularize>> subscriber) {
        request("getPopularize", listOf(ActPopularize.class), subscriber, "position", position, "firstRunTime", firstRunTime);
    }

    /** withAd false (review mode) leaves the ad entries out of the feed. */
    public void getFindPagePlateVideos(String subChannel, int pageNum, int pageSize, int pageIndex, int seed, long freshTime,
                                       long firstRunTime, String packageName, boolean withAd, Subscriber<? super List<PlateVideo>> subscriber) {
        request("getFindPagePlateVideos", listOf(PlateVideo.class), subscriber, "subChannel", subChannel, "pageNum", pageNum,
                "pageSize", pageSize, "pageIndex", pageIndex, "seed", seed, "freshTime", freshTime, "firstRunTime", firstRunTime,
                "packageName", packageName, "withAd", withAd);
    }

    public void getFindRank(int size, Subscriber<? super ArrayList<PlateVideo.Video>> subscriber) {
        // ArrayList is the raw type here to match the subscriber's ArrayList of PlateVideo.Video.
        request("getFindRank", TypeToken.getParameterized(ArrayList.class, PlateVideo.Video.class).getType(), subscriber, "size", size);
    }

    public void getVipPrice(Subscriber<? super String> subscriber) {
        request("getVipPrice", String.class, subscriber);
    }

    /** The latest version of the app the server offers. */
    public void getNewVersion(Subscriber<? super AppVersion> subscriber) {
        request("getNewVersion", AppVersion.class, subscriber);
    }

    public void getNormalConfig(int versionCode, String subChannel, Subscriber<? super NormalConfig> subscriber) {
        request("getNormalConfig", NormalConfig.class, subscriber, "versionCode", versionCode, "subChannel", subChannel);
    }

    /** page 0 is the recommend tab; page 1 the plates shown around a running game. */
    public void getRecommendAndRankingPlateList(int page, String subChannel, long firstRunTime, Subscriber<? super List<Plate>> subscriber) {
        request("getRecommendAndRankingPlateList", listOf(Plate.class), subscriber, "page", page, "subChannel", subChannel, "firstRunTime", firstRunTime);
    }

    public void getSearchRecommend(String subChannel, Subscriber<? super List<Plate>> subscriber) {
        request("getSearchRecommend", listOf(Plate.class), subscriber, "subChannel", subChannel);
    }

    public void getSearchResult(String keyword, int pageNum, int pageSize, Subscriber<? super SearchResult> subscriber) {
        request("getSearchResult", SearchResult.class, subscriber, "keyword", keyword, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * Shared by both getAdId overloads. Each call makes its own request once deliver subscribes.
     */
    private Observable<ArrayList<AdId>> adIds(String packageName, String oaid, String deviceId, String androidId, String ip, String userAgent) {
        return post("getAdId", TypeToken.getParameterized(ArrayList.class, AdId.class).getType(), "packageName", packageName,
                "oaid", oaid, "deviceId", deviceId, "androidId", androidId, "ip", ip, "userAgent", userAgent);
    }

    /**
     * Every ad platform's ids (SplashActivity picks TopOn and GroMore out of the list).
     */
    public void getAdId(String packageName, String oaid, String deviceId, String androidId, String ip, String userAgent,
                        ProgressSubscriber<? super ArrayList<AdId>> subscriber) {
        // The subscriber receives the whole list unchanged.
        deliver(adIds(packageName, oaid, deviceId, androidId, ip, userAgent), subscriber);
    }

    /**
     * The first (preferred) platform's ids only, for MainActivity.
     */
    public void getAdId(String packageName, String oaid, String deviceId, String androidId, String ip, String userAgent,
                        Subscriber<? super AdId> subscriber) {
        // A null or empty list is handed on as a null value rather than an error, so the
        // subscriber must expect null in onNext. Otherwise only the element at index 0 is passed
        // on.
        deliver(adIds(packageName, oaid, deviceId, androidId, ip, userAgent)
                .map(list -> list == null || list.isEmpty() ? null : list.get(0)), subscriber);
    }

    // ---- 2: logs

    /** Fire and forget: the answer and any failure are dropped. */
    public void uploadLog(JSONObject log) {
        // request subscribes at once, so even an ignored result needs a subscriber. The log is
        // sent as its JSON text in the field log.
        request("uploadLog", Object.class, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        }, "log", log.toString());
    }

    // ---- 3: downloads

    /**
     * Saves url (absolute, or relative to this instance's address) to savePath, reporting to the
     * listener on the main thread.
     */
    public void download(String url, String savePath, DownloadListener listener) {
        // onStart runs on the calling thread, before any network work starts.
        listener.onStart();
        apiService.download(url)
                .map(body -> {
                    try {
                        return writeFile(body, savePath, listener);
                    } catch (IOException e) {
                        // Exceptions.propagate wraps the checked IOException so the lambda can
                        // throw it; the download then ends in onFail.
                        throw Exceptions.propagate(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onFinish, e -> listener.onFail(String.valueOf(e.getMessage())));
    }

    private static String writeFile(ResponseBody body, String savePath, DownloadListener listener) throws IOException {
        File file = new File(savePath);
        File parent = file.getParentFile();
        // mkdirs creates missing folders. If they still do not exist, the FileOutputStream below
        // throws and the download ends in onFail.
        if (parent != null) {
            parent.mkdirs();
        }
        // contentLength is -1 when the server sends no length. Progress then stays 0 for the whole
        // download.
        long total = body.contentLength();
        long written = 0;
        // Starting at -1 means the first chunk always reports, even at 0 percent.
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        // try-with-resources closes both streams, including when a read or write throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                // Percent of bytes written, for example 4096 of 16384 gives 25. written * 100 is
                // computed as a long, so large files do not overflow.
                int progress = total > 0 ? (int) (written * 100 / total) : 0;
                // Only changes are posted. With an accurate length, at most 101 events (0 to 100)
                // reach the listener instead of one per 8 KB chunk.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    // progress is a fresh value each pass, so the lambda captures this chunk's
                    // percent. The loop keeps reading while onProgress waits for the main thread.
                    mainHandler.post(() -> listener.onProgress(progress));
                }
            }
        }
        // This absolute path is the value listener.onFinish receives.
        return file.getAbsolutePath();
    }

    // ---- 4: user, tasks, social, shop and posts

    public void loginVisitor(String subChannel, Subscriber<? super UserInfo> subscriber) {
        request("loginVisitor", UserInfo.class, subscriber, "subChannel", subChannel);
    }

    public void updateUserInfo(String nickName, String head, Subscriber<? super UserInfo> subscriber) {
        request("updateUserInfo", UserInfo.class, subscriber, "nickName", nickName, "head", head);
    }

    /** json holds the changed fields, for example {"head":…}. */
    public void updateUserInfo(String json, Subscriber<? super UserInfo> subscriber) {
        request("updateUserInfo", UserInfo.class, subscriber, "json", json);
    }

    public void getVipState(String orderNo, Subscriber<? super VipBean> subscriber) {
        request("getVipState", VipBean.class, subscriber, "orderNo", orderNo);
    }

    public void getVipOrder(Subscriber<? super VipOrderBean> subscriber) {
        request("getVipOrder", VipOrderBean.class, subscriber);
    }

    public void getAccount(Subscriber<? super Account> subscriber) {
        request("getAccount", Account.class, subscriber);
    }

    public void getAccountSerial(int page, int size, Subscriber<? super AccountSerial> subscriber) {
        request("getAccountSerial", AccountSerial.class, subscriber, "page", page, "size", size);
    }

    public void getTaskListNew(List<Integer> activityTypes, boolean isOffer, Subscriber<? super TaskInfo> subscriber) {
        // The list is sent as one comma-joined field, so [1, 3] becomes 1,3. An empty list sends
        // an empty string rather than no field.
        request("getTaskListNew", TaskInfo.class, subscriber, "activityTypes", TextUtils.join(",", activityTypes), "isOffer", isOffer);
    }

    /** Claims the reward of a completed task (by task id), once. */
    public void postTaskReceive(int taskId, Subscriber<? super TaskInfo> subscriber) {
        request("postTaskReceive", TaskInfo.class, subscriber, "taskId", taskId);
    }

    /** Moves on every open task of this task type (TaskUtil.TASK_TYPE_*) by one step, or to step when it is not -1. */
    public void postTaskCompleteNew(int taskType, int gameId, long finishTime, int step, Subscriber<? super TaskInfo> subscriber) {
        request("postTaskCompleteNew", TaskInfo.class, subscriber, "taskType", taskType, "gameId", gameId, "finishTime", finishTime, "step", step);
    }

    public void getDebrisTaskInfo(Subscriber<? super DebrisTaskInfo> subscriber) {
        request("getDebrisTaskInfo", DebrisTaskInfo.class, subscriber);
    }

    /** The same serialNumber is honoured once. */
    public void prizeReceive(int prizeId, String receiveName, String receiveMobile, String receiveAddressDetail, String serialNumber,
                             Subscriber<? super CommonDTO> subscriber) {
        request("prizeReceive", CommonDTO.class, subscriber, "prizeId", prizeId, "receiveName", receiveName,
                "receiveMobile", receiveMobile, "receiveAddressDetail", receiveAddressDetail, "serialNumber", serialNumber);
    }

    public void getPackageIndex(Subscriber<? super PackageIndex> subscriber) {
        request("getPackageIndex", PackageIndex.class, subscriber);
    }

    public void getPackageList(Subscriber<? super PackageList> subscriber) {
        request("getPackageList", PackageList.class, subscriber);
    }

    public void getGoodsList(Subscriber<? super ShoppingInfo> subscriber) {
        request("getGoodsList", ShoppingInfo.class, subscriber);
    }

    /** Exchanges coins for the goods (ShoppingInfo.GoodsBean id); receiveInfo is what the user entered for delivery. */
    public void exchangeGoods(long goodsId, String receiveInfo, Subscriber<? super CommonDTO> subscriber) {
        request("exchangeGoods", CommonDTO.class, subscriber, "goodsId", goodsId, "receiveInfo", receiveInfo);
    }

    public void getExGoodOrderList(Subscriber<? super ExGoodOrderList> subscriber) {
        request("getExGoodOrderList", ExGoodOrderList.class, subscriber);
    }

    public void getMsgList(long maxMessageId, Subscriber<? super MsgList> subscriber) {
        request("getMsgList", MsgList.class, subscriber, "maxMessageId", maxMessageId);
    }

    public void getFansAndFollowCount(Subscriber<? super FansAndFollowCount> subscriber) {
        request("getFansAndFollowCount", FansAndFollowCount.class, subscriber);
    }

    /** Follows the player, or stops following when already following. */
    public void focusPlayerSwitch(String playerId, Subscriber<? super ResultOnly> subscriber) {
        request("focusPlayerSwitch", ResultOnly.class, subscriber, "playerId", playerId);
    }

    public void getFansList(String playerId, Subscriber<? super PlayerList> subscriber) {
        request("getFansList", PlayerList.class, subscriber, "playerId", playerId);
    }

    public void getFocusList(String playerId, Subscriber<? super PlayerList> subscriber) {
        request("getFocusList", PlayerList.class, subscriber, "playerId", playerId);
    }

    public void getUserRecommendList(Subscriber<? super PlayerList> subscriber) {
        request("getUserRecommendList", PlayerList.class, subscriber);
    }

    public void getPlayerInfo(String playerId, Subscriber<? super PlayerInfo> subscriber) {
        request("getPlayerInfo", PlayerInfo.class, subscriber, "playerId", playerId);
    }

    public void getUserRank(Subscriber<? super RankInfo> subscriber) {
        request("getUserRank", RankInfo.class, subscriber);
    }

    public void sendPost(String text, int gameId, Subscriber<? super PostBean> subscriber) {
        request("sendPost", PostBean.class, subscriber, "text", text, "gameId", gameId);
    }

    public void getUserFeedBack(Context context, String gid, String contact, String reason, Subscriber<? super ResultOnly> subscriber) {
        request("getUserFeedBack", ResultOnly.class, subscriber, "gid", gid, "contact", contact, "reason", reason);
    }

    public void getPostList(String md5, int page, int size, int postType, Subscriber<? super GameForum> subscriber) {
        request("getPostList", GameForum.class, subscriber, "md5", md5, "page", page, "size", size, "postType", postType);
    }

    public void getInteractList(int page, int size, Subscriber<? super Interact> subscriber) {
        request("getInteractList", Interact.class, subscriber, "page", page, "size", size);
    }

    public void getPostDetail(String md5, int page, int size, long postId, String did, Subscriber<? super PostDetail> subscriber) {
        // The caller's did is sent as userDid, while post still adds the device id as did, so the
        // two can differ.
        request("getPostDetail", PostDetail.class, subscriber, "md5", md5, "page", page, "size", size, "postId", postId, "userDid", did);
    }

    /** level 2 comments on the post, level 3 replies to comment reply1Id. */
    public void replyPost(String postOwnerDid, int level, long postId, long reply1Id, long reply2Id, String reply1Did, String reply2Did,
                          String content, String did, long topicId, String topicName, Subscriber<? super PostBean> subscriber) {
        // The long ids are always sent, even when they are 0; only null strings such as reply2Did
        // or topicName are left out.
        request("replyPost", PostBean.class, subscriber, "postOwnerDid", postOwnerDid, "level", level, "postId", postId,
                "reply1Id", reply1Id, "reply2Id", reply2Id, "reply1Did", reply1Did, "reply2Did", reply2Did, "content", content,
                "userDid", did, "topicId", topicId, "topicName", topicName);
    }

    public void likeSomething(String replyDid, String postOwnerDid, long postId, String did, long targetId, String topicName,
                              long topicId, boolean isOfficial, Subscriber<? super ResultOnly> subscriber) {
        request("likeSomething", ResultOnly.class, subscriber, "replyDid", replyDid, "postOwnerDid", postOwnerDid, "postId", postId,
                "userDid", did, "targetId", targetId, "topicName", topicName, "topicId", topicId, "isOfficial", isOfficial);
    }

    // ---- 6: chat rooms

    public void getChetRoomsInfo(Subscriber<? super ChetRoomsInfo> subscriber) {
        request("getChetRoomsInfo", ChetRoomsInfo.class, subscriber);
    }

    /** The room's messages after maxMsgId. */
    public void getChatMessage(int roomId, long maxMsgId, Subscriber<? super ChatDetail> subscriber) {
        request("getChatMessage", ChatDetail.class, subscriber, "roomId", roomId, "maxMsgId", maxMsgId);
    }

    /** Sends the picture file and gives the server's path of it. */
    public void uploadImage(String localPath, Subscriber<? super String> subscriber) {
        byte[] bytes;
        try {
            // The whole file is read into memory and sent Base64-encoded inside the form. NO_WRAP
            // keeps the text on one line.
            bytes = Files.readAllBytes(new File(localPath).toPath());
        } catch (IOException e) {
            // A read failure goes straight to the subscriber on the calling thread, before any
            // request is made.
            subscriber.onError(e);
            return;
        }
        // The file name is sent alongside the image data as the field name.
        request("uploadImage", String.class, subscriber, "name", new File(localPath).getName(), "image", Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    /** action is build, cancel, refuse or agree; the server posts the outcome in the room. */
    public void closeRelationship(String action, String did, int closeType, int roomId, Subscriber<? super ResultOnly> subscriber) {
        request("closeRelationship", ResultOnly.class, subscriber, "action", action, "playerId", did, "closeType", closeType, "roomId", roomId);
    }

    public void getChetRoomsIdList(Subscriber<? super ChetRoomsIdList> subscriber) {
        request("getChetRoomsIdList", ChetRoomsIdList.class, subscriber);
    }

    /**
     * Sends a message to the room (text, images joined with "，", videos) and answers with the
     * room's messages after maxMsgId. returnMsgId names the message answered, if any.
     */
    public void sendChatMessage(int roomId, String text, String images, String videos, String videoImg, Long returnMsgId,
                                long maxMsgId, int gameId, Subscriber<? super ChatDetail> subscriber) {
        // returnMsgId is a Long, so null leaves the field out. The int and long fields are always
        // sent.
        request("sendChatMessage", ChatDetail.class, subscriber, "roomId", roomId, "text", text, "images", images, "videos", videos,
                "videoImg", videoImg, "returnMsgId", returnMsgId, "maxMsgId", maxMsgId, "gameId", gameId);
    }

    public void getLuckyRank(Subscriber<? super LuckyRank> subscriber) {
        request("getLuckyRank", LuckyRank.class, subscriber);
    }

    // ---- 7: real-name check

    public void checkIdCard(String name, String idCardNum, Subscriber<? super CheckIdCardResult> subscriber) {
        request("checkIdCard", CheckIdCardResult.class, subscriber, "name", name, "idCardNum", idCardNum);
    }
}
