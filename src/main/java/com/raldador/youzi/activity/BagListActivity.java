/*
 * Shows the player's backpack prizes in a grid and sends the user to BagListDetailsActivity from
 * any card or from the record button. initViewBefore starts the prize request and initView builds
 * the grid and its adapter. The request's onNext then either replaces listDTOS and refreshes the
 * adapter, or shows the empty tip and a toast when no prizes come back. The adapter reads the
 * activity's listDTOS field on every call, so swapping that field and notifying is all a refresh
 * needs.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.PackageIndex;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BagListActivity extends BaseActivity implements View.OnClickListener {

    private TextView noContentTip;
    private RecyclerView recyclerView;

    /**
     * Starts empty, so getItemCount returns 0 until a response arrives; onNext later replaces the
     * reference rather than filling this list.
     */
    private List<PackageIndex.PrizesDTO> listDTOS = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;

    @Override
    public void initViewBefore() {
        getPackageIndex();
    }

    @Override
    public void initView() {
        noContentTip = findViewById(R.id.noContentTip);
        recyclerView = findViewById(R.id.recyclerView);

        View goBacks = findViewById(R.id.goBack);
        goBacks.setOnClickListener(this);

        View views = findViewById(R.id.record);
        views.setOnClickListener(this);

        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(this,2,true);
        recyclerView.setLayoutManager(scrollGridLayoutManager);
        provinceAdapter = new ProvinceAdapter(this);
        recyclerView.setAdapter(provinceAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goBack) {
            finish();
        }else if (v.getId() == R.id.record) {
            // This screen is finished when the details open, so going back from the details does
            // not return here.
            startActivity(new Intent(this,BagListDetailsActivity.class));
            finish();
        }
    }

    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>{
        Context context;
        public ProvinceAdapter(Context context){
            this.context = context;
        }

        @Override
        public ProvinceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mybagpack, parent, false);
            return new ProvinceAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProvinceAdapter.MyViewHolder holder, int position) {
            Util.glideLoadImage(context,listDTOS.get(position).getBigImage(),holder.awardpic);
            // The caption is the prize name followed by its count; for example, a name "Coin" with
            // count 3 shows "Coin ×3".
            holder.awardname.setText(listDTOS.get(position).getName()+" ×"+listDTOS.get(position).getCount());
            // Every card opens the same details screen, and neither the position nor the prize is
            // passed on.
            holder.appContentLayout.setOnClickListener(view -> {
                startActivity(new Intent(BagListActivity.this,BagListDetailsActivity.class));
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return listDTOS.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView awardpic;
            private TextView awardname;
            private CardView appContentLayout;
            public MyViewHolder(View itemView) {
                super(itemView);
                awardpic = itemView.findViewById(R.id.award_pic);
                awardname = itemView.findViewById(R.id.award_name);
                appContentLayout = itemView.findViewById(R.id.appContentLayout);
            }
        }
    }

    public void getPackageIndex(){
        // The callback touches provinceAdapter and noContentTip, which initView assigns, so
        // initView must have run before a response is delivered.
        HttpMethods.getInstance(4).getPackageIndex(new ProgressSubscriber<>(this,
                new SubscriberOnNextListener<PackageIndex>() {
                    @Override
                    public void onNext(PackageIndex packageIndex) {

                        // A null response, a null prize list and an empty list all fall to the
                        // empty branch.
                        if (packageIndex!=null&&packageIndex.getPrizes()!=null&&packageIndex.getPrizes().size()>0){
                            listDTOS = packageIndex.getPrizes();
                            provinceAdapter.notifyDataSetChanged();
                        }else {
                            noContentTip.setVisibility(View.VISIBLE);
                            Util.toast("暂无内容");
                        }
                        // Common data is applied whether or not any prizes came back.
                        if (packageIndex!=null&&packageIndex.getCommon()!=null){
                            Util.updateCommon(packageIndex.getCommon(),BagListActivity.this);
                        }
                    }
                    // A failed request leaves the grid empty and the empty tip hidden.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, true,true));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_mybagpack;
    }



}
