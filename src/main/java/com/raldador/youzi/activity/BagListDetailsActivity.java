/*
 * Lists the backpack items one per row, each with a state badge and a date. initViewBefore
 * requests the package list, and initView sets up a vertical list and creates its adapter without
 * attaching it. Only a non-empty response stores the list and attaches the adapter; otherwise the
 * empty tip and a toast are shown. The adapter reads listDTOS and packageList from the activity,
 * and each row's expiry check compares against the server time held in packageList's common data.
 */
package com.raldador.youzi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.PackageList;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class BagListDetailsActivity extends BaseActivity {

    private TextView noContentTip;
    private RecyclerView recyclerView;
    /**
     * Replaced by the response list, and not read before the adapter is attached.
     */
    private List<PackageList.PrizesDTO> listDTOS = new ArrayList<>();
    /**
     * Kept for its common data, whose system time decides whether a type 1 item has expired.
     */
    private PackageList packageList;
    private ProvinceAdapter provinceAdapter;

    @Override
    public void initViewBefore() {
        getPackageList();
    }

    @Override
    public void initView() {
        noContentTip = findViewById(R.id.noContentTip);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.goBack).setOnClickListener(view -> finish());
        ((TextView)findViewById(R.id.mTitle)).setText("背包详情");

        LinearLayoutManager l =  new LinearLayoutManager(this);
        l.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(l);
        // Created here but attached only in getPackageList's onNext, so the list stays blank until
        // non-empty data arrives.
        provinceAdapter = new ProvinceAdapter(this);
    }

    public void getPackageList(){
        HttpMethods.getInstance(4).getPackageList(new ProgressSubscriber<>(this, new SubscriberOnNextListener<PackageList>() {
            @Override
            public void onNext(PackageList list) {
                // Empty and null responses are handled alike, and updateCommon runs only on the
                // non-empty branch.
                if (list!=null&&list.getPrizes()!=null&&list.getPrizes().size()>0){
                    Util.updateCommon(list.getCommon(),BagListDetailsActivity.this);
                    packageList = list;
                    listDTOS = packageList.getPrizes();
                    // The adapter is attached after listDTOS is assigned, so it reads the new list
                    // straight away and no notify call is needed.
                    recyclerView.setAdapter(provinceAdapter);
                }else {
                    noContentTip.setVisibility(View.VISIBLE);
                    Util.toast("暂无内容");
                }
            }

            // A failed request shows neither rows nor the empty tip.
            @Override
            public void onError(Throwable e) {

            }
        }, true,true));
    }



    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>{
        Context context;
        public ProvinceAdapter(Context context){
            this.context = context;
        }

        @NotNull
        @Override
        public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mybagpack_details, parent, false);
            return new MyViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Type 1 is an item with an expiry date, and its state comes from the expiry and then
            // the use flag. Type 2 is a claimed item. Any other type clears the state and the time
            // and shows only the name and the image.
            if (listDTOS.get(position).getType() == 1){
                // The comparison is strict, so an item whose expiry equals the server time still
                // counts as unexpired: sysDt 500 with expireDate 500 goes on to the use check.
                // Expiry is checked before the use flag, so a used item past its date shows as
                // expired. Type 1 rows need packageList's common data to be non-null.
                if (packageList.getCommon().getSysDt()>listDTOS.get(position).getExpireDate()){
                    holder.state.setText("已过期");
                    holder.state.setBackgroundResource(R.drawable.shape_award_area_no_award);
                    holder.awardforeground.setVisibility(View.VISIBLE);
                    holder.parentLayout.setBackgroundResource(R.mipmap.bg_bag_list_item_used);
                }else if (!listDTOS.get(position).isIsUse()){
                    holder.state.setText("未使用");
                    holder.state.setBackgroundResource(R.drawable.shape_award_area_ongoing);
                    holder.awardforeground.setVisibility(View.GONE);
                    holder.parentLayout.setBackgroundResource(R.mipmap.bg_bag_list_item_unused);
                }else if (listDTOS.get(position).isIsUse()){
                    holder.state.setText("已使用");
                    holder.state.setBackgroundResource(R.drawable.shape_award_area_no_award);
                    holder.awardforeground.setVisibility(View.VISIBLE);
                    holder.parentLayout.setBackgroundResource(R.mipmap.bg_bag_list_item_used);
                }
                // The expiry line is written for every type 1 state, including used and expired
                // items.
                holder.awardterm.setText("过期时间："+Util.getDateFromTimeMillis3(listDTOS.get(position).getExpireDate()));
            }else if (listDTOS.get(position).getType() == 2){
                holder.state.setText("已领取");
                holder.state.setBackgroundResource(R.drawable.shape_award_area_ongoing);
                holder.awardforeground.setVisibility(View.GONE);
                holder.parentLayout.setBackgroundResource(R.mipmap.bg_bag_list_item_unused);
                // Claimed items show their creation time instead of an expiry time.
                holder.awardterm.setText("领取时间："+Util.getDateFromTimeMillis3(listDTOS.get(position).getCreateDt()));
            }else {
                // Holders are reused, so this branch clears the badge background with 0 and
                // empties both texts. Otherwise a recycled holder would keep the previous row's
                // state and date.
                holder.state.setText("");
                holder.state.setBackgroundResource(0);
                holder.awardforeground.setVisibility(View.GONE);
                holder.parentLayout.setBackgroundResource(R.mipmap.bg_bag_list_item_unused);
                holder.awardterm.setText("");
            }

            holder.awardname.setText(listDTOS.get(position).getName());

            // Rows here load the small image, while BagListActivity's grid loads the big one.
            Util.glideLoadImage(context,listDTOS.get(position).getSmallImage(),holder.awardpic);
        }

        @Override
        public int getItemCount() {
            return listDTOS.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView awardpic,awardforeground;
            private TextView awardname,awardterm,state;
            private ConstraintLayout parentLayout;
            public MyViewHolder(View itemView) {
                super(itemView);
                awardpic = itemView.findViewById(R.id.award_pic);
                awardforeground = itemView.findViewById(R.id.award_foreground);
                awardname = itemView.findViewById(R.id.award_name);
                awardterm = itemView.findViewById(R.id.award_term);
                state = itemView.findViewById(R.id.state);
                parentLayout = itemView.findViewById(R.id.parentLayout);
            }
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_mybagpack_details;
    }
}
