/*
 * Builds the "mine" section: a header with the user's name, avatar, follow and fan counts,
 * currency balance and pending task count, a grid of tool entries, and a recent-play list built
 * from the first plate. createLayout inflates the layout, routes header clicks to onClick, fills
 * the tool list, shows values cached in MMKV, and starts network requests for follow/fan counts
 * and system avatars. A local broadcast receiver redraws the currency figure from MMKV. onResume
 * re-reads the cached user, refreshes the message red dot, refetches counts once three minutes
 * have passed since the last successful fetch, and logs in as a visitor when no user is cached.
 * onDestroy unregisters the receiver that createLayout registered, and the two inner adapters read
 * the outer fields mToolBeans, listheadimgs, tempString and headString directly.
 */
package com.raldador.youzi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.AboutUsActivity;
import com.raldador.youzi.activity.AccountSerialActivity;
import com.raldador.youzi.activity.BagListActivity;
import com.raldador.youzi.activity.FansListActivity;
import com.raldador.youzi.activity.FeedbackActivity;
import com.raldador.youzi.activity.FollowListActivity;
import com.raldador.youzi.activity.MessageListActivity;
import com.raldador.youzi.activity.PlayerInfoActivity;
import com.raldador.youzi.activity.ShoppingActivity;
import com.raldador.youzi.activity.UserRankActivity;
import com.raldador.youzi.activity.WelfareActivity;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.FansAndFollowCount;
import com.raldador.youzi.bean.HeadImg;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.AppUpdate;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ShareDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的栏目布局：头部、个人中心、近期在玩
 */
public class GLLayout_Mine extends GLLayout_Baase implements View.OnClickListener {
    ImageView backimageView;
    TextView fansNum;
    TextView taskNum;
    RoundImageView editHeadImg;
    Context context;
    /**
     * Looked up in updateUserInfo's error path to reveal its tips view; when null, that step is
     * skipped.
     */
    View contentView;
    /**
     * Only index 0 is used, for the recent-play list, so the list must hold at least one plate or
     * createLayout throws.
     */
    List<Plate> plateList;
    ImageView userHeadImg;
    TextView userLevel;
    private RecyclerView toolsRecycler;
    private LinearLayout mLinearLayout;
    TextView userName;
    TextView followNum;
    Group fansGroup;
    TextView accountNum;
    ConstraintLayout taskLayout;
    ImageView boxImg;
    /**
     * Grid entries in display order; MineAdapter reads this list directly, so any change to it or
     * to an entry's fields needs notifyDataSetChanged on mMineAdapter.
     */
    private List<ToolBean> mToolBeans;
    private MineAdapter mMineAdapter;
    private MyAlertDialog ppDialog;
    private BroadcastReceiver mReceiver;
    /**
     * Cached user taken from MMKV; null here is what makes getUserInfoIfNull request a visitor
     * login on resume.
     */
    UserInfo mUserInfo;
    /**
     * Avatar URL of the current user; each new ProvinceAdapter copies it into tempString so the
     * avatar dialog opens with it selected.
     */
    private String headString;
    MyAlertDialog dialog;
    MyAlertDialog.Builder builder;
    /**
     * System avatars; getSystemHeadImgs swaps in a new list on success, while a ProvinceAdapter
     * keeps the list reference it was given at construction.
     */
    List<HeadImg> listheadimgs = new ArrayList<>();
    /**
     * Avatar picked in the dialog but not yet saved; only the dialog's save button copies it into
     * headString.
     */
    private String tempString;
    /**
     * One tool-grid entry: icon resource, title, whether its red dot is hidden, and the action run
     * on tap.
     */
    static class ToolBean {
        int imgId;
        String title;
        boolean isHideTips;
        View.OnClickListener listener;

        public ToolBean(int imgId, String title, boolean isHideTips, View.OnClickListener listener) {
            this.imgId = imgId;
            this.title = title;
            this.isHideTips = isHideTips;
            this.listener = listener;
        }
    }

    public GLLayout_Mine(Context context, List<Plate> plates) {
        super(context, plates);
    }


    /**
     * Steps depend on order: mMineAdapter must exist before addToolView, which calls
     * notifyDataSetChanged on it, and the view must be added before the recent-play list fills
     * mLinearLayout inside it.
     */
    @Override
    void createLayout(Context context, List<Plate> plates) {
        this.context = context;
        this.plateList = plates;
        View view = View.inflate(context, R.layout.layout_plate_mine, null);

        TextView textView = view.findViewById(R.id.tv_just_play);
        textView.setText("最近在玩");

        view.findViewById(R.id.accountImg).setOnClickListener(this);
        view.findViewById(R.id.closeIconImg).setOnClickListener(this);
        view.findViewById(R.id.closeIconText).setOnClickListener(this);
        view.findViewById(R.id.editInfo).setOnClickListener(this);
        view.findViewById(R.id.userHeadImg).setOnClickListener(this);
        view.findViewById(R.id.userName).setOnClickListener(this);
        // 关注和粉丝
        view.findViewById(R.id.followNum).setOnClickListener(this);
        view.findViewById(R.id.follow).setOnClickListener(this);
        view.findViewById(R.id.fansNum).setOnClickListener(this);
        view.findViewById(R.id.fans).setOnClickListener(this);
        view.findViewById(R.id.taskBg).setOnClickListener(this);
        view.findViewById(R.id.iv_shopping).setOnClickListener(this);
        mToolBeans =new ArrayList<>();
        userHeadImg = view.findViewById(R.id.userHeadImg);
        userName = view.findViewById(R.id.userName);
        userLevel = view.findViewById(R.id.userLevel);
        toolsRecycler = view.findViewById(R.id.toolsRecycler);
        mLinearLayout = view.findViewById(R.id.linearLayout);
        followNum = view.findViewById(R.id.followNum);
        fansNum = view.findViewById(R.id.fansNum);
        fansGroup = view.findViewById(R.id.fansGroup);
        taskNum = view.findViewById(R.id.taskNum);
        accountNum = view.findViewById(R.id.accountNum);
        boxImg = view.findViewById(R.id.accountImg);
        // xw 包不显示任务入口
        taskLayout = view.findViewById(R.id.taskLayout);
        // The isXW flag defaults to false, so the task entry is shown unless that flag is stored
        // as true.
        taskLayout.setVisibility(MMKV.defaultMMKV().decodeBool("isXW",false) ? View.GONE : View.VISIBLE);
        mMineAdapter = new MineAdapter(context);
        toolsRecycler.setAdapter(mMineAdapter);
        toolsRecycler.setLayoutManager(new ScrollGridLayoutManager(context, 4, false));
        // Must follow the adapter assignment above; with mMineAdapter still null the notify call
        // in addToolView would throw.
        addToolView();
        refreshUser();
        // Cached counts, defaulting to 0, are shown at once and replaced when
        // getFansAndFollowCount succeeds.
        followNum.setText(""+MMKV.defaultMMKV().decodeInt("followNum",0));
        fansNum.setText(""+MMKV.defaultMMKV().decodeInt("fansNum",0));
        fansGroup.setVisibility(View.VISIBLE);

        userName.setSelected(true);
        userLevel.setVisibility(View.GONE);
        // Fetched up front so the avatar dialog already has entries when opened.
        getSystemHeadImgs();
        addView(view);
        // Throws on an empty plate list; each call to addPlateViews appends another list rather
        // than replacing one.
        addPlateViews(plateList.get(0)); // 近期在玩的专区数据

        // 查询关注和粉丝
        getFansAndFollowCount();
        // 显示未完成的任务数
        int num = MMKV.defaultMMKV().decodeInt("unCompleteTaskNum", 0);
        taskNum.setText(String.valueOf(num));
        // 注册广播接收
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.raldador.youzi.action.RefreshCurrencyData");
        // Only this action triggers a refresh, and refreshAccount reads the balance from MMKV
        // rather than from the intent's extras.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.raldador.youzi.action.RefreshCurrencyData")) {
                    refreshAccount();
                }
            }
        };
        // The same mReceiver instance must be passed to unregisterReceiver in onDestroy, which is
        // why it is kept in a field.
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver,filter);
        // Shows the stored balance straight away, before any broadcast arrives.
        refreshAccount();
        /*---glide---闪动----*/
        Glide.with(this).load(R.mipmap.icon_box_animation).into(boxImg);
        exposureReport(context,"exp","1901000088000000"); // 我的栏目曝光
    }

    // 刷新用户数据
    private void refreshUser() {
        // Overwrites mUserInfo with whatever MMKV holds, including null; when nothing is cached
        // the name falls back to the first six characters of the device id, so that id must be at
        // least six characters long.
        mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo.class);
        if (mUserInfo != null) {
            userName.setText(mUserInfo.getNickName());
            headString = mUserInfo.getHead();
            Util.glideLoadImage(context, mUserInfo.getHead(), userHeadImg);
        }else{
            userName.setText(MyApplication.getDID().substring(0,6));
        }
    }
    /**
     * Reads the stored Account; with none stored the balance shows "0", otherwise the currency
     * value's toString.
     */
    public void refreshAccount(){
        Account mAccount = MMKV.defaultMMKV().decodeParcelable("account",Account.class);
        if (mAccount != null){
            accountNum.setText(mAccount.getCurrency().toString());
        }else{
            accountNum.setText("0");

        }
    }

    /**
     * On a non-null result it sets both counts, stamps requestTime for the onResume throttle and
     * passes the common data to Util.updateCommon; a null result or an error leaves requestTime
     * unchanged, so the next resume tries again, and errors are only logged.
     */
    private void getFansAndFollowCount() {
        HttpMethods.getInstance(4).getFansAndFollowCount(
                new ProgressSubscriber<>(context, new SubscriberOnNextListener<FansAndFollowCount>() {
                    @Override
                    public void onNext(FansAndFollowCount fansAndFollowCount) {
                        if (fansAndFollowCount != null) {
                            followNum.setText(fansAndFollowCount.getFollowCount() + "");
                            fansNum.setText(fansAndFollowCount.getFansCount() + "");
                            requestTime=System.currentTimeMillis();
                            Util.updateCommon(fansAndFollowCount.getCommon(),context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "getUserRecommendList onError " + e.getMessage());
                    }
                }, false, false));
    }

    /**
     * refreshUser runs first because getUserInfoIfNull below decides from the mUserInfo it sets.
     */
    public void onResume()

    {
        refreshUser();
        exposureReport(context,"exp","1901000088000000");
        // The entry is matched by its title text "消息", so changing that title in addToolView would
        // stop the red dot from updating; the dot shows when hasNewMessage is true.
        for (ToolBean toolBean : mToolBeans) {
            if (toolBean.title != null){
                if (toolBean.title.equals("消息")){
                    toolBean.isHideTips = !MMKV.defaultMMKV().decodeBool("hasNewMessage",false);
                    mMineAdapter.notifyDataSetChanged();
                }
            }
        }
        // Example: if the last successful fetch stamped 1,000,000 ms, a resume at 1,150,000 (150 s
        // later) skips the request and one at 1,180,001 sends it; while requestTime is still 0
        // every resume fetches.
        if (System.currentTimeMillis() - requestTime > 180000){ // 3分钟钟刷新一次
            getFansAndFollowCount();
        }

        getUserInfoIfNull();
        // 刷新未完成的任务条数
        int nun = MMKV.defaultMMKV().decodeInt("unCompleteTaskNum",0);
        taskNum.setText(String.valueOf(nun));
    }

    public void onDestroy() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
        }
    }

    /*添加专区*/
    public void addPlateViews(Plate plate) {
        GLLayout_Recent_Vertical layout = new GLLayout_Recent_Vertical(context, plate);
        mLinearLayout.addView(layout);
    }

    /**
     * The add order below is the grid order, which differs from the creation order; with isXW
     * false there are 8 entries, two full rows of four, and with it true the account entry is left
     * out, giving 7.
     */
    private void addToolView() {
        ToolBean toolBag = new ToolBean(R.mipmap.icon_me_bag, "我的背包", true, v -> {
            Intent intent = new Intent(context, BagListActivity.class);
            context.startActivity(intent);
        });
        // Red dot starts visible only when hasNewMessage is stored as true; onResume keeps it in
        // step afterwards.
        ToolBean toolMessage = new ToolBean(R.mipmap.icon_me_message, "消息", !MMKV.defaultMMKV().decodeBool("hasNewMessage",
                false), v -> {
            Intent intent = new Intent(context, MessageListActivity.class);
            context.startActivity(intent);
        });
        ToolBean toolAccount = new ToolBean(R.mipmap.icon_mine_account, "我的账户", true, v -> {
            Intent intent = new Intent(context, AccountSerialActivity.class);
            context.startActivity(intent);
        });
        ToolBean toolFeedBack = new ToolBean(R.mipmap.icon_feedback, "意见反馈", true,
                v -> FeedbackActivity.Companion.startActivity(context, 1,-1));
        ToolBean toolShare = new ToolBean(R.mipmap.icon_me_share, "分享", true,
                v -> new ShareDialog(context).show());
        ToolBean toolUpdate = new ToolBean(R.mipmap.icon_me_update, "检测新版本", true, v -> {
            // The callback shows the "already latest version" toast when the update check reports
            // nothing newer.
            new AppUpdate(context).checkNewVersion(true,
                    () -> Util.toast("已是最新版本"), null);
        });
        ToolBean toolRank = new ToolBean(R.mipmap.icon_rank, "排行榜", true, v -> {
            Intent intent = new Intent(context, UserRankActivity.class);
            context.startActivity(intent);
        });
        ToolBean toolAbout = new ToolBean(R.mipmap.icon_about_us, "关于我们", true,
                v -> {
                    Intent intent = new Intent(context, AboutUsActivity.class);
                    context.startActivity(intent);
                });
        mToolBeans.add(toolBag);
        mToolBeans.add(toolMessage);
        // xw 包不显示我的账户
        if (!MMKV.defaultMMKV().decodeBool("isXW",false)) {
            mToolBeans.add(toolAccount);
        }
        mToolBeans.add(toolRank);
        mToolBeans.add(toolFeedBack);
        mToolBeans.add(toolUpdate);
        mToolBeans.add(toolShare);
        mToolBeans.add(toolAbout);
        mMineAdapter.notifyDataSetChanged();
    }
    /**
     * Time in milliseconds of the last successful follow/fan count fetch; 0 until one succeeds.
     */
    public long requestTime;

    /**
     * Dispatches on the clicked view's id; the profile, follow and fan targets all pass playerId
     * from the "umid" key, falling back to the device id when that key is absent.
     */
    @Override
    public void onClick(View view) {
        // 个人信息、关注和粉丝
        if (view.getId() == R.id.editInfo || view.getId() == R.id.userName || view.getId() == R.id.userHeadImg){
            String id = MMKV.defaultMMKV().decodeString("umid",MyApplication.getDID());
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId",id);
            getContext().startActivity(intent);
        } else if (view.getId() == R.id.followNum || view.getId() == R.id.follow){
            Intent intent = new Intent(context, FollowListActivity.class);
            intent.putExtra("playerId",MMKV.defaultMMKV().decodeString("umid",MyApplication.getDID()));
            context.startActivity(intent);
        }else if (view.getId() == R.id.fansNum || view.getId() == R.id.fans){
            Intent intent = new Intent(context, FansListActivity.class);
            intent.putExtra("playerId",MMKV.defaultMMKV().decodeString("umid",MyApplication.getDID()));
            context.startActivity(intent);
        }else if(view.getId() == R.id.taskBg){
            Intent intent = new Intent(context, WelfareActivity.class);
            context.startActivity(intent);
        }else if(view.getId() == R.id.iv_shopping){//打开商城页面
            Intent intent = new Intent(context, ShoppingActivity.class);
            context.startActivity(intent);
        }else if (view.getId() == R.id.closeIconImg || view.getId() == R.id.closeIconText)
        {
            // 暂无操作
        }
    }

    /**
     * Grid adapter over the outer mToolBeans list, one item_mine_tool cell per entry.
     */
    class MineAdapter extends RecyclerView.Adapter<MineAdapter.MyViewHolder> {

        private Context mContext;

        public MineAdapter(Context context) {
            mContext = context;
        }

        @Override
        public MineAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_tool, parent, false);
            MineAdapter.MyViewHolder holder = new MineAdapter.MyViewHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(MineAdapter.MyViewHolder holder, int position) {

            // Guards against a bind for a position past the end of mToolBeans.
            if (mToolBeans.size() <= position) return;
            ToolBean bean = mToolBeans.get(position);
            holder.toolLayout.setOnClickListener(bean.listener);
            holder.iconImg.setImageResource(bean.imgId);
            holder.titleText.setText(bean.title);

            // 条目提示红点
            if (bean.isHideTips){
                holder.isClickAward.setVisibility(View.GONE);
            }else{
                holder.isClickAward.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mToolBeans.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView isClickAward;
            private RelativeLayout toolLayout;
            private ImageView iconImg;
            private TextView titleText;

            public MyViewHolder(View itemView) {
                super(itemView);
                toolLayout = itemView.findViewById(R.id.toolLayout);
                isClickAward = itemView.findViewById(R.id.isClickAward);
                iconImg = itemView.findViewById(R.id.iconImg);
                titleText = itemView.findViewById(R.id.titleText);
            }
        }
    }
    /**
     * Builds the avatar picker dialog sized to the full screen height with a three-column grid;
     * save only copies tempString into headString and shows it in editHeadImg, while sending it to
     * the server is left to updateUserInfo.
     */
    private void showHeadImgDialog() {
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(context, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_head_img, null);
        builder.setCustomView(inflate);
        builder.setCancelable(false);
        MyAlertDialog dialog = builder.build();
        LinearLayout parent;
        parent = inflate.findViewById(R.id.parent);
        ViewGroup.LayoutParams p =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().heightPixels);
        parent.setLayoutParams(p);
        RecyclerView mRecyclerView = inflate.findViewById(R.id.recyclerView);
        backimageView = inflate.findViewById(R.id.backimageView);
        mRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context, 3,true));

        // Building the adapter resets tempString to headString, so an earlier unsaved pick is
        // discarded each time the dialog opens.
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, listheadimgs);
        mRecyclerView.setAdapter(provinceAdapter);
        dialog.setCanceledOnTouchOutside(true);
        TextView subMitEditText2 = inflate.findViewById(R.id.headImgtitiel);
        subMitEditText2.setText("选择头像");
        dialog.show();
        backimageView.setOnClickListener(v -> {
            dialog.dismiss();
        });

        inflate.findViewById(R.id.headImgsaveBt).setOnClickListener(v -> {
            headString = tempString;
            Util.glideLoadImage(context, headString, editHeadImg);
            dialog.dismiss();
        });

    }

    /*
     * 编辑个人信息 nickName:昵称
     * headString:头像链接
     *
     * */
    public void updateUserInfo(String nickName, String headString) {
        HttpMethods.getInstance(4).updateUserInfo(nickName, headString, new ProgressSubscriber(context, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // A null result is ignored, leaving the stored user and header as they were.
                if (userInfo == null) return;
                Util.d(this, "onNext: " + userInfo.getNickName());
                MMKV.defaultMMKV().encode("userInfo", userInfo);
                if (userInfo.getCommon() != null) {
                    Util.updateCommon(userInfo.getCommon(), context);
                }
                mUserInfo = userInfo;
                Util.glideLoadImage(context, userInfo.getHead(), userHeadImg);
                userName.setText(userInfo.getNickName());
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 更新身份证年龄
                if (userInfo.getIdBirthday() != null){
                    int age = Util.getAge(userInfo.getIdBirthday());
                    MMKV.defaultMMKV().encode("idCardAge",age);
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "updateUserInfo onError: " + e.getMessage());
                if (e.getMessage() != null && e.getMessage().equals("昵称敏感") && contentView != null) {
                    TextView inflate = contentView.findViewById(R.id.tips);
                    inflate.setVisibility(View.VISIBLE);
                }
            }
        }, true, true));
    }
    /**
     * Avatar grid for the picker; the item whose URL equals tempString gets the selection marker.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
        List<HeadImg> listheadimg;
        Context context;

        ProvinceAdapter(Context context, List<HeadImg> list) {
            listheadimg = list;
            this.context = context;
            tempString = headString;

        }

        @Override
        public ProvinceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_head_img, parent, false);
            ProvinceAdapter.MyViewHolder holder = new ProvinceAdapter.MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ProvinceAdapter.MyViewHolder holder, int position) {
            // Re-reads the cached user on every bind; with none cached the item is left unbound,
            // with no image, marker or click action.
            mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo.class);
            if (mUserInfo == null) {
                Util.d(this, "onBindViewHolder: mmkv get userInfo == null return!");
                return;
            }
            if (tempString != null && tempString.equals(listheadimgs.get(position).getHead())) {
                holder.select.setVisibility(View.VISIBLE);

            } else {
                holder.select.setVisibility(View.INVISIBLE);

            }
            Util.glideLoadImage(context, listheadimg.get(position).getHead(), holder.userHeadImg);

            // Backgrounds cycle by position: 0 skin, 1 blue, 2 pink, 3 skin again, so with three
            // columns each column keeps one colour.
            if (position % 3 == 0) {
                //背景肤色
                holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_skin_colour);
            } else if (position % 3 == 1) {
                //背景蓝色
                holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_light_blue);
            } else if (position % 3 == 2) {
                //背景色粉色
                holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_light_pink);
            }


            // A tap records this avatar as the pending choice, and the full rebind moves the
            // marker so only one item shows it.
            holder.userHeadImg.setOnClickListener(v -> {
                tempString = listheadimgs.get(position).getHead();
                notifyDataSetChanged();
            });
        }


        @Override
        public int getItemCount() {
            return listheadimg.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout parentLayout;
            ImageView select, userHeadImg;

            public MyViewHolder(View itemView) {
                super(itemView);
                select = itemView.findViewById(R.id.select);
                userHeadImg = itemView.findViewById(R.id.user_head_img);
                parentLayout = itemView.findViewById(R.id.parentLayout);
            }
        }
    }

    /**
     * On success the whole list is replaced with the server's; on error it is only logged and the
     * previous list stays.
     */
    public void getSystemHeadImgs() {
        HttpMethods.getInstance(1).getSystemHeadImgs(new ProgressSubscriber<List<HeadImg>>(context, new SubscriberOnNextListener<List<HeadImg>>() {
            @Override
            public void onNext(List<HeadImg> headImgs) {
                listheadimgs = headImgs;
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getSystemHeadImgs onError: " + e.getMessage());
            }
        }, false, true));

    }

    /**
     * 此布局不提取曝光数据
     */
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        return null;
    }

    /**
     * 本地没有用户信息时以游客身份登录获取
     */
    public void getUserInfoIfNull() {
        if (mUserInfo == null) {
            // The sub-channel from JsonObjectLog is sent with the visitor login request.
            HttpMethods.getInstance(4).loginVisitor(JsonObjectLog.getSubChannel(), new ProgressSubscriber<>(context, new SubscriberOnNextListener<UserInfo>() {
                @Override
                public void onNext(UserInfo userInfo) {
                    if (userInfo != null) {
                        Util.updateCommon(userInfo.getCommon(), context);
                        MMKV.defaultMMKV().encode("userInfo", userInfo);
                        userName.setText(userInfo.getNickName());
                        headString = userInfo.getHead();
                        Util.glideLoadImage(context, userInfo.getHead(), userHeadImg);
                        if (userInfo.getIdBirthday() != null){
                            int age = Util.getAge(userInfo.getIdBirthday());
                            MMKV.defaultMMKV().encode("idCardAge",age);
                        }
                    }else{
                        userName.setText(MyApplication.getDID().substring(0,6));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    userName.setText(MyApplication.getDID().substring(0,6));
                    Util.d(this, "loginVisitor onError: " + e.getMessage());

                }
            }, false, false));
        }
    }
}
