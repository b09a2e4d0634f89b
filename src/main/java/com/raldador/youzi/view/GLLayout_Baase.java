package com.raldador.youzi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.http.HttpMethods;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the plate views: a vertical LinearLayout, so the content a plate adds takes the full
 * width. Each constructor stores its data first and then calls the matching createLayout, which subclasses override to build their content. The statics send exposure and
 * operation logs through the log upload.
 */
public abstract class GLLayout_Baase extends LinearLayout {

    Plate plate;
    PlateVideo plateVideo;
    // Set by registerLocalReceiver from createLayout, so they take no initialiser.
    private BroadcastReceiver localReceiver;
    private IntentFilter localFilter;

    public GLLayout_Baase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        createLayout(context);
    }

    public GLLayout_Baase(Context context, Plate plate) {
        super(context);
        this.plate = plate;
        setOrientation(VERTICAL);
        createLayout(context, plate);
    }

    public GLLayout_Baase(Context context, List<Plate> plates) {
        super(context);
        setOrientation(VERTICAL);
        createLayout(context, plates);
    }

    public GLLayout_Baase(Context context, PlateVideo plateVideo) {
        super(context);
        this.plateVideo = plateVideo;
        setOrientation(VERTICAL);
        createLayout(context, plateVideo);
    }

    void createLayout(Context context) {
    }

    void createLayout(Context context, Plate plate) {
    }

    void createLayout(Context context, List<Plate> plates) {
    }

    void createLayout(Context context, PlateVideo plateVideo) {
    }

    /**
     * Registers a local broadcast receiver now and again on each attach; it is unregistered while
     * this view is detached, so a dropped plate no longer holds it.
     */
    void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        localReceiver = receiver;
        localFilter = filter;
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(localReceiver);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(localReceiver, localFilter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(localReceiver);
        }
    }

    /**
     * Plate id to the ids of the games or videos now visible enough to count as exposed, or null
     * when the plate itself is not visible.
     */
    public abstract HashMap<Long, List<Integer>> exposureJudgeExtractData();

    public void refreshPlate(Plate plate) {
        this.plate = plate;
    }

    public void refreshPlateVideo(PlateVideo plateVideo) {
        this.plateVideo = plateVideo;
    }

    /**
     * True when v is shown and at least minVisibleFraction of its area is on screen.
     */
    boolean isVisibleLocal(View v, float minVisibleFraction) {
        if (v == null || !v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!v.getLocalVisibleRect(rect)) {
            return false;
        }
        float visibleArea = (float) rect.width() * rect.height();
        return visibleArea >= minVisibleFraction * v.getWidth() * v.getHeight();
    }

    public static void exposureReport(Context context, String eventType, String ids) {
        exposureReport(context, eventType, ids, null);
    }

    public static void exposureReport(Context context, String eventType, String ids, String extraId) {
        JsonObjectLog jsonObjectLog = JsonObjectLog.getInstance(context);
        try {
            jsonObjectLog.put("ev", eventType);
            jsonObjectLog.put("ids", ids);
            if (extraId != null) {
                jsonObjectLog.put("tid", extraId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(jsonObjectLog);
    }

    public static void operationReport(Context context, String eventType, String plateId, String gameId) {
        operationReport(context, eventType, plateId, gameId, null);
    }

    public static void operationReport(Context context, String eventType, String plateId, String gameId, String videoId) {
        JsonObjectLog jsonObjectLog = JsonObjectLog.getInstance(context);
        try {
            jsonObjectLog.put("ev", eventType);
            jsonObjectLog.put("pid", plateId);
            if (gameId != null) {
                jsonObjectLog.put("gid", gameId);
            }
            if (videoId != null) {
                jsonObjectLog.put("vid", videoId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(jsonObjectLog);
    }

    /**
     * A jump from the running game to another one through a recommend matrix.
     */
    public static void jumpGameReport(Context context, String eventId, int fromGameId, int toGameId) {
        JsonObjectLog jsonObjectLog = JsonObjectLog.getInstance(context);
        try {
            jsonObjectLog.put("ev", "jump");
            jsonObjectLog.put("pid", eventId);
            jsonObjectLog.put("gid", String.valueOf(fromGameId));
            jsonObjectLog.put("tid", String.valueOf(toGameId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(jsonObjectLog);
    }
}
