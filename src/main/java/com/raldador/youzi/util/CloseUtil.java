/*
 * Each public method forwards to request with an action string, the other party's id, a close type
 * and a success callback taken from the listener. request makes one HttpMethods call. Its
 * ProgressSubscriber shows a cancelable dialog when the context is a live Activity.
 */
package com.raldador.youzi.util;

import android.content.Context;

import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;

/**
 * Requests of the close-relationship (亲密关系) feature in a chat room: ask for one, and cancel,
 * refuse or agree to a pending request. The server answers each with a chat message in the room;
 * the listener hears of each success.
 */
public class CloseUtil {

    public interface UpdateCLoseListener {
        void onBuildSuccess();

        void onRelieveSuccess();

        void onCancelSuccess();

        void onAgreeSuccess();

        void onRefuseSuccess();
    }

    private final UpdateCLoseListener listener;

    public CloseUtil(UpdateCLoseListener listener) {
        this.listener = listener;
    }

    public void buildCloseRelationship(Context context, String did, ChetRoomsInfo.ChatRootsBean chatRootsBean) {
        // listener::onBuildSuccess is bound here, so a null listener throws NullPointerException
        // at this call, before any request is sent. Building always sends close type 0.
        request(context, "build", did, 0, chatRootsBean, listener::onBuildSuccess);
    }

    public void cancelCloseRelationship(Context context, String closeDid, int closeType, ChetRoomsInfo.ChatRootsBean chatRootsBean) {
        request(context, "cancel", closeDid, closeType, chatRootsBean, listener::onCancelSuccess);
    }

    public void refuseCloseRelationship(Context context, String did, int closeType, ChetRoomsInfo.ChatRootsBean chatRootsBean) {
        request(context, "refuse", did, closeType, chatRootsBean, listener::onRefuseSuccess);
    }

    public void agreeCloseRelationship(Context context, String did, int closeType, ChetRoomsInfo.ChatRootsBean chatRootsBean) {
        request(context, "agree", did, closeType, chatRootsBean, listener::onAgreeSuccess);
    }

    private void request(Context context, String action, String did, int closeType, ChetRoomsInfo.ChatRootsBean chatRootsBean, Runnable onSuccess) {
        // Without a room bean, the room id sent is 0.
        int roomId = chatRootsBean == null ? 0 : chatRootsBean.getId();
        HttpMethods.getInstance(6).closeRelationship(action, did, closeType, roomId,
                new ProgressSubscriber<>(context, new SubscriberOnNextListener<ResultOnly>() {
                    @Override
                    public void onNext(ResultOnly resultOnly) {
                        // onSuccess runs even when the answer is null; only the update of the
                        // common part is skipped.
                        if (resultOnly != null) {
                            Util.updateCommon(resultOnly.getCommon(), context);
                        }
                        onSuccess.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For a server refusal this is the envelope's msg. Cancelling the dialog
                        // unsubscribes, so neither callback runs.
                        Util.toast(e.getMessage());
                    }
                }, true, true));
    }
}
