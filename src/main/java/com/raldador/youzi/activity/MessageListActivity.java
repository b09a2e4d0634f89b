/*
 * Shows the user's messages from a list cached in MMKV under "msgList" and merges in new ones
 * fetched from the server. initViewBefore loads the cache first, then removes old messages at most
 * once a week, then requests messages with the stored maxMessageId; fetched entries are put in
 * front of the cached ones, and the list, the new id and a cleared hasNewMessage flag are saved.
 * The adapter reads mMsgList directly instead of holding its own copy, marks a message read when
 * it is tapped, saves the whole list again, and opens a screen chosen by the message type.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.MsgList;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Map;

public class MessageListActivity extends BaseActivity {
    private RecyclerView messageRecyclerView;
    private MessageAdapter mAdapter;

    /**
     * Shared with the adapter. It stays null until a cached list exists or the first non-empty
     * response arrives.
     */
    private MsgList mMsgList;

    // 旧消息保留天数
    private static final int DAY_REMOVE_OLD_MESSAGE = 7;

    @Override
    public void initViewBefore() {
        // The order matters: both the pruning and the merge work on the mMsgList loaded here.
        getLocalMessage();

        deleteOldMessage();

        getMessageList();
    }

    @Override
    public void initView() {
        findViewById(R.id.closeBtn).setOnClickListener(v -> {
            finish();
        });
        TextView titleText = findViewById(R.id.titleText);
        titleText.setText("我的消息");

        messageRecyclerView = findViewById(R.id.messageRecyclerView);

        mAdapter = new MessageAdapter(this);
        messageRecyclerView.setAdapter(mAdapter);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 查询本地消息
     */
    private void getLocalMessage() {
        mMsgList = MMKV.defaultMMKV().decodeParcelable("msgList", MsgList.class);
    }

    /**
     * 清理旧消息，距上次清理超过一周才执行
     */
    private void deleteOldMessage() {
        // 上次清理旧消息的时间
        long lastDeleteTime = MMKV.defaultMMKV().decodeLong("deleteTime", 0L);
        // On first use deleteTime defaults to 0, so the week check always passes.
        long currentTime = System.currentTimeMillis();
        // 7 * 24 * 60 * 60 * 1000
        if (currentTime - lastDeleteTime > 7 * 24 * 60 * 60 * 1000) {
            // With no cached list, deleteTime is not written, so the check runs again the next
            // time the screen opens.
            if (mMsgList != null) {
                mMsgList.removeOldMsg(DAY_REMOVE_OLD_MESSAGE);
                MMKV.defaultMMKV().encode("msgList", mMsgList);
                MMKV.defaultMMKV().encode("deleteTime", currentTime);
            }
        }
    }

    /**
     * 查询消息列表
     */
    private void getMessageList() {
        // Defaults to 0 before any response has stored an id.
        long maxMessageId = MMKV.defaultMMKV().decodeLong("maxMessageId", 0L);

        HttpMethods.getInstance(4).getMsgList(maxMessageId,
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<MsgList>() {

                    @Override
                    public void onNext(MsgList msgList) {
                        // A null response or a null list skips everything, so the cache, the
                        // stored id and the flag stay unchanged.
                        if (msgList != null && msgList.getList() != null) {
                            // 更新公共参数
                            Util.updateCommon(msgList.getCommonDTO(), MessageListActivity.this);

                            // 之前的消息存在，新消息插入到前面
                            if (mMsgList != null && mMsgList.getList() != null) {
                                mMsgList.setCommonDTO(msgList.getCommonDTO());
                                // Inserted at index 0, so fetched entries come before cached ones
                                // in adapter order.
                                mMsgList.getList().addAll(0, msgList.getList());
                            } else {
                                mMsgList = new MsgList();
                                mMsgList.setCommonDTO(msgList.getCommonDTO());
                                mMsgList.setList(msgList.getList());
                            }

                            // 保存消息
                            MMKV.defaultMMKV().encode("msgList", mMsgList);
                            // A response without CommonDTO resets the stored id to 0.
                            MMKV.defaultMMKV().encode("maxMessageId", msgList.getCommonDTO() == null ? 0L
                                    : msgList.getCommonDTO().getMaxMessageId().longValue());
                            MMKV.defaultMMKV().encode("hasNewMessage", false);

                            // A full redraw is needed because entries were added at the front,
                            // which shifts every existing position.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // Errors are ignored, so the cached list stays on screen.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Has no list of its own: the count and the rows come straight from mMsgList, so replacing or
     * growing it only needs a notify call.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
        final Context mContext;

        public MessageAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_message, viewGroup, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
            // Guards against a bind that comes before the list exists or past its end; in that
            // case the row keeps whatever it showed before.
            if (mMsgList != null && mMsgList.getList() != null &&
                    mMsgList.getList().size() > i) {
                final MsgList.Msg msg = mMsgList.getList().get(i);
                if (!msg.isRead()) {
                    // 未读
                    viewHolder.isNewMessage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.isNewMessage.setVisibility(View.GONE);
                }
                viewHolder.timeText.setText(Util.getDifferentDate(msg.getCreateDt()));
                viewHolder.titleText.setText(msg.getTitle());
                viewHolder.contentText.setText(msg.getIntro());
                viewHolder.itemView.setOnClickListener(v -> {
                    if (!msg.isRead()) {
                        // 更新为已读状态
                        msg.setRead(true);
                        // Saves the whole list, so the read state is still set after a restart.
                        MMKV.defaultMMKV().encode("msgList", mMsgList);
                        // 局部刷新该条
                        notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
                    }
                    // 跳转到消息详情或其它页面
                    gotoActivity(msg);
                });
            }
        }

        /**
         * Type 0 opens the details screen with the message; type 1 acts only for businessType 1;
         * type 2 reads a JSON object of strings from businessParams and passes its "url" value, or
         * null when it is null. Any other type does nothing.
         */
        private void gotoActivity(MsgList.Msg msg) {
            Gson gson = new Gson();
            if (msg.getType() == 0) {
                // 内容跳转
                Intent intent = new Intent(mContext, MessageDetailsActivity.class);
                intent.putExtra("msg", msg);
                mContext.startActivity(intent);
            } else if (msg.getType() == 1) {
                // 业务跳转
                if (msg.getBusinessType() == 1) {
                    // 碎片界面
                    Intent intent = new Intent(mContext, DebrisActivity.class);
                    mContext.startActivity(intent);
                }
            } else if (msg.getType() == 2) {
                // H5跳转
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // Gson returns null for null JSON input, and the map check below covers that case.
                Map<String, String> map = gson.fromJson(msg.getBusinessParams(), type);
                String pageUrl = null;
                if (map != null) {
                    pageUrl = map.get("url");
                }
                Intent intent = new Intent(mContext, WebComActivity.class);
                intent.putExtra("PageUrl", pageUrl);
                mContext.startActivity(intent);
            }
        }

        @Override
        public int getItemCount() {
            // Zero while no list is cached or fetched, so an empty screen is drawn without errors.
            return mMsgList == null || mMsgList.getList() == null ?
                    0 : mMsgList.getList().size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView messageImg;
            private ImageView isNewMessage;
            private TextView timeText;
            private TextView titleText;
            private TextView contentText;

            public MyViewHolder(View itemView) {
                super(itemView);
                messageImg = itemView.findViewById(R.id.messageImg);
                isNewMessage = itemView.findViewById(R.id.isNewMessage);
                timeText = itemView.findViewById(R.id.timeText);
                // Placeholder text that onBindViewHolder replaces whenever a message exists for
                // the row.
                timeText.setText("游戏时长");
                titleText = itemView.findViewById(R.id.titleText);
                contentText = itemView.findViewById(R.id.contentText);
            }
        }
    }

    /**
     * Layout inflated for this screen; it holds the message RecyclerView and the title bar.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_message_list;
    }

}
