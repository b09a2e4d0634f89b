/*
 * Shows games grouped by category: a vertical tab strip lists the categories and a three-column
 * grid shows the games of the selected one. The category list comes from the launching intent or,
 * if it is missing or empty, from the server; bindClassifyListUI then fills the tabs and starts
 * the first load. Each category keeps its own accumulated games, last loaded page and saved scroll
 * spot in maps keyed by category id, so switching tabs restores a loaded list instead of fetching
 * again. Scrolling to the bottom requests the next page through getClassifyGameList, which also
 * drives the loading bar.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.R
import com.raldador.youzi.bean.ClassifyGameList
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.GameClassify
import com.raldador.youzi.databinding.ActivityClassfiyBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.ScrollGridLayoutManager

import q.rorbin.verticaltablayout.VerticalTabLayout
import q.rorbin.verticaltablayout.adapter.TabAdapter
import q.rorbin.verticaltablayout.widget.ITabView
import q.rorbin.verticaltablayout.widget.TabView

class ClassifyActivity : BaseActivityForBind() {
    /**
     * Assigned in getContentRoot; being lateinit, any access to it before that call throws.
     */
    lateinit var bind: ActivityClassfiyBinding

    /**
     * Null until read from the intent or returned by getAllCategory; tab positions index straight
     * into it.
     */
    private var classifyList: List<GameClassify>? = null

    var provinceAdapter: ProvinceAdapter? = null
    var scrollGridLayoutManager: ScrollGridLayoutManager? = null
    private var selectPosition = 0                              // 点击的游戏分类位置

    /**
     * Created on the thread that builds the activity; used only to hide the loading bar after a
     * delay.
     */
    val handler = Handler()
    /**
     * Empty list shown while a category has no loaded games yet, so the previous tab's games do
     * not stay on screen.
     */
    var nullGameList: List<Game.GameDTO> = ArrayList()
    /**
     * Games per category id; each successful page is appended to the same mutable list, which the
     * adapter also holds.
     */
    var classifyGameMap = HashMap<Int, MutableList<Game.GameDTO>>()
    /**
     * Adapter position of the first visible grid item per category id, saved when scrolling stops
     * and restored on tab selection.
     */
    var classifyScrollPos = HashMap<Int, Int>()
    /**
     * Top pixel offset of that first visible item, paired with classifyScrollPos for
     * scrollToPositionWithOffset.
     */
    var classifyScrollOffset = HashMap<Int, Int>()
    /**
     * Last page number that returned games for each category id; an absent key means no page has
     * loaded yet.
     */
    var classifyPageNum = HashMap<Int, Int>()
    // Category ids whose page request has not returned yet.
    private val loadingCategories = HashSet<Int>()

    override fun getContentRoot(): View {
        bind = ActivityClassfiyBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initViewBefore() {
        // If the extra is missing or empty, the list is fetched and bound in the request callback;
        // otherwise initView binds it at the end.
        classifyList = intent.getSerializableExtra("classifyList") as List<GameClassify>?
        selectPosition = intent.getIntExtra("clickPosition", 0)
        if (classifyList.isNullOrEmpty()) {
            getAllCategory()
        }

    }

    override fun initView() {
        bind.title.text = "找游戏"

        bind.btSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }
        bind.btBack.setOnClickListener { finish() }
        // Equal left and right padding of dp_3 on the grid, no vertical padding.
        bind.recyclerViewClass.setPadding(
            resources.getDimension(R.dimen.dp_3).toInt(),
            0,
            resources.getDimension(R.dimen.dp_3).toInt(),
            0
        )

        // Three columns, which is why each page asks for 21 games.
        scrollGridLayoutManager = ScrollGridLayoutManager(this, 3, true)
        bind.recyclerViewClass.layoutManager = scrollGridLayoutManager
        provinceAdapter = ProvinceAdapter(this, ArrayList())
        bind.recyclerViewClass.adapter = provinceAdapter

        // Reacts only when scrolling stops, so position saving and page requests happen once per
        // fling, not on every scroll frame.
        bind.recyclerViewClass.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val localClassifyList = classifyList
                if (newState == RecyclerView.SCROLL_STATE_IDLE && localClassifyList != null) {
                    if (localClassifyList.isNotEmpty()) {
                        val topView = scrollGridLayoutManager!!.getChildAt(0) //获取可视的第一个view
                        topView?.let {
                            val topPosition = scrollGridLayoutManager!!.getPosition(it) //获取该view的位置
                            val recyclerViewTop = it.top //第一个可见item的top
                            // The offset is stored under the selected tab's category, so the grid
                            // contents and the key must belong to the same tab.
                            val key = localClassifyList[bind.tabLayout.selectedTabPosition].id
                            classifyScrollOffset[key] = recyclerViewTop
                            classifyScrollPos[key] = topPosition
                        }
                        // 加载更多
                        if (Util.isSlideToBottom(recyclerView)) {
                            val id = localClassifyList[bind.tabLayout.selectedTabPosition].id
                            getClassifyGameList(id)
                        }
                    }
                }
            }
        })

        // Only the intent path binds here; the fetched path binds from getAllCategory's callback.
        if (!classifyList.isNullOrEmpty()) {
            bindClassifyListUI(selectPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends an exposure report every time the screen comes back to the foreground.
        GLLayout_Baase.exposureReport(this, "exp", "1600000033000000")
    }

    // 获取所有游戏分类
    private fun getAllCategory () {
        HttpMethods.getInstance(1).getAllCategory (
            ProgressSubscriber(
                this,
                object : SubscriberOnNextListener<List<GameClassify>> {
                    override fun onNext(value: List<GameClassify>?) {
                        // An empty or null reply leaves classifyList unset, so no tabs are
                        // created.
                        if (value.isNullOrEmpty()) {
                            Util.d(this, "getAllCategory onNext: classifyList = null,return!")
                            return
                        }
                        classifyList = value
                        // Always starts on the first category; the intent's clickPosition is not
                        // applied on this path.
                        bindClassifyListUI(selPosition = 0)
                    }

                    override fun onError(e: Throwable) {

                    }
                },
                true,
                true
            )
        )
    }

    /**
     * 绑定游戏分类列表的UI
     */
    fun bindClassifyListUI(selPosition: Int) {
        // Selecting a tab either shows the cached games and restores the saved scroll spot, or
        // shows the empty list and requests that category's first page.
        bind.tabLayout.addOnTabSelectedListener(object :
            VerticalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabView, position: Int) {
                Util.d(this, "onTabSelected: $position")

                // Hidden here because a cached category needs no loading; getClassifyGameList
                // shows it again when a fetch starts.
                bind.loadMoreLayout.visibility = View.GONE
                val categoryId = classifyList!![position].id
                val gameList = classifyGameMap[categoryId]
                if (gameList.isNullOrEmpty()) {
                    provinceAdapter!!.notifyDataSetChanged(nullGameList)
                    // 获取游戏分类数据
                    getClassifyGameList(categoryId)
                } else {
                    provinceAdapter!!.notifyDataSetChanged(gameList)

                    val scrollPos = classifyScrollPos[categoryId]
                    val scrollOffset = classifyScrollOffset[categoryId]
                    // A category never scrolled has no saved entry, so it opens at position 0 with
                    // offset 0.
                    scrollGridLayoutManager!!.scrollToPositionWithOffset(scrollPos?:0, scrollOffset?:0)
                }
            }

            override fun onTabReselected(tab: TabView, position: Int) {
                Util.d(this, "onTabReselected: $position")
            }
        })

        // Tabs are built from classifyList alone: no icon, badge or background, and zero tabs
        // while the list is null.
        bind.tabLayout.setTabAdapter(object : TabAdapter {
            override fun getIcon(position: Int): ITabView.TabIcon? {
                return null
            }

            override fun getBadge(position: Int): ITabView.TabBadge? {
                return null
            }

            override fun getBackground(position: Int): Int {
                return 0
            }

            override fun getTitle(position: Int): ITabView.TabTitle {
                return ITabView.TabTitle.Builder()
                    .setContent(classifyList!![position].name)
                    .setTextColor(-39317, -0x1000000)
                    .setTextSize(15)
                    .build()
            }

            override fun getCount(): Int {
                return classifyList?.size ?: 0
            }
        })

        /**
         * 第一项直接获取数据，其他项通过选中 tab 触发回调获取
         **/
        if (selPosition == 0) {
            val categoryId = classifyList!![0].id
            // 获取游戏分类数据
            getClassifyGameList(categoryId)
        } else {
            bind.tabLayout.setTabSelected(selPosition)
        }
    }

    // 获取游戏分类数据
   fun getClassifyGameList (categoryId: Int) {
        // The bar is shown before the duplicate check, so a second call for a category already
        // loading still shows it; the pending request hides it later.
        bind.loadMoreLayout.visibility = View.VISIBLE
        // HashSet.add returns false when the id is already present, which keeps at most one
        // request per category in flight.
        if (!loadingCategories.add(categoryId)) {
            return
        }
        // 获取页码
        val pageNum_: Int = classifyPageNum[categoryId]?.plus(1) ?: 0
        Util.d(this, "getClassifyGameList: categoryId= $categoryId   pageNum= $pageNum_")
        val pageNum = pageNum_
        // 21 items fill seven full rows of the three-column grid.
        val pageSize = 21

        // 获取游戏
        HttpMethods.getInstance(1).getClassifyGameList (
           categoryId, pageNum, pageSize,
            ProgressSubscriber(
                this,
                object : SubscriberOnNextListener<ClassifyGameList> {
                    override fun onNext(value: ClassifyGameList?) {
                        loadingCategories.remove(categoryId)
                        // Only a non-empty page is appended; a null reply, a null list or an empty
                        // list goes to the toast branch.
                        if (value?.pageList != null && value.pageList.size > 0) {
                            var gameList = classifyGameMap[categoryId]
                            if (gameList == null) {
                                gameList = ArrayList ()
                            }
                            gameList.addAll(value.pageList)
                            // The page number advances only when games arrive, so after an empty
                            // reply the next request sends the same page number again.
                            classifyPageNum[categoryId] = pageNum
                            classifyGameMap[categoryId] = gameList

                            /**
                             * 滑动结束和点击 Tab 都可能会刷新绑定，所以刷新绑定前先 check 当前的是否是切换后的类型是才刷新绑定
                             */
                            val id = classifyList!![bind.tabLayout.selectedTabPosition].id
                            if (id == categoryId) {
                                // 刷新UI
                                provinceAdapter!!.notifyDataSetChanged(gameList)
                            }

                        } else {
                            // Reached for a null reply as well as an empty page.
                            Util.toast("已无更多数据")
                        }

                        // The bar is hidden after 500 ms only if this category is still selected;
                        // if the user switched tabs, the bar's state is left to the newly selected
                        // tab.
                        val id = classifyList!![bind.tabLayout.selectedTabPosition].id
                        if (id == categoryId) {
                            handler.postDelayed({
                                bind.loadMoreLayout.visibility = View.GONE
                            }, 500)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Clearing the flag lets the next scroll to the bottom or tab selection
                        // retry this category.
                        loadingCategories.remove(categoryId)
                        val id = classifyList!![bind.tabLayout.selectedTabPosition].id

                        if (id == categoryId) {
                            handler.postDelayed({
                                bind.loadMoreLayout.visibility = View.GONE
                            }, 500)
                        }
                    }

                },
                false,
                true
            )
        )

    }

    /**
     * Binds game items into the grid; the list it shows is swapped through
     * notifyDataSetChanged(List) rather than kept in sync by the adapter itself.
     */
    class ProvinceAdapter(
        var context: Context,
        private var gameList: List<Game.GameDTO>
    ) : RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {
        override fun getItemCount(): Int {
            return gameList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(R.layout.item_plate_classify_gongge_6, parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            Util.glideLoadImage(context, gameList[position].roundIcon, holder.appIcon)
            // 新游
            val dtUpdate = gameList[position].dtUpdate
            // The label is hidden in the else branch because recycled holders may still show it
            // from an earlier item.
            if (Util.isToday(dtUpdate.toLong())) {
                holder.appLabel.visibility = View.VISIBLE
                holder.appLabel.setImageResource(R.mipmap.label_new)
            } else {
                holder.appLabel.visibility = View.GONE
            }
            holder.appClass.text = gameList[position].subCategoryName
            holder.appName.text = gameList[position].name
            holder.appName.isSelected = true
            // The click wraps the item in a new Game carrying its id and the item itself; the
            // position is captured when the item is bound.
            holder.appContentLayout.setOnClickListener {
                val clickGame = Game()
                clickGame.gameId = gameList[position].id
                clickGame.game = gameList[position]

                Util.startGame(context, -1, clickGame)
            }

            // Six styles repeat by position: position 7 gives 7 % 6 = 1, the yellow style, and
            // position 12 gives 0, the blue style.
            when (position % 6) {
                0 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg0)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorBlue))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorBlue))
                    holder.appClass.background = context.getDrawable(R.drawable.shap_bg_app_class_tv_0)
                }
                1 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg1)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorYellow))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorYellow))
                    holder.appClass.background = context.getDrawable(R.drawable.shap_bg_app_class_tv_1)
                }
                2 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg2)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorPink))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorPink))
                    holder.appClass.background = context.getDrawable(R.drawable.shap_bg_app_class_tv_2)
                }
                3 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg3)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorPurple))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorPurple))
                    holder.appClass.background = context.getDrawable(R.drawable.shap_bg_app_class_tv_3)
                }
                4 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg4)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreen))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreen))
                    holder.appClass.background = context.getDrawable(R.drawable.shap_bg_app_class_tv_4)
                }
                5 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg5)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreenBlackish))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreenBlackish))
                    holder.appClass.background = context.getDrawable(R.drawable.shap_bg_app_class_tv_5)
                }
            }
        }

        /**
         * Looks up the item's views once per holder so that onBindViewHolder only sets their
         * content.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView
        ) {
            var contentLayout: LinearLayout =
                itemView.findViewById(R.id.contentLayout)
            var appContentLayout: CardView =
                itemView.findViewById(R.id.appContentLayout)
            var appIcon: ImageView = itemView.findViewById(R.id.app_icon)
            var appLabel: ImageView = itemView.findViewById(R.id.appLabel)
            var appClass: TextView = itemView.findViewById(R.id.appClass)
            var appName: TextView = itemView.findViewById(R.id.appName)
        }

        /**
         * Keeps the caller's list by reference, so later additions to that list show up on the
         * next redraw, and redraws every item instead of only the changed range.
         */
        fun notifyDataSetChanged(gameList: List<Game.GameDTO>) {
            this.gameList = gameList
            notifyDataSetChanged()
        }
    }

}
