/*
 * Hosts two tabs switched by a RadioGroup: a video list built at once in videoContainer, and a
 * game forum built only on the first switch to the forum tab. EventBus registration in
 * initViewBefore pairs with unregister in onDestroy and routes PostBean events to the forum once
 * it exists. onResume resumes whichever child is visible, and the forum also gets stop and destroy
 * calls whenever it has been built.
 */
package com.raldador.youzi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Game_Forum;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList_InExamine;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Shell for mainType 1: the video feed (with the red-packet room in its header) and the game
 * circle, one tab each. A "preGame" passed by the splash starts at once.
 */
public class VideoMainActivity extends BaseActivity {

    GLLayout_Vertical_VideoList_InExamine videoList;
    /**
     * Null until the forum tab is first chosen; every use below checks for that.
     */
    GLLayout_Game_Forum gameForum;
    FrameLayout videoContainer;
    FrameLayout forumContainer;

    @Override
    public int getContentId() {
        return R.layout.activity_video_main;
    }

    @Override
    public void initViewBefore() {
        EventBus.getDefault().register(this);
        Serializable preGameSerializable = getIntent().getSerializableExtra("preGame");
        if (preGameSerializable != null) {
            Game game = new Game();
            // The extra has to be a Game.GameDTO; a new Game is wrapped around it and takes its
            // id.
            Game.GameDTO gameDTO = (Game.GameDTO) preGameSerializable;
            game.setGame(gameDTO);
            game.setGameId(gameDTO.getId());
            // The source passed to Util.startGame is -2 when the intent flags a shortcut launch,
            // and -1 otherwise.
            Util.startGame(this, getIntent().getBooleanExtra("gameFromShortcut", false) ? -2 : -1, game);
        }
    }

    @Override
    public void initView() {
        videoContainer = findViewById(R.id.videoContainer);
        forumContainer = findViewById(R.id.forumContainer);
        // The list view starts from a PlateVideo with no videos, before reLoadFindPlateList is
        // called.
        PlateVideo plateVideo = new PlateVideo();
        plateVideo.setVideos(new ArrayList<>());
        videoList = new GLLayout_Vertical_VideoList_InExamine(this, plateVideo);
        videoContainer.addView(videoList);
        videoList.reLoadFindPlateList();
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            boolean isForum = checkedId == R.id.radioButtonForum;
            videoContainer.setVisibility(isForum ? View.GONE : View.VISIBLE);
            forumContainer.setVisibility(isForum ? View.VISIBLE : View.GONE);
            // Built once; later tab changes only toggle visibility, so the forum keeps its state
            // between switches.
            if (isForum && gameForum == null) {
                gameForum = new GLLayout_Game_Forum(this, null);
                forumContainer.addView(gameForum.createLayout());
                // Called by hand because the activity's own onResume has already run by the time
                // the tab is chosen.
                gameForum.onResume();
            }
        });
    }

    /** A post read from the game circle returns its comment count (result 1666). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only the result code, the data and an existing forum are
        // checked.
        if (resultCode == 1666 && data != null && gameForum != null) {
            gameForum.updateComment(data.getIntExtra("commentNum", 0), data.getIntExtra("position", 0));
        }
    }

    /** A post written from the game circle (PostActivity) joins its square. */
    @Subscribe
    public void onPost(PostBean postBean) {
        if (gameForum != null) {
            gameForum.addPost(postBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this shell as the last page mode; WebActivity writes 1 for the game page.
        MMKV.defaultMMKV().encode("lastPageMode", 2);
        if (videoContainer.getVisibility() == View.VISIBLE) {
            videoList.onResume();
        } else if (gameForum != null) {
            gameForum.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (gameForum != null) {
            gameForum.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no PostBean reaches the forum while it is being destroyed.
        EventBus.getDefault().unregister(this);
        videoList.onDestroy();
        if (gameForum != null) {
            gameForum.onDestroy();
        }
        super.onDestroy();
    }
}
