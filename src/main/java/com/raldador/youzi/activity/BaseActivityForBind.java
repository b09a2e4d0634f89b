package com.raldador.youzi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raldador.youzi.bean.ChatDetail;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the view-binding screens. onCreate runs initViewBefore, then sets the binding root
 * that getContentRoot builds, then initView.
 */
public abstract class BaseActivityForBind extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewBefore();
        setContentView(getContentRoot());
        initView();
    }

    public abstract View getContentRoot();

    public abstract void initViewBefore();

    public abstract void initView();

    /**
     * Uploads the pictures one after another, then sends them as one image message to the chat
     * room the activity shows (its "ChatRootsBean" extra). The room page shows it with its next
     * fetch. A failed upload stops the task with a toast.
     */
    public void uploadImgTask(ArrayList<String> imgPathList, Activity activity) {
        ChetRoomsInfo.ChatRootsBean room = activity.getIntent().getParcelableExtra("ChatRootsBean");
        int roomId = room == null ? 0 : room.getId();
        uploadNext(imgPathList, new ArrayList<>(), roomId, activity);
    }

    private void uploadNext(List<String> imgPathList, List<String> uploaded, int roomId, Activity activity) {
        if (uploaded.size() == imgPathList.size()) {
            HttpMethods.getInstance(6).sendChatMessage(roomId, "", String.join("，", uploaded), "", "", null,
                    ChetRoomsIdMap.getRoomMaxMsgId(roomId), -1,
                    new ProgressSubscriber<>(activity, new SubscriberOnNextListener<ChatDetail>() {
                        @Override
                        public void onNext(ChatDetail chatDetail) {
                            Util.updateCommon(chatDetail == null ? null : chatDetail.getCommon(), activity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.runOnUiThread(() -> Util.toast(e.getMessage()));
                        }
                    }));
            return;
        }
        HttpMethods.getInstance(6).uploadImage(imgPathList.get(uploaded.size()),
                new ProgressSubscriber<>(activity, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String imagePath) {
                        uploaded.add(imagePath);
                        uploadNext(imgPathList, uploaded, roomId, activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.runOnUiThread(() -> Util.toast("图片上传失败"));
                    }
                }));
    }
}
