/*
 * Gathers static helpers for the app: MMKV-gated chunked logging, toasts, Glide image loading,
 * asset and file I/O, MD5 hashing and request signing, date formatting, saving bitmaps to the
 * gallery, view animations, ad event uploads and builders for help-page URLs. A game launch starts
 * in startGame with a server state check. It then reads the MMKV keys isAppPass and idCardAge to
 * open WebActivity, the real-name input dialog or the minor warning dialog. The input dialog
 * checks the entry locally, then checkIdCard queries the server and, on code 0, stores the age
 * from getAge under idCardAge for later launches to read.
 */
package com.raldador.youzi.util;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.WebActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.bean.CheckIdCardResult;
import com.raldador.youzi.bean.CommonDTO;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ZoomButton;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Every member is static except deleteLocalGamePro, so that one method needs a Util instance.
 * Nothing here is synchronized, and the shared Random below is reached from any thread that calls
 * getRandomBySeed.
 */
public class Util {

    /**
     * Shared logcat tag for the Object-based log overloads. Its 10 characters also set the chunk
     * size: 2001 - 10 = 1991 characters per log call.
     */
    private static final String TAG = "208GameBox";
    /**
     * Created lazily by getRandomBySeed and reseeded in place on later calls. Every caller holds
     * the same object, so a reseed by one caller restarts the sequence for all of them.
     */
    static Random random;
    private static Toast toast;


    //统一格式输出日志，超长内容分段输出（Info，Debug，Error）
    public static void d(Object o, Object msg) {
        // Logs only when the default MMKV store has openLog set to true. The default is false, so
        // a fresh install writes nothing through d or i.
        if (MMKV.defaultMMKV().decodeBool("openLog", false)) {
            String str = msg.toString();
            // Logcat truncates very long entries, so the message is cut into pieces of at most MAX
            // characters. Example: a 4000-character message prints chunks of 1991, 1991 and 18
            // characters. Each chunk is prefixed with the simple class name of o; for an anonymous
            // instance, such as the network callbacks below, getSimpleName is empty and the line
            // starts with " -->: ".
            final int MAX = 2001 - TAG.length();
            while (str.length() > MAX) {
                Log.d(TAG, o.getClass().getSimpleName() + " -->: " + str.substring(0, MAX));
                str = str.substring(MAX);
            }
            Log.d(TAG, o.getClass().getSimpleName() + " -->: " + str);
        }
    }

    /**
     * Unlike d and i, error logging ignores the openLog switch, so it always writes, using the
     * same 1991-character chunking.
     */
    public static void e(Object o, Object msg) {
        String str = msg.toString();
        final int MAX = 2001 - TAG.length();
        while (str.length() > MAX) {
            Log.e(TAG, o.getClass().getSimpleName() + " -->: " + str.substring(0, MAX));
            str = str.substring(MAX);
        }
        Log.e(TAG, o.getClass().getSimpleName() + " -->: " + str);
    }

    public static void i(Object o, Object msg) {

        // Same openLog gate and chunking as d, written at info level.
        if (MMKV.defaultMMKV().decodeBool("openLog", false)) {
            String str = msg.toString();
            final int MAX = 2001 - TAG.length();
            while (str.length() > MAX) {
                Log.i(TAG, o.getClass().getSimpleName() + " -->: " + str.substring(0, MAX));
                str = str.substring(MAX);
            }
            Log.i(TAG, o.getClass().getSimpleName() + " -->: " + str);
        }
    }

    /**
     * Caller-supplied tag with no class-name prefix; the chunk size comes from this tag's length.
     * Example: a 5-character tag gives 1996 characters per chunk.
     */
    public static void d(String tag, Object msg) {
        if (MMKV.defaultMMKV().decodeBool("openLog", false)) {
            String str = msg.toString();
            final int MAX = 2001 - tag.length();
            while (str.length() > MAX) {
                Log.d(tag, " -->: " + str.substring(0, MAX));
                str = str.substring(MAX);
            }
            Log.d(tag, " -->: " + str);
        }
    }


    public static void toast(int textId) {

        // Gravity is reapplied before every show, so the toast appears at the bottom with a
        // vertical offset of 100 even if other code changed the ToastUtils gravity.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, 100);
        ToastUtils.show(textId);
    }

    public static void toast(CharSequence text) {
        ToastUtils.setGravity(Gravity.BOTTOM, 0, 100);
        ToastUtils.show(text);
    }

    /**
     * readLine strips line terminators and the lines are appended with nothing between them, so a
     * multi-line asset comes back as one line. On an IOException the method returns whatever was
     * read before the failure, possibly an empty string, never null.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * @param imgUrl:后续域名
     * @param view:接收View
     * 加载头像
     */
    public static void glideLoadImage(Context context, String imgUrl, ImageView view) {
        // A null path is ignored. Otherwise the relative path is appended to a fixed CDN base over
        // plain http, so callers must pass only the part after the host.
        if (imgUrl == null) return;


        // The request uses the caller's context, so Glide ties it to that component's lifecycle
        // and drops it when the screen is destroyed.
        Glide.with(context)
                .load("http://cdn.gamebox.example/" + imgUrl)
                .into(view);
    }

    public static void loadImage(Context context, String imgUrl, ImageView view) {
        if (imgUrl == null) return;
        // The application context keeps the request alive for the app's lifetime instead of the
        // calling screen's, so a load may still complete into a view whose screen is gone. The URL
        // is used as given, with no CDN prefix.
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .into(view);
    }


    public static void loadImage(Context context, Integer imgUrl, ImageView view) {
        // Loads a drawable resource id through the same app-scoped Glide request.
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .into(view);
    }


    public static void loadImageBeauty(Context context, String imgUrl, ImageView view) {


        // The CDN prefix is added without condition, unlike setImageCircle, so imgUrl must be a
        // relative path; a full URL would end up nested behind the prefix.
        Glide.with(context.getApplicationContext())
                .load("https://remote-cdn.example/remote/" + imgUrl)
                .into(view);
    }


    public static void setImageCircle(Context context, String imgUrl, ImageView view) {
        // Null and empty paths return before any string work, so the suffix check below always has
        // a non-empty string to read.
        if (imgUrl == null) return;
        if (imgUrl.length() == 0) return;

        //非网络地址和本地路径时，拼接CDN前缀
        if (!imgUrl.startsWith("http") && !imgUrl.startsWith("https") && !imgUrl.startsWith("/storage")) {
            imgUrl = "https://remote-cdn.example/remote/"+imgUrl;
        }

        // The last three characters decide the decoder. Example: "a/b.gif" yields "gif" and loads
        // as an animated GIF, while "a/b.png" yields "png" and loads as a static image. Both
        // branches apply the same circle crop.
        String imgUrlType = imgUrl.substring(imgUrl.length()-3);
        if (Objects.equals(imgUrlType, "gif") || Objects.equals(imgUrlType, ".gif")){
            Glide.with(context)
                    .asGif()
                    .load(imgUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(view);
        }else {
            Glide.with(context)
                    .load(imgUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(view);
        }
    }

    /**
     * Lists only the direct children of pPath and compares exact names, so nested files are not
     * found. Passing "" lists the assets root. Any exception, including a missing folder, gives
     * false.
     */
    public static boolean isAssetsContainsFile(Context context, String pPath, String pFile) {
        AssetManager assetsManager = context.getAssets();
        try {
            String paths[] = assetsManager.list(pPath);
            for (String path : paths) {
                if (path.equals(pFile)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void installApk(Context context, String filepath) {
        // A null context or an empty path returns without starting anything.
        if (context == null || TextUtils.isEmpty(filepath))
            return;
        File file = new File(filepath);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.raldador.mhttl.TTFileProvider", file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
            );
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity; starting an
        // activity from a non-Activity context without that flag throws.
        context.startActivity(installIntent);
    }


    /**
     * Creates any missing parent folders and then an empty file. The result of createNewFile is
     * ignored, so an existing file is returned as it is, not truncated. An empty path gives null.
     * A bare name with no parent makes getParentFile null, which lands in the catch and also gives
     * null.
     */
    public static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 删除文件 or 文件夹
     *
     * @param path 文件路径
     * @return true-操作成功; false-操作失败
     */
    public static boolean deleteFileOrFolder(String path) {

        // A missing path returns false without touching anything. Files and folders then go to
        // separate helpers.
        File file = new File(path);

        if (!file.exists()) {
            return false;
        }

        if (file.isFile()) {
            return deleteFile(path);
        } else {
            return deleteFolder(path);
        }
    }

    /**
     * 删除文件
     */
    private static boolean deleteFile(String path) {

        File file = new File(path);
        // The isFile test runs first, so a directory path returns false and nothing is deleted.
        return file.isFile() && file.exists() && file.delete();
    }

    /**
     * 删除文件夹
     */
    private static boolean deleteFolder(String path) {

        // 如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Deletion is depth first and stops at the first child that fails. The remaining entries
        // and the folder itself are then kept, and false is returned. A null from listFiles is
        // treated as an empty folder, so the code goes straight to deleting the folder, which
        // fails if it still holds entries.
        boolean flag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // 删除子文件
                    flag = deleteFile(file.getAbsolutePath());
                    if (!flag) break;
                } else {
                    // 删除子文件夹
                    flag = deleteFolder(file.getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        if (!flag) return false;
        // 删除当前文件夹
        return dirFile.delete();
    }

    public static String getFileMD5(File file) {
        // Returns null for anything that is not a regular file, and also when hashing or reading
        // fails.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1 KB blocks, so memory use stays fixed whatever the file size. The digest
            // is returned as 32 lowercase hex characters through bytesToHexString, unlike
            // getStringMD5, which returns uppercase.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }


    /**
     * Returns the shared instance reseeded with seed, so calling with the same seed twice restarts
     * the same sequence: after getRandomBySeed(42), the following nextInt() values match those
     * after an earlier getRandomBySeed(42).
     */
    public static Random getRandomBySeed(long seed) {

        if (random == null) {
            random = new Random(seed);
        } else {
            random.setSeed(seed);
        }
        return random;
    }

    public static String getStringMD5(String str) {
        // Null or empty input returns "" instead of the digest of an empty string.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes the bytes of
            // that charset.
            byte[] bytes = md5.digest(str.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns negative bytes into 0 to 255 before hex conversion, and
                // single digits get a leading zero. Example: byte 0x0A gives "a", padded to "0a",
                // then uppercased in the result to "0A".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将byte转为16进制
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        // A null or empty array returns null rather than "", so callers such as getFileMD5 can
        // pass null on to their own callers.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Example: {0x0F, (byte) 0xA0} gives "0f" (padded) and "a0" (160 after masking), so
            // the result is "0fa0", in lowercase.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    //时间戳转字符串
    public static String getDateFromTimeMillis(String dateType, long time) {
        Date dt = new Date(time);
        // A new SimpleDateFormat is built on each call, so no formatter is shared between threads.
        // Formatting uses the device's default time zone and locale.
        SimpleDateFormat matter = new SimpleDateFormat(dateType);
        return matter.format(dt);
    }

    //显示日期和时间
    public static String getDateFromTimeMillis(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return matter.format(dt);
    }

    //显示日期
    public static String getDateFromTimeMillis1(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd");
        return matter.format(dt);
    }

    //显示月日
    public static String getDateFromTimeMillis2(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("MM月dd日");
        return matter.format(dt);
    }

    //显示月日时间
    public static String getDateFromTimeMillis3(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        return matter.format(dt);
    }

    /**
     * Hour-resolution stamp with the minutes fixed to a literal 00. The URL builders at the bottom
     * append it as a query value, so that value changes only once an hour.
     */
    public static String getDateFromTimeMillis4(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd-HH:00");
        return matter.format(dt);
    }

    /**
     * Formats only the minute and second fields of the time. Read as a duration in a time zone
     * with a whole-hour offset, values of an hour or more wrap: 3,725,000 ms prints "02:05".
     */
    public static String getDateFromTimeMillis5(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("mm:ss");
        return matter.format(dt);
    }

    public static String getDateFromTimeMillis6(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("HH:mm");
        return matter.format(dt);
    }

    public static String getDateFromTimeMillis7(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("MM-dd HH:mm");
        return matter.format(dt);
    }

    public static String getDateFromTimeMillis8(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return matter.format(dt);
    }

    public static String getDateFromTimeMillis9(long time) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat("MM.dd");
        return matter.format(dt);
    }

    /**
     * Same as getDateFromTimeMillis with the arguments swapped: the caller supplies any
     * SimpleDateFormat pattern.
     */
    public static String getDateFromTimeMillis9(long time, String fromatStr) {
        Date dt = new Date(time);
        SimpleDateFormat matter = new SimpleDateFormat(fromatStr);
        return matter.format(dt);
    }

    //获取日期
    public static String getDifferentDate(long time) {

        // Clearing the time fields gives today's local midnight (lZero), the base for every
        // threshold below.
        Calendar countTime = Calendar.getInstance(); //获得一个日历的实例
        countTime.set(Calendar.HOUR_OF_DAY, 0); //时
        countTime.set(Calendar.MINUTE, 0); //分
        countTime.set(Calendar.SECOND, 0); //秒
        countTime.set(Calendar.MILLISECOND, 0); //毫秒
        long lZero = countTime.getTimeInMillis();
        // Reusing the same Calendar after it has been set to midnight, moving to day 1 of month 0
        // gives midnight on 1 January of the current year (lyear).
        countTime.set(Calendar.DAY_OF_MONTH, 1);
        countTime.set(Calendar.MONTH, 0);
        long lyear = countTime.getTimeInMillis();

        // The first match wins. From today's midnight the result is HH:mm; from the midnight
        // before it, "昨天 " plus HH:mm; one day earlier again, "前天 " plus HH:mm; after 1 January,
        // MM-dd HH:mm; older times get yyyy-MM-dd HH:mm. The day spans are fixed counts of
        // milliseconds (86,400,000 and 172,800,000), which fit in an int.
        if (time >= lZero) return getDateFromTimeMillis6(time);
        else if (time >= (lZero - 24 * 3600 * 1000)) return "昨天 " + getDateFromTimeMillis6(time);
        else if (time >= (lZero - 2 * 24 * 3600 * 1000)) return "前天 " + getDateFromTimeMillis6(time);
        else if (time > lyear) return getDateFromTimeMillis7(time);
        else return getDateFromTimeMillis8(time);
    }

    //计算时间戳是否在当天（以凌晨3点为一天的分界）
    public static boolean isToday(long time) {

        Calendar calendar = Calendar.getInstance();

        long todayStart;
        long todayEnd;


        //设置当前日期
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.set(Calendar.HOUR_OF_DAY, 3);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 10:00 on the 5th the window is from the 5th at 03:00 to the 6th at 03:00; at
        // 01:30 on the 5th it is from the 4th at 03:00 to the 5th at 03:00. The start is inclusive
        // and the end exclusive. Adding or subtracting a day on DATE rolls over month ends,
        // because Calendar is lenient by default.
        if (hour >= 3) {
            todayStart = calendar.getTimeInMillis();
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            todayEnd = calendar.getTimeInMillis();
        } else {
            todayEnd = calendar.getTimeInMillis();
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            todayStart = calendar.getTimeInMillis();
        }


        if (time >= todayStart && time < todayEnd) {
            return true;
        } else {
            return false;
        }
    }

    //是否在同一周（以周五3点为分界）
    public static boolean isThisWeek(long time1, long time2) {
        Calendar calendar = Calendar.getInstance();

        Date date = new Date(time1);
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A time counts as after the
        // boundary on Saturday, or on Friday at 03:00 or later. Sunday through Thursday, and
        // Friday before 03:00, count as before it. WEEK_OF_YEAR follows the default locale's first
        // day of week.
        int week1 = calendar.get(Calendar.DAY_OF_WEEK);
        int weekofyear1 = calendar.get(Calendar.WEEK_OF_YEAR);
        int hour1 = calendar.get(Calendar.HOUR_OF_DAY);

        date = new Date(time2);
        calendar.setTime(date);


        int week2 = calendar.get(Calendar.DAY_OF_WEEK);
        int weekofyear2 = calendar.get(Calendar.WEEK_OF_YEAR);
        int hour2 = calendar.get(Calendar.HOUR_OF_DAY);

        //是否跨周了
        int cha = Math.abs(weekofyear2 - weekofyear1);
        if (cha == 1) {
            if ((week1 > 6 || week1 == 6 && hour1 >= 3) && (week2 < 6 || week2 == 6 && hour2 < 3))
                return true;
            else
                return false;
        }

        //同一自然周内，两个时间需同在分界点之前或同在分界点之后
        if (weekofyear1 == weekofyear2) {

            // Within one calendar week, both times must lie on the same side of the Friday 03:00
            // boundary.
            if ((week1 > 6 || week1 == 6 && hour1 >= 3) && (week2 > 6 || week2 == 6 && hour2 >= 3)) return true;

            else if ((week1 < 6 || week1 == 6 && hour1 < 3) && (week2 < 6 || week2 == 6 && hour2 < 3)) return true;

            return false;
        }

        return false;
    }


    //时长计算
    public static String secondToWeek(int second) {
        // Seconds are rounded to whole minutes first. Under 1000 minutes the result is minutes,
        // then hours with one decimal while under 100, then days. Example: 59,970 s is 999.5
        // minutes, which rounds to 1000, so the result is 16.7 hours. For 400,000 s: 6667 minutes,
        // 111.1 hours, so 4.6 days.
        int minute = Math.round(second / 60f);
        if (minute < 1000) return minute + "分";

        DecimalFormat df = new DecimalFormat("#.0");
        float hour = minute / 60f;
        if (hour < 100)
            return df.format(hour) + "时";
        else
            return df.format(hour / 24f) + "天";
    }

    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The bitmap is recycled only
        // after compress has written all the pixels into the stream.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                localByteArrayOutputStream);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream does nothing, so the byte array is valid whether or
            // not close throws.
            localByteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayOfByte;
    }

    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> resultList = new ArrayList<>();
        // Example: five elements with size 2 give [0,1], [2,3], [4]. size must be at least 1,
        // because i advances by size. Each chunk is a subList view backed by the source list, so
        // structural changes to the source invalidate the chunks.
        for (int i = 0; i < list.size(); i += size) {
            int end = Math.min(i + size, list.size());
            List<T> subList = list.subList(i, end);
            resultList.add(subList);
        }
        return resultList;
    }


    public static void saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format,
                                 int quality, boolean recycle) {
        String extra = "";
        // JPEG maps to "JPG", and every other format uses its enum name, such as PNG or WEBP. The
        // file name is the current epoch milliseconds, then "_", the quality and this extension,
        // for example "<millis>_90.PNG".
        if (Bitmap.CompressFormat.JPEG == format) {
            extra = "JPG";
        } else {
            extra = format.name();
        }

        String name = System.currentTimeMillis() + "_" + quality + "." + extra;

        // Before Android Q the file is written straight into the public DCIM folder and a
        // media-scan broadcast makes it appear in the gallery. From Q on, the image goes through
        // MediaStore instead, and the recycle flag is not applied on that path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //直接api29以下存储到相册
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(dir, name);
            // If writing fails, the method returns with no toast, so the user sees no
            // confirmation.
            if (!save(bitmap, file, format, quality, recycle)) {
                return;
            }
            if (file.exists()) {
                Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
            Util.toast("成功保存到相册");
        } else {
            Uri contentUri;
            // The external images collection is used while shared storage is mounted; otherwise
            // the internal collection is used.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            // JPEG is labelled image/jpeg. Other formats use "image/" plus the lowercased
            // extension, for example image/png.
            values.put(MediaStore.Images.Media.MIME_TYPE, Bitmap.CompressFormat.JPEG == format ? "image/jpeg" : "image/" + extra.toLowerCase());
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            // IS_PENDING = 1 hides the row from other apps while the bytes are written. It is
            // cleared to 0 only after compress succeeds. If it fails or throws, the pending row is deleted, so
            // no empty entry remains.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(contentUri, values);

            // A null insert result means MediaStore refused the row; the method returns without
            // writing or showing a toast.
            if (uri == null) {
                return;
            }
            OutputStream os = null;
            try {
                os = context.getContentResolver().openOutputStream(uri);
                if (!bitmap.compress(format, quality, os)) {
                    throw new IOException("compress failed");
                }

                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
                Util.toast("成功保存到相册");
            } catch (Exception e) {
                e.printStackTrace();
                context.getContentResolver().delete(uri, null, null);
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Save the image.
     *
     * @param src     The source of bitmap.
     * @param file    The file.
     * @param format  The format of the image.
     * @param quality The quality of the image.
     * @param recycle True to recycle the source of bitmap, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    private static boolean save(
            Bitmap src,
            File file,
            Bitmap.CompressFormat format,
            int quality,
            boolean recycle
    ) {
        if (isEmptyBitmap(src)) {
            Log.e("ImageUtils", "bitmap is empty.");
            return false;
        }
        if (src.isRecycled()) {
            Log.e("ImageUtils", "bitmap is recycled.");
            return false;
        }
        // A forced create deletes any file with the same name first, so compress writes into a
        // fresh file.
        if (!createFile(file, true)) {
            Log.e("ImageUtils", "create or delete file <$file> failed.");
            return false;
        }
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // The recycle step runs even when compress returns false, and the compress result is
            // what the method returns.
            ret = src.compress(format, quality, os);
            if (recycle && !src.isRecycled()) src.recycle();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }

    /**
     * Return whether the bitmap is empty.
     *
     * @param src The source of bitmap.
     * @return {@code true}: yes<br>{@code false}: no
     */
    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Create a file.
     * <p>If forced, an existing file is deleted first, then the file is created.</p>
     *
     * @param file The file.
     * @return {@code true}: success<br>{@code false}: fail
     */
    private static boolean createFile(File file, boolean isForceCreate) {
        if (file == null) return false;
        if (file.exists()) {
            // A path that already exists and is not forced succeeds only if it is a regular file.
            // A forced create fails when the old entry cannot be deleted.
            if (!isForceCreate) return file.isFile();
            if (!file.delete()) return false;
        }
        if (!createDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates the directory named by this file, creating missing parent directories if necessary.
     *
     * @param file The file.
     * @return {@code true}: success<br>{@code false}: fail
     */
    private static boolean createDir(File file) {
        if (file == null) return false;
        // file exists and is directory
        if (file.exists()) {
            // An existing path counts as success only if it is a directory, so a plain file with
            // that name makes the create fail.
            return file.isDirectory();
        }
        // The directory is created successfully, or the file exists and is directory
        return file.mkdirs();
    }

    /**
     * RecyclerView 是否滑动到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom means the visible extent plus the scroll offset reaches the total range. Example:
        // range 2000, extent 800, offset 1200 gives true. A list shorter than its viewport also
        // reports true.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            // getDeclaredField looks only at the runtime class itself. On a RecyclerView subclass
            // the field is not found, the exception is printed and the velocity stays unchanged.
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 签名 传入Map 返回一个签名
     */
    public static String getSign(Map<String, String> params) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The signature input starts with the string from the native
            // MyApplication.stringFromJNI, so signatures match only when both sides use the same
            // value.
            stringBuilder.append(MyApplication.stringFromJNI());

            //转换为Arraylist
            List<Map.Entry<String, String>> lstPair = new ArrayList<>(params.entrySet());
            // Keys are sorted with String.compareTo, which is case-sensitive code-unit order, so
            // "B" sorts before "a". A null key throws here and the method returns "".
            Collections.sort(lstPair,
                    (lhs, rhs) -> lhs.getKey().compareTo(rhs.getKey()));

            for (Map.Entry<String, String> param : lstPair) {
                // Entries with null or empty values are left out, and keys and values are joined
                // with no separators. Example: {b=2, a=1, c=""} adds "a1b2" after the native
                // prefix.
                if (param.getValue() == null || param.getValue().equals("")) {
                    continue;
                }
                String key = param.getKey();
                String value = param.getValue();
                stringBuilder.append(key).append(value);
            }

            // Base64 DEFAULT breaks its output with a newline every 76 characters and at the end.
            // The next line strips all whitespace, so the hash covers only the continuous Base64
            // text.
            String signStr = Base64.encodeToString(stringBuilder.toString().getBytes(), Base64.DEFAULT);

            signStr = signStr.replaceAll("[\\s*\t\n\r]", "");

            // The Base64 text is hashed with getStringMD5, so the signature is 32 uppercase hex
            // characters. Any exception along the way gives "".
            return getStringMD5(signStr);

        } catch (Exception e) {
            return "";
        }
    }

    /***
     * 给View以循环放大-缩小动画
     */
    public static void startScaleAnimatorOnAView(View view, long durationMills, float scale) {
        // The scale pivots on the view's centre. Each leg takes half of durationMills and REVERSE
        // plays it back, so one grow-and-shrink cycle lasts durationMills. Example: 1000 gives 500
        // ms out and 500 ms back. With 500 repeats the view pulses about 250 times and then stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, scale, 1.0f,
                scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(durationMills / 2);
        scaleAnimation.setRepeatCount(500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(scaleAnimation);
        scaleAnimation.startNow();
    }

    //通过属性动画的方式
    public static AnimatorSet startPropertyScaleAnimatorOnAView(View view, long durationMills, float scaleY, float scaleY2) {
        // Each axis moves through the keyframes 1, scaleY, scaleY2 and back to 1, and reversal
        // replays them backwards. setDuration on the set overrides the children's durations. The
        // set is returned so callers can cancel it.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleY, scaleY2, 1f);
        animator1.setRepeatCount(500);
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleY, scaleY2, 1f);
        animator2.setRepeatCount(500);
        animator2.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet alphaXY = new AnimatorSet();
        alphaXY.playTogether(animator1, animator2);
        alphaXY.setDuration(durationMills);
        alphaXY.start();
        return alphaXY;
    }

    public static String loadPemFromAssetFile(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Unlike getJson, a newline is added back after each line, so PEM line structure
                // is kept, including a trailing newline. A read failure gives "".
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        try {
            // From Android Q on, apps without a privileged permission cannot read the device
            // identifier, so "" is returned without asking. Earlier versions also return "" unless
            // READ_PHONE_STATE has been granted.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                return "";
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return phoneManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void startGame(Context context, int frid, Game game) {
        // Logs through d with the context's class name and returns when no game is given.
        if (game == null) {
            d(context, "startGame:  game == null");
            return;
        }
        //判断等于1才可以打开，
        HttpMethods.getInstance(1)
                .getGameState(game.getGameId(), new ProgressSubscriber<>(context, new SubscriberOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer isShow) {
                        // Only a state of 1 from the server allows a launch; any other value shows
                        // the removed-game toast.
                        if (isShow == 1) {

                            // isAppPass defaults to true, so the identity checks apply only once
                            // the flag has been stored as false. An idCardAge of -1 means no age
                            // has been stored and opens the input dialog. A stored age under 18
                            // outside the isWeekend window opens the warning dialog. Every other
                            // case launches the game.
                            boolean isAppPass = MMKV.defaultMMKV().decodeBool("isAppPass", true);
                            int idCardAge = MMKV.defaultMMKV().decodeInt("idCardAge", -1);
                            if (!isAppPass && idCardAge == -1) {
                                showInputInformation(context, frid, game);
                            } else if (!isAppPass && idCardAge < 18 && !Util.isWeekend()) {
                                showWarningDialog(context);
                            } else {
                                // WebActivity receives the game as Gson JSON under gameJson, plus
                                // frid. The checkIdCard path below builds the same extras.
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("gameJson", new Gson().toJson(game));
                                intent.putExtra("frid", frid);
                                context.startActivity(intent);
                            }
                        } else {
                            ToastUtils.show("该游戏已下架");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        d(this, "getGameState onError: " + e.getMessage());
                    }

                }, false, false));
    }


    public static void showIdentityVerifyDialog(Activity activity) {}


    /**
     * 身份信息弹窗
     */
    private static void showIdentityVerifyDialog(Context context, int frid, Game game) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_identity_verify, null);

        MyAlertDialog dialog = new MyAlertDialog.Builder(context)
                .setCancelable(false)
                .setCustomView(dialogView)
                .build();

        TextView tvName = dialogView.findViewById(R.id.tvName);
        TextView tvIdCard = dialogView.findViewById(R.id.tvIdCard);

        TextView warningInfo = dialogView.findViewById(R.id.warningInfo);
        TextView message = dialogView.findViewById(R.id.message);
        ImageView close = dialogView.findViewById(R.id.close);
        ZoomButton btYes = dialogView.findViewById(R.id.btYes);

        tvName.setText(MMKV.defaultMMKV().decodeString("identityName", ""));
        tvIdCard.setText(MMKV.defaultMMKV().decodeString("identityCard", ""));

        warningInfo.setVisibility(View.VISIBLE);
        message.setText("尊敬的用户，您已完成实名认证。");

        close.setOnClickListener(v -> dialog.dismiss());

        btYes.setOnClickListener(v -> {

            int idCardAge = MMKV.defaultMMKV().decodeInt("idCardAge", -1);
            //如果是未成年人
            if (idCardAge < 18) {
                dialog.dismiss();
                //弹窗游戏
                showWarningDialog(context);
                return;
            }

            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("gameJson", new Gson().toJson(game));
            intent.putExtra("frid", frid);
            context.startActivity(intent);
        });

        // The cast requires an Activity as context. The dialog is shown only while that Activity
        // is not finishing or destroyed, since showing it on a dead window throws.
        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            dialog.show();
        }
    }


    /**
     * 弹出身份信息框, 校验成功后再进行游戏
     */
    private static void showInputInformation(Context context, int frid, Game game) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input_information, null);

        MyAlertDialog dialog = new MyAlertDialog.Builder(context)
                .setCancelable(false)
                .setCustomView(dialogView)
                .build();

        EditText nameEdit = dialogView.findViewById(R.id.nameEdit);
        EditText idCardEdit = dialogView.findViewById(R.id.idCardEdit);
        TextView agreement = dialogView.findViewById(R.id.agreement);
        TextView help = dialogView.findViewById(R.id.help);
        ImageView close = dialogView.findViewById(R.id.close);
        ZoomButton btYes = dialogView.findViewById(R.id.btYes);

        //下划线
        agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreement.getPaint().setAntiAlias(true);

        help.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        help.getPaint().setAntiAlias(true);

        //身份认证用户协议
        agreement.setOnClickListener(v -> {
            Intent webIntent = new Intent(context, WebComActivity.class);
            webIntent.putExtra("PageUrl", getAuthenticationURL());
            context.startActivity(webIntent);
        });

        //填写帮助
        help.setOnClickListener((v) -> {
            Intent webIntent = new Intent(context, WebComActivity.class);
            webIntent.putExtra("PageUrl", getAuthenticationHelpURL());
            context.startActivity(webIntent);
        });

        // Closing this dialog also finishes the host Activity, not just the dialog.
        close.setOnClickListener(v -> {
            dialog.dismiss();
            ((Activity) context).finish();
        });

        btYes.setOnClickListener(v -> {
            // Checks run in order: empty fields, then the name and 18-character ID patterns from
            // IDValidator, then isValidatedIdCard, and only then the server call. A failure toasts
            // and leaves the dialog open so the user can retry.
            String identityName = nameEdit.getText().toString().trim();
            String identityCard = idCardEdit.getText().toString().trim();

            if (TextUtils.isEmpty(identityName) || TextUtils.isEmpty(identityCard)) {
                toast("姓名和身份证号不能为空");
                return;
            }

            if (!(Pattern.matches(IDValidator.regexChineseName, identityName) && Pattern.matches(IDValidator.regex18, identityCard))) {
                toast("认证信息输入错误，请重新填写");
                return;
            }
            IDValidator idValidator = new IDValidator();
            if (idValidator.isValidatedIdCard(identityName, identityCard)) {
                // The dialog is passed along so checkIdCard can dismiss it only after the server
                // confirms the identity.
                checkIdCard(identityName, identityCard, context, frid, game, dialog);
            } else {
                toast("实名认证未通过");
            }
        });


        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * 实名验证，通过后进入游戏
     */
    private static void checkIdCard(String name, String idCardNum, Context context, int frid, Game game, MyAlertDialog dialog) {
        HttpMethods.getInstance(7)
                .checkIdCard(name, idCardNum, new ProgressSubscriber<>(context, new SubscriberOnNextListener<CheckIdCardResult>() {
                    @Override
                    public void onNext(CheckIdCardResult checkIdCardResult) {
                        // Server codes: -1 is unknown, 1 is a bad ID format, 2 is still
                        // processing, 3 is rejected and 0 is accepted. Only code 0 changes state
                        // or dismisses the dialog; the others toast and leave it open for another
                        // try.
                        if (checkIdCardResult == null) {
                            toast("实名认证未通过");
                        } else if (checkIdCardResult.getCode() == -1) {
                            toast("未知错误");
                        } else if (checkIdCardResult.getCode() == 1) {
                            toast("身份证号码格式错误");
                        } else if (checkIdCardResult.getCode() == 2) {
                            toast("处理中，重新请求获取结果");
                        } else if (checkIdCardResult.getCode() == 3) {
                            toast("实名认证未通过");
                        } else if (checkIdCardResult.getCode() == 0) {
                            // In an 18-character resident ID, characters 7 to 14 hold the birth
                            // date as yyyyMMdd, and getAge turns them into whole years. Storing
                            // that age under idCardAge lets later startGame calls skip this
                            // dialog.
                            int idCardAge = getAge(idCardNum.substring(6, 14));

                            d(this, "idCardNum: " + idCardNum + " is validate , idCardAge= " + idCardAge);
                            MMKV.defaultMMKV().encode("idCardAge", idCardAge);

                            //成年人
                            if (idCardAge >= 18) {
                                Util.toast("实名认证通过");
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("gameJson", new Gson().toJson(game));
                                intent.putExtra("frid", frid);
                                context.startActivity(intent);

                            }
                            // 未成年人不在可玩时间段
                            else if (idCardAge < 18 && !Util.isWeekend()) {
                                showWarningDialog(context);
                            }
                            // 未成年人在可玩时间段
                            else {
                                Util.toast("实名认证通过");
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("gameJson", new Gson().toJson(game));
                                intent.putExtra("frid", frid);
                                context.startActivity(intent);
                            }

                            // Dismissed after the launch or warning has been started, so the input
                            // dialog does not stay behind them.
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        d(this, "checkIdCard onError " + e.getMessage());
                    }

                }, false, true));
    }

    /**
     * 实名验证  for about
     * <p>
     * 逻辑 ：
     * 实名认证判断 通过或失败
     */
    public static void showInputInformation(Activity activity) {
        // Same input flow as the private overload, but with no game to launch: success ends in
        // checkIdCard's toasts only. The close button still finishes the Activity.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_input_information, null);
        MyAlertDialog dialog = new MyAlertDialog.Builder(activity)
                .setCancelable(false)
                .setCustomView(dialogView)
                .build();
        EditText nameEdit = dialogView.findViewById(R.id.nameEdit);
        EditText idCardEdit = dialogView.findViewById(R.id.idCardEdit);
        TextView agreement = dialogView.findViewById(R.id.agreement);
        TextView help = dialogView.findViewById(R.id.help);
        ImageView close = dialogView.findViewById(R.id.close);
        ZoomButton btYes = dialogView.findViewById(R.id.btYes);
        //下划线
        agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreement.getPaint().setAntiAlias(true);
        help.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        help.getPaint().setAntiAlias(true);
        //身份认证用户协议
        agreement.setOnClickListener(v -> {
            Intent webIntent = new Intent(activity, WebComActivity.class);
            webIntent.putExtra("PageUrl",  getAuthenticationURL());
            activity.startActivity(webIntent);
        });
        //填写帮助
        help.setOnClickListener((v) -> {
            Intent webIntent = new Intent(activity, WebComActivity.class);
            webIntent.putExtra("PageUrl", getAuthenticationHelpURL());
            activity.startActivity(webIntent);
        });
        close.setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        btYes.setOnClickListener(v -> {
            String identityName = nameEdit.getText().toString().trim();
            String identityCard = idCardEdit.getText().toString().trim();
            if (TextUtils.isEmpty(identityName) || TextUtils.isEmpty(identityCard)) {
                toast("姓名和身份证号不能为空");
                return;
            }
            if (!(Pattern.matches(IDValidator.regexChineseName, identityName) && Pattern.matches(IDValidator.regex18, identityCard))) {
                toast("认证信息输入错误，请重新填写");
                return;
            }
            IDValidator idValidator = new IDValidator();
            if (idValidator.isValidatedIdCard(identityName, identityCard)) {
                checkIdCard(identityName, identityCard, activity, dialog);
            } else {
                toast("实名认证未通过");
            }

        });
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * 实名验证  for about
     * <p>
     * 逻辑 ：
     * 实名认证判断 通过或失败
     */
    public static void checkIdCard(String name, String idCardNum, Context context, MyAlertDialog dialog) {
        HttpMethods.getInstance(7)
                .checkIdCard(name, idCardNum, new ProgressSubscriber<>(context, new SubscriberOnNextListener<CheckIdCardResult>() {
                    @Override
                    public void onNext(CheckIdCardResult checkIdCardResult) {
                        if (checkIdCardResult == null) {
                            toast("实名认证未通过");
                        } else if (checkIdCardResult.getCode() == -1) {
                            toast("未知错误");
                        } else if (checkIdCardResult.getCode() == 1) {
                            toast("身份证号码格式错误");
                        } else if (checkIdCardResult.getCode() == 2) {
                            toast("处理中，重新请求获取结果");
                        } else if (checkIdCardResult.getCode() == 3) {
                            toast("实名认证未通过");
                        } else if (checkIdCardResult.getCode() == 0) {
                            // Same age rule and MMKV write as the launching version. The outcome
                            // is only a toast or the minor warning, and the dialog is closed for
                            // every code-0 result.
                            int idCardAge = getAge(idCardNum.substring(6, 14));
                            d(this, "idCardNum: " + idCardNum + " is validate , idCardAge= " + idCardAge);
                            MMKV.defaultMMKV().encode("idCardAge", idCardAge);
                            //成年人
                            if (idCardAge >= 18) {
                                Util.toast("实名认证通过");
                            }
                            // 未成年人不在可玩时间段
                            else if (idCardAge < 18 && !Util.isWeekend()) {
                                showWarningDialog(context);
                            }
                            // 未成年人在可玩时间段
                            else {
                                Util.toast("实名认证通过");
                            }
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        d(this, "checkIdCard onError " + e.getMessage());
                    }

                }, false, true));
    }

    /**
     * 根据身份证号码中的出生日期获取年龄
     */
    public static int getAge(String idCardNum) {

        // Expects the birth date as at least 8 digits in yyyyMMdd; characters after the eighth are
        // ignored. Short or non-numeric input returns -1, the same value startGame reads as no age
        // stored.
        if (idCardNum == null || idCardNum.length() < 8) {
            return -1;
        }
        try {
            long dt = System.currentTimeMillis();
            int yearLeft = Integer.parseInt(idCardNum.substring(0, 4));
            System.out.println(yearLeft);
            int yearNow = Integer.parseInt(getDateFromTimeMillis("yyyy", dt));
            int monthLeft = Integer.parseInt(idCardNum.substring(4, 6));
            System.out.println(monthLeft);
            int monthNow = Integer.parseInt(getDateFromTimeMillis("MM", dt));
            // Whole years lived are counted by comparing the month, then the day. Example: born on
            // 06-15 of year Y and checked on 06-14 of year Y+18, the months are equal and 14 < 15,
            // so the result is 18 - 1 = 17.
            if (monthNow < monthLeft) {
                return yearNow - yearLeft - 1;
            } else if (monthNow > monthLeft) {
                return yearNow - yearLeft;
            } else {
                int dayLeft = Integer.parseInt(idCardNum.substring(6, 8));
                int dayNow = Integer.parseInt(getDateFromTimeMillis("dd", dt));
                System.out.println(dayLeft);
                if (dayNow < dayLeft) {
                    return yearNow - yearLeft - 1;
                } else {
                    return yearNow - yearLeft;
                }
            }
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * 未成年人警告弹窗
     */
    private static void showWarningDialog(Context context) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_identity_warning, null);

        MyAlertDialog dialog = new MyAlertDialog.Builder(context)
                .setCancelable(false)
                .setCustomView(dialogView)
                .build();

        ImageView close = dialogView.findViewById(R.id.close);
        ZoomButton btYes = dialogView.findViewById(R.id.btYes);
        TextView warningInfo = dialogView.findViewById(R.id.warningInfo);


        String text = "亲爱的小伙伴：\n\n系统检测到您是未成年人。\n\n根据国家《关于防止未成年人沉迷网络游戏的通知》，您该时间段不能玩游戏。\n\n下次游戏时间：周五，周六，周日和法定节假日的晚上20:00 到 21:00 。";
        // A SpannableString lets one part of the message be styled and clickable while the rest
        // stays plain text.
        SpannableString spannableString = new SpannableString(text); // 使用SpannableString可以设置文本的特定部分的样式

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent webIntent = new Intent(context, WebComActivity.class);
                webIntent.putExtra("PageUrl", getAntiAddictionURL());
                context.startActivity(webIntent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.contentColor)); // 设置链接颜色
                ds.setUnderlineText(true); // 设置下划线
            }
        };
        // Characters 27 to 46 of text form the tappable link that opens the anti-addiction notice
        // page. Editing the message text means recomputing these offsets.
        spannableString.setSpan(clickableSpan, 27, 46, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        warningInfo.setMovementMethod(LinkMovementMethod.getInstance());
        warningInfo.setHintTextColor(Color.TRANSPARENT);
        warningInfo.setText(spannableString);

        close.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        btYes.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        // Unlike the input dialogs, this one is shown without checking whether the host Activity
        // is finishing.
        dialog.show();
    }

    /**
     * 是否是周五、周六、周日的20-21点
     */
    public static boolean isWeekend() {
        // True on Friday, Saturday and Sunday when HOUR_OF_DAY is 20, so the window runs
        // from 20:00 to 20:59 in the default time zone.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // DAY_OF_WEEK values 6, 7 and 1 are Calendar's Friday, Saturday and Sunday.
        if ((c.get(Calendar.DAY_OF_WEEK) == 6 || c.get(Calendar.DAY_OF_WEEK) == 7 || c.get(Calendar.DAY_OF_WEEK) == 1)
                && (c.get(Calendar.HOUR_OF_DAY) >= 20 && c.get(Calendar.HOUR_OF_DAY) < 21)) {
            return true;
        }
        return false;
    }


    public static void adEventReport(Context context, String adType, String adArea, int gId, String scenId, String adId) {
        // The object comes from JsonObjectLog.getInstance(context), and the fields below are added
        // to it before upload.
        JsonObjectLog jsonObjectLog = JsonObjectLog.getInstance(context);
        try {
            jsonObjectLog.put("ev", "ad");
            jsonObjectLog.put("adid", adId);
            jsonObjectLog.put("adt", adType);
            jsonObjectLog.put("ada", adArea);
            jsonObjectLog.put("sceneId", scenId);
            // Game fields are added only for a positive game id: the id, its first-run time and
            // its frid as a string from MyApplication.
            if (gId > 0) {
                jsonObjectLog.put("gid", gId);
                //增加首次运行时间，游戏id 去确定信息
                jsonObjectLog.put("fl", MyApplication.getGameFirstRunTime(gId));
                jsonObjectLog.put("frid", String.valueOf(MyApplication.getGameFrid(gId)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(jsonObjectLog);
    }

    public static void adInfoReport(Context context, String adType, String adArea, int gId, String adInfo, String scenId, String adId) {
        JsonObjectLog jsonObjectLog = JsonObjectLog.getInstance(context);
        try {
            // Same fields as adEventReport plus the ad manager's csjDid. adinfo is added only when
            // non-empty.
            jsonObjectLog.put("csjDid", FuseAdManager.csjDid);
            jsonObjectLog.put("ev", "ad");
            jsonObjectLog.put("adid", adId);
            jsonObjectLog.put("adt", adType);
            jsonObjectLog.put("ada", adArea);
            jsonObjectLog.put("sceneId", scenId);
            if (gId > 0) {
                jsonObjectLog.put("gid", gId);
                //增加首次运行时间，游戏id 去确定信息
                jsonObjectLog.put("fl", MyApplication.getGameFirstRunTime(gId));
                jsonObjectLog.put("frid", String.valueOf(MyApplication.getGameFrid(gId)));
            }
            if (!TextUtils.isEmpty(adInfo))
                jsonObjectLog.put("adinfo", adInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole payload is logged at error level whether or not openLog is on.
        Log.e("devAdInfo: ", jsonObjectLog.toString());
        HttpMethods.getInstance(2).uploadLog(jsonObjectLog);
    }

    public static void adErrorReport(Context context, String adType, String adArea, int gId, String adError, String scenId, String adId) {
        JsonObjectLog jsonObjectLog = JsonObjectLog.getInstance(context);
        try {
            jsonObjectLog.put("ev", "ad");
            jsonObjectLog.put("adid", adId);
            jsonObjectLog.put("adt", adType);
            jsonObjectLog.put("ada", adArea);
            jsonObjectLog.put("sceneId", scenId);
            if (gId > 0) {
                jsonObjectLog.put("gid", gId);
                //增加首次运行时间，游戏id 去确定信息
                jsonObjectLog.put("fl", MyApplication.getGameFirstRunTime(gId));
                jsonObjectLog.put("frid", String.valueOf(MyApplication.getGameFrid(gId)));
            }
            // Same fields as adEventReport; adError is added only when non-empty.
            if (!TextUtils.isEmpty(adError))
                jsonObjectLog.put("adError", adError);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(jsonObjectLog);
    }



    public void deleteLocalGamePro(Context context, Game game) {
        // Example: game id 12 with version id 3 gives "12_v3". That names both the folder under
        // the app's internal files directory and the MMKV key "12_v3_unzipSuccess". The key is
        // removed before the folder is deleted, so if deletion stops partway the game is no longer
        // marked as unzipped.
        String temp = game.getGameId() + "_v" + game.getGame().getGameVersionId();
        String tempUnzipSuccessStr = temp + "_unzipSuccess";
        MMKV.defaultMMKV().remove(tempUnzipSuccessStr);
        //删除原来的文件夹
        String oldFolderPath = context.getFilesDir().getAbsolutePath() + "/" + temp;
        Util.deleteFileOrFolder(oldFolderPath);
    }


    /***
     * plates每个plate的games赋值给plate的games0
     */
    public static List<Plate> sortPlatesGames0(List<Plate> plates) {

        // No sorting happens: each Plate is changed in place so games0 takes its games, and the
        // new list holds the same Plate objects in their original order. sortPlatesGames1 and
        // sortPlatesGames2 do the same for games1 and games2.
        List<Plate> sortPlate = new ArrayList<>();
        sortPlate.clear();
        for (int i = 0; i < plates.size(); i++) {
            Plate plate = plates.get(i);
            plate.setGames0(plate.getGames());
            sortPlate.add(plate);
        }

        return sortPlate;
    }


    /***
     * plates每个plate的games赋值给plate的games1
     */
    public static List<Plate> sortPlatesGames1(List<Plate> plates) {
        List<Plate> sortPlate = new ArrayList<>();
        sortPlate.clear();
        for (int i = 0; i < plates.size(); i++) {
            Plate plate = plates.get(i);
            plate.setGames1(plate.getGames());
            sortPlate.add(plate);
        }

        return sortPlate;
    }

    /***
     * plates每个plate的games赋值给plate的games2
     */
    public static List<Plate> sortPlatesGames2(List<Plate> plates) {
        List<Plate> sortPlate = new ArrayList<>();
        sortPlate.clear();
        for (int i = 0; i < plates.size(); i++) {
            Plate plate = plates.get(i);
            plate.setGames2(plate.getGames());
            sortPlate.add(plate);
        }
        return sortPlate;
    }



    /***
     * 最近玩过的标签生成
     */

    public static Plate getRecentPlayPlat(Context context) {
        // The application context must be MyApplication, or the cast throws. The plate gets a
        // fixed name, id and index, and its games come from the app's recent-play list.
        List<Game> plateRecentPlayGames = ((MyApplication)context.getApplicationContext()).getGameListRecentPlay();
        Plate plate = new Plate();
        plate.setName("最近在玩");
        plate.setId(999999L);
        plate.setIndexNum(15);
        plate.setGames(plateRecentPlayGames);
        return plate;
    }



    /**
     * 通用数据更新
     */
    public static void updateCommon(CommonDTO commonDTO, Context context) {
        // A null DTO changes nothing.
        if (commonDTO == null) {
            return;
        }

        long lRefreshAccount = MMKV.defaultMMKV().decodeLong("refreshAccount", 0);
        long newRefreshAccount = commonDTO.getRefreshAccount();
        // An account refresh runs only when the server's refreshAccount value is newer than the
        // stored one. The new value is stored right after the request starts, so the same value
        // does not trigger it again.
        if (lRefreshAccount < newRefreshAccount) {
            new TaskUtil(context).getAccount();
            MMKV.defaultMMKV().encode("refreshAccount", newRefreshAccount);
        }

        long newMaxMessageId = commonDTO.getMaxMessageId();
        long oldMaxMessageId = MMKV.defaultMMKV().decodeLong("maxMessageId", 0);
        // hasNewMessage is true while the server's maximum message id is above the stored
        // maxMessageId. This method reads maxMessageId but never writes it.
        MMKV.defaultMMKV().encode("hasNewMessage", newMaxMessageId > oldMaxMessageId);
        MMKV.defaultMMKV().encode("shutUp", commonDTO.getShutUp());

        // A null update time returns before unboxing, so hasNewInteraction keeps its previous
        // value.
        if (commonDTO.getInteractUpdateDt() == null) {
            return;
        }

        // 互动最后更新时间 与 本地存储的currentUpdateTime 比较大小
        long newInteractUpdateDt = commonDTO.getInteractUpdateDt();
        long cInteractUpdateDt = MMKV.defaultMMKV().decodeLong("currentUpdateTime", 0);
        MMKV.defaultMMKV().encode("hasNewInteraction", newInteractUpdateDt > cInteractUpdateDt);

    }

    /**
     * URL后拼接当前时间参数
     */
    public static String getUserPolicyURL(Context context) {
        // Every URL builder below appends a time stamp as the d parameter, so cached copies are
        // bypassed when it changes: hourly for the getDateFromTimeMillis4 stamp. The context
        // argument is not read.
        return "https://cdn.gamebox.example/ftp/yhxy/mhttl.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
    }

    public static String getPrivacyPolicyURL(Context context) {
        return "https://cdn.gamebox.example/ftp/ysxy/mhttl.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
    }

    public static String getPermissionHelpURL(Context context) {

        String string = "";
        // The help page is chosen by the running app's package name. Any package not listed in the
        // switch gets an empty string.
        switch (context.getPackageName()) {
            case "com.raldador.youzi":
                string = "http://cdn.gamebox.example/ftp/desktop/index-yzxyx.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
                break;
            case "com.raldador.youzi.oc":
                string = "http://cdn.gamebox.example/ftp/desktop/index-yzly.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
                break;
            case "com.raldador.baijing":
                string = "http://cdn.gamebox.example/ftp/desktop/index-bjly.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
                break;
            case "com.raldador.mmwan":
                string = "http://cdn.gamebox.example/ftp/desktop/index-mmwan.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());

                break;
        }

        return string;
    }

    public static String getNiuDanChouJiangURL() {
        // This builder and the next use the day-level yyyy-MM-dd stamp, so their query value
        // changes once a day rather than once an hour.
        return "https://cdnminigame.example/gc/rule.html?d=" + getDateFromTimeMillis1(System.currentTimeMillis());
    }

    public static String getDebrisTaskURL() {
        return "https://cdnminigame.example/gc/rule_act1.html?d=" + getDateFromTimeMillis1(System.currentTimeMillis());
    }


    /**
     * 实名认证，用户协议
     */
    public static String getAuthenticationURL() {
        // The hourly-stamped page opened from the agreement link in both input dialogs.
        return "https://cdnminigame.example/gc/fangchenmi.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
    }


    /**
     * 实名认证，填写帮助
     */
    public static String getAuthenticationHelpURL() {
        // The hourly-stamped page opened from the help link in both input dialogs.
        return "https://cdnminigame.example/gc/name.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
    }

    /**
     * 防沉迷通知
     */
    public static String getAntiAddictionURL() {
        // The hourly-stamped page opened by the clickable span in the minor warning dialog.
        return "https://cdnminigame.example/gc/notification.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
    }

    /**
     * 防沉迷详细说明书
     */
    public static String getAntiAddictionDetailURL() {
        return "https://cdnminigame.example/gc/AntiAddictionDetail.html?d=" + getDateFromTimeMillis4(System.currentTimeMillis());
    }
}
