/*
 * Provides the app's bottom-sheet pickers and an in-game menu popup. The province/city/area picker
 * reads a bundled JSON file into three parallel lists that line up by province index and, within a
 * province, by city index. The birthday picker stores the last date it read and shows a zodiac
 * label, so its confirm button can return both. The gender dialog keeps the current choice in a
 * field until confirm. The menu popup dims the host window, reports row taps as numeric codes
 * through OnClick, offers link copying and system sharing of a URL built from a stored id, shows
 * up to eight recommended games and may place native ads in its containers.
 */
package com.raldador.youzi.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.BaseActivity;
import com.raldador.youzi.adapter.PopularRecommendationsAdapter;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonBean;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Baase;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

/**
 * One instance keeps state across calls: the built picker views, the loaded city lists, the
 * current sex choice, the last picked date and the popup shown last. Each dialog method either
 * reuses these fields or replaces them.
 */
public class SelectorDialog {
    /**
     * Kept so that a later webSettingsDialog call can dismiss a popup that is still showing, and
     * so that menu rows and the recommendations adapter can close it.
     */
    private PopupWindow popupWindow;

    /**
     * onClickCallback receives the date read from the wheels and the trimmed zodiac text shown for
     * that date.
     */
    public interface DateConstellationCallback {
        void onClickCallback(Date date, String constellation);
    }

    /**
     * Receives 1 or 0 after a tap on one of the two options. If the user confirms without tapping,
     * it receives whatever sex value the caller first passed in.
     */
    public interface SexCallback {
        void onClick(int s);
    }

    /**
     * Gets the names picked at the three levels. A level that has no data for the chosen province
     * or city arrives as an empty string.
     */
    public interface CityCallback {
        void onCityCallback(String province, String city, String area);
    }

    /**
     * webSettingsDialog passes codes 0 to 5, one per menu row, in the order the rows are wired.
     * The popup has already been dismissed when this fires.
     */
    public interface OnClick {
        void onClick(int id);
    }

    private Dialog dialogSex;
    /**
     * Holds the last date delivered by the time picker's select listener. It is null until
     * returnData runs once, and the confirm button calls back only when it is set.
     */
    private Date dateFormat;
    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvCustomTime;
    /**
     * options1Items holds one bean per province and is replaced on each getCityJson call.
     * options2Items[i] is the city-name list of province i. options3Items[i][c] is the area list
     * of city c in province i. The picker reads the three lists index by index.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Holds -1 until a gender dialog opens. After that it holds the choice shown as selected.
     */
    private int sexInt = -1;
    /**
     * Assigned when the time picker's custom layout is inflated. The select listener writes the
     * zodiac name into it on every read of the wheels.
     */
    private TextView text_constellation;
    /**
     * App-share title templates, each with one %s for the app label. Both app arrays hold four
     * entries, and getShareAction uses one random index for the title and the detail alike.
     */
    private final String[] shareAppTitle = {"「%s」简直宝藏App，里面超多好玩的免费小游戏~", "「%s」里面超多好玩的免费小游戏，强烈推荐！", "「%s」可以免费玩超多游戏，我只告诉你哦~", "「%s」里面超多免费的全网爆火小游戏~"};
    private final String[] shareAppDetail = {"里面还有超多好玩的免费小游戏，强烈推荐！", "简直宝藏App，里面超多好玩的小游戏~", "里面超多免费的全网爆火小游戏~", "免费玩超多游戏，我只告诉你哦~"};
    /**
     * Game-share templates, each with one %s for the game name. They are paired with
     * shareGameDetail by position in the same way as the app templates.
     */
    private final String[] shareGameTitle = {"%s太好玩了，快来一起玩吧~", "强烈推荐%s，好玩到停不下来！", "%s，现在超火的小游戏！", "我在玩%s快来和我一起玩吧！"};
    private final String[] shareGameDetail = {"这个App里面还有超多好玩的免费小游戏，强烈推荐！", "发现一个宝藏App，里面超多好玩的小游戏~", "这个App里面超多免费的全网爆火小游戏~", "这个App可以免费玩超多游戏，我只告诉你哦~"};

    /**
     * Shared ad manager instance; webSettingsDialog uses it to load the exit-dialog native ad into
     * the popup.
     */
    private FuseAdManager mADAllianceSDK = FuseAdManager.getInstance();

    /**
     * Builds a picker from dialog_city_select whose confirm button calls returnData, which hands
     * the wheel indexes to the select listener, and then dismisses it. The city data is loaded
     * after the build and passed in with setPicker just before show.
     */
    public void customCitySelectDialog(BaseActivity bas, final CityCallback cityCallback) {
        pvCustomOptions = new OptionsPickerBuilder(bas, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: indexes (2, 0, 3) give the name of province 2, its first city and the
                // fourth area of that city. The size checks give an empty string when a province
                // has no cities or a city has no areas.
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String tx2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "";
                String tx3 = (options2Items.size() > 0 && options3Items.get(options1).size() > 0) && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3) : "";
                if (null != cityCallback) {
                    cityCallback.onCityCallback(tx, tx2, tx3);
                }
            }
        }).setLayoutRes(R.layout.dialog_city_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Registering a listener makes the panel clickable, so taps on it are consumed
                // there instead of reaching the views behind it.
                v.findViewById(R.id.ll_bg).setOnClickListener(view -> {

                });
                final View tvCancel = v.findViewById(R.id.zoom_button_sure);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //返回数据
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })

                .isRestoreItem(true)
                .setDividerColor(Color.TRANSPARENT)
                .setOutSideCancelable(true)
                .build();
        // The data is loaded once before the check. If no provinces result, the load runs once
        // more, and the picker is shown in either case with whatever lists exist.
        getCityJson(bas);
        if (options1Items.size() == 0) {
            getCityJson(bas);
            pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
            pvCustomOptions.show();
        } else {
            pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
            pvCustomOptions.show();
        }
    }

    /**
     * A variant built on the library's stock layout, with a title and cancel/confirm texts. It
     * shows nothing when the JSON yields no provinces.
     */
    public void CitySelectDialog(BaseActivity bas, final CityCallback cityCallback) {
        getCityJson(bas);
        if (options1Items.size() != 0) {
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(bas, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                    String tx2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "";
                    String tx3 = (options2Items.size() > 0 && options3Items.get(options1).size() > 0) && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3) : "";
                    if (null != cityCallback) {
                        cityCallback.onCityCallback(tx, tx2, tx3);
                    }
                }
            }).setTitleText("城市选择").setCancelText("取消")
                    .setSubmitText("确定")
                    .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                    .setDividerColor(Color.TRANSPARENT)
                    .setContentTextSize(20)
                    .setItemVisibleCount(7).build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据
            pvOptions.show();
        }
    }

    /**
     * Parses province.json through parseData and derives the nested name lists the picker needs.
     * For each province it adds exactly one entry to options2Items and one to options3Items, so
     * their outer index follows the province order of the file.
     */
    public void getCityJson(BaseActivity bas) {
        //解析数据
        ArrayList<JsonBean> jsonBean = parseData(Util.getJson(bas, "province.json"));

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Example: a province with city A (areas x, y) and city B (no areas) adds [A, B] to
            // options2Items and [[x, y], []] to options3Items.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Creates a new Dialog on every call from dialog_selector_layout. Both options start gray, and
     * the current value is then drawn in black.
     */
    public void sexSelectDialog(BaseActivity activity1, int sex, final SexCallback callback) {
        dialogSex = new Dialog(activity1, R.style.common_dialog);
        View dialog_view = LayoutInflater.from(activity1).inflate(R.layout.dialog_selector_layout, null);
        dialogSex.setContentView(dialog_view);
        TextView text_male = dialog_view.findViewById(R.id.text_male);
        TextView text_female = dialog_view.findViewById(R.id.text_female);
        text_male.setTextColor(Color.GRAY);
        text_female.setTextColor(Color.GRAY);
        // Starting from the caller's value means a confirm without a tap returns it unchanged,
        // including values other than 0 and 1.
        sexInt = sex;
        // A value of 0 highlights the female option and 1 highlights the male option; any other
        // value leaves both gray.
        switch (sex) {
            case 0:
                text_female.setTextColor(Color.BLACK);
                break;
            case 1:
                text_male.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }

        // Each tap updates sexInt and swaps the two colors, so only the last tap before confirm
        // counts.
        text_male.setOnClickListener(view -> {
            sexInt = 1;
            text_male.setTextColor(Color.BLACK);
            text_female.setTextColor(Color.GRAY);
        });

        text_female.setOnClickListener(view -> {
            sexInt = 0;
            text_male.setTextColor(Color.GRAY);
            text_female.setTextColor(Color.BLACK);
        });

        dialog_view.findViewById(R.id.zoom_button_sure)
                .setOnClickListener(view -> {
                    // The dialog closes even when no callback was given. The callback, if present,
                    // then gets the current sexInt.
                    dialogSex.dismiss();
                    if (callback != null) {
                        callback.onClick(sexInt);
                    }
                });

        // Stretching the root to the full display width in pixels, with bottom gravity and
        // popupAnimation, makes the dialog slide up as a full-width bottom sheet.
        ViewGroup.LayoutParams layoutParams = dialog_view.getLayoutParams();
        layoutParams.width = activity1.getResources().getDisplayMetrics().widthPixels;
        dialog_view.setLayoutParams(layoutParams);
        dialogSex.getWindow().setGravity(Gravity.BOTTOM);
        dialogSex.getWindow().setWindowAnimations(R.style.popupAnimation);
        dialogSex.show();
    }

    /**
     * formatDate is either one of the two prompt texts or a date laid out as yyyy-MM-dd, the
     * layout produced by format(Date).
     */
    public void timeSelectDialog(BaseActivity activity, String formatDate, final DateConstellationCallback dateConstellationCallback) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Example: "1995-07-14" gives substring(0,4) = 1995, substring(5,7) = "07" → 7 and
        // substring(8) = 14. Calendar months are zero-based, so 6 is set. Text of any other shape
        // makes these calls throw.
        if (!formatDate.equals("设置我的生日") && !formatDate.equals("设置我的星座")) {
            int year = Integer.valueOf(formatDate.substring(0, 4));
            int month = Integer.valueOf(formatDate.substring(5, 7));
            int day = Integer.valueOf(formatDate.substring(8));
            selectedDate.set(year, month - 1, day);
        }

        // ③ 最小时间:
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 is February and the lower bound is 23
        // February 1900. The upper bound is the current moment.
        startDate.set(1900, 1, 23);
        // ④ 最大时间:
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs on every returnData call. Example: for 14 July, format gives "07" → 7 and
                // "14", and getConstellation(7, "14") returns the entry at index 3.
                dateFormat = date;
                if (null != text_constellation) {
                    text_constellation.setText(getConstellation(Integer.valueOf(format(dateFormat, "MM")),
                            format(dateFormat, "dd")));
                }
            }
        }).setDividerColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // As in the city picker, the listener makes the panel consume its own
                        // taps.
                        v.findViewById(R.id.ll_bg).setOnClickListener(view -> {

                        });
                        final WheelView year = v.findViewById(R.id.year);
                        final WheelView month = v.findViewById(R.id.month);
                        final WheelView day = v.findViewById(R.id.day);

                        // Touching the year wheel reads the wheels at once and again 500 ms later
                        // on the UI thread, after the scroll has had time to settle, so the zodiac
                        // label matches the new date. Returning false leaves the touch event to
                        // the wheel so that it still scrolls.
                        year.setOnTouchListener((view, motionEvent) -> {
                            pvCustomTime.returnData();
                            new Thread() {
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(500);
                                        activity.runOnUiThread(() -> pvCustomTime.returnData());
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                            return false;
                        });

                        // Same immediate and delayed read as the year wheel, for the month wheel.
                        month.setOnTouchListener((view, motionEvent) -> {
                            pvCustomTime.returnData();
                            new Thread() {
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(500);
                                        activity.runOnUiThread(() -> pvCustomTime.returnData());
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                            return false;
                        });

                        // The day wheel re-reads through its item-selected listener instead of
                        // touch events, which refreshes the label after each day change.
                        day.setOnItemSelectedListener(i -> pvCustomTime.returnData());

                        text_constellation = v.findViewById(R.id.text_constellation);
                        v.findViewById(R.id.zoom_button_sure)
                                .setOnClickListener(view -> {
                                    // returnData first reads the wheels, so the callback gets
                                    // the date shown now.
                                    pvCustomTime.returnData();
                                    // The callback runs only when one was given and a date has
                                    // been read; the dialog closes in every case.
                                    if (dateConstellationCallback != null && dateFormat != null) {
                                        dateConstellationCallback.onClickCallback(dateFormat, text_constellation.getText().toString().trim());
                                    }
                                    pvCustomTime.dismiss();
                                });


                    }
                }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 30, 0, -30)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setItemVisibleCount(7).build();
        pvCustomTime.show();
        // Reading the wheels right after show fills dateFormat and the zodiac label with the
        // preset date before the user touches anything.
        pvCustomTime.returnData();
    }

    /**
     * Builds a new formatter on each call. Example: 14 July 1995 gives "1995-07-14", the layout
     * timeSelectDialog parses back.
     */
    public String format(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * The pattern is supplied by the caller. "MM" and "dd" give zero-padded two-digit text, such
     * as "07" and "05".
     */
    public String format(Date date, String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(data);
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * Converts each array element into a JsonBean with Gson. Any exception stops the loop and is
     * printed; the returned list then holds the elements read before it, and is empty when the
     * text is not a JSON array.
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Formats the local date one day back as yyyy-MM-dd. Calendar.add rolls across month and year
     * ends, so 1 March gives the last day of February. It returns null only when an exception was
     * caught.
     */
    String getNetTime() {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cd = Calendar.getInstance();
            cd.add(Calendar.DAY_OF_MONTH, -1); //让日期减 1
            return df.format(cd.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the month and the day text into a decimal and finds its range. The day must be two
     * digits: month 3 with day "05" gives 3.05, which falls in the 2.19–3.2 range (index 11),
     * while "25" gives 3.25 and index 0.
     */
    private String getConstellation(int month, String day) {
        String[] constellationArr = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

        // This starting value is always replaced, because the chain below assigns the index in
        // every branch.
        int index = 9;

        double constellation_day = Double.parseDouble((month + "." + day));
        if ((constellation_day >= 3.21) && (constellation_day <= 4.19)) {
            index = 0;
        } else if ((constellation_day >= 4.2) && (constellation_day <= 5.2)) {
            index = 1;
        } else if ((constellation_day >= 5.21) && (constellation_day <= 6.21)) {
            index = 2;
        } else if ((constellation_day >= 6.22) && (constellation_day <= 7.22)) {
            index = 3;
        } else if ((constellation_day >= 7.23) && (constellation_day <= 8.22)) {
            index = 4;
        } else if ((constellation_day >= 8.23) && (constellation_day <= 9.22)) {
            index = 5;
        } else if ((constellation_day >= 9.23) && (constellation_day <= 10.23)) {
            index = 6;
        } else if ((constellation_day >= 10.24) && (constellation_day <= 11.22)) {
            index = 7;
        } else if ((constellation_day >= 11.23) && (constellation_day <= 12.21)) {
            index = 8;
        } else if ((constellation_day >= 12.22) && (constellation_day <= 12.31)) {
            // Two ranges map to index 9 because that sign spans the year end: 12.25 and 1.05 both
            // return constellationArr[9].
            index = 9;
        } else if ((constellation_day >= 1.01) && (constellation_day <= 1.19)) {
            index = 9;
        } else if ((constellation_day >= 1.2) && (constellation_day <= 2.18)) {
            index = 10;
        } else if ((constellation_day >= 2.19) && (constellation_day <= 3.2)) {
            index = 11;
        } else {
            // With valid months and two-digit days, the ranges above cover every date. Any value
            // outside them returns the entry at index 2.
            index = -1;
        }

        if (index == -1) {
            return constellationArr[2];
        } else {
            return constellationArr[index];
        }
    }

    /**
     * Does nothing when activity is null. adMenu is a prepared ad view that may be moved into the
     * popup, adMenuOpen is the view the popup is shown from, selectedGame feeds reports and share
     * links, and arrayGame supplies the recommendations.
     */
    public void webSettingsDialog(View adMenu, View adMenuOpen, Activity activity, Game selectedGame, List<Game> arrayGame, OnClick onClick) {
        if (activity == null) {
            return;
        }
        // Only one menu popup is kept at a time; a popup from an earlier call that is still
        // showing is closed before it is replaced.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The orientation selects the layout here, and later the animation and the gravity, so the
        // menu slides up from the bottom in portrait and in from the right otherwise.
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        View menuView =

                View.inflate(activity, isPortrait ? R.layout.web_settsings_dialog : R.layout.web_settsings2_dialog, null);
        //创建PopupWindow实例
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        // Sets the private PopupWindow field by reflection on API 21 and above. If the field is
        // missing or inaccessible, the exception is printed and the popup is still shown.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        //设置动画
        popupWindow.setAnimationStyle(isPortrait ? R.style.DialogBottomAnimation : R.style.DialogRightAnimation);

        //添加pop窗口关闭事件
        final WindowManager.LayoutParams wlBackground = activity.getWindow().getAttributes();
        // Dims the host window to half alpha. The dismiss listener writes alpha 1 back into the
        // same attributes object, so every way of closing the popup restores the window.
        wlBackground.alpha = 0.5f;  //0.0-1.0
        activity.getWindow().setAttributes(wlBackground);

        popupWindow.setOnDismissListener(() -> {
            wlBackground.alpha = 1f;
            activity.getWindow().setAttributes(wlBackground);
        });

        //nativeAdForumSquare
        String nativeAdForumSquare = "";

        // topOnAdId is tried first, and groMoreAdId is used when that gives an empty id. Here the
        // id is only checked for emptiness, to decide whether adMenu is embedded.
        nativeAdForumSquare = FuseAdManager.topOnAdId != null ? FuseAdManager.topOnAdId.getNativeAdForumSquare() : "";
        if (TextUtils.isEmpty(nativeAdForumSquare) && FuseAdManager.groMoreAdId != null) {
            nativeAdForumSquare = FuseAdManager.groMoreAdId.getNativeAdForumSquare();
        }

        if (VipStateUtils.INSTANCE.isVip()) {
            // The lookup is checked because the view may not exist in the inflated layout. VIP
            // users get the ad background hidden.
            if (menuView.findViewById(R.id.adContainerBg) != null) {
                menuView.findViewById(R.id.adContainerBg).setVisibility(View.GONE);
            }
        }


        // A view can have only one parent, so adMenu is detached from its old parent before it is
        // added here. This is done only in portrait.
        if (isPortrait && !TextUtils.isEmpty(nativeAdForumSquare) && adMenu != null) {
            ViewGroup container = menuView.findViewById(R.id.adContainerGameExit);
            ViewGroup viewParent = (ViewGroup) adMenu.getParent();
            if (viewParent != null) {
                viewParent.removeView(adMenu);
            }
            container.removeAllViews();
            container.addView(adMenu);
            container.bringToFront();
        }

        // Tapping the background frame closes the popup without reporting a code.
        menuView.findViewById(R.id.frame_layout_view)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                });

        // Each menu row closes the popup first and then reports its fixed code through onClick.
        menuView.findViewById(R.id.ll_add_desktop)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                    onClick.onClick(0);
                });

        menuView.findViewById(R.id.ll_screenshot)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                    onClick.onClick(1);
                });

        menuView.findViewById(R.id.ll_screen_recording)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                    onClick.onClick(2);
                });

        ((TextView) menuView.findViewById(R.id.tv_game_circle)).setText("游戏圈");
        menuView.findViewById(R.id.ll_game_circle)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                    onClick.onClick(3);
                });

        menuView.findViewById(R.id.ll_feedback)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                    onClick.onClick(4);
                });

        menuView.findViewById(R.id.ll_exit_the_game)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                    onClick.onClick(5);
                });

        // The four share rows only show a toast and leave the popup open.
        menuView.findViewById(R.id.ll_wx_share)
                .setOnClickListener(view -> {
                    Util.toast("暂不支持分享到微信");
                });

        menuView.findViewById(R.id.ll_wechat_moments)
                .setOnClickListener(view -> {
                    Util.toast("暂不支持分享到微信朋友圈");
                });

        menuView.findViewById(R.id.ll_qq_share)
                .setOnClickListener(view -> {
                    Util.toast("暂不支持分享到QQ");
                });

        menuView.findViewById(R.id.ll_qq_zone_share)
                .setOnClickListener(view -> {
                    Util.toast("暂不支持分享到QQ空间");
                });

        menuView.findViewById(R.id.ll_copy_link)
                .setOnClickListener(view -> {
                    // Copy link and More both read selectedGame.getGame() without a null check, so
                    // these rows need a non-null selectedGame. Each sends a report with its own
                    // event id and the game id before acting.
                    popupWindow.dismiss();
                    GLLayout_Baase.operationReport(activity, "expo", "3000000079000000", selectedGame.getGame().getId() + "");
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard receives the same URL that getUriShare builds for system
                    // sharing.
                    cmb.setPrimaryClip(ClipData.newPlainText("url", getUriShare(activity, selectedGame)));
                    Util.toast("链接复制成功");
                });

        menuView.findViewById(R.id.ll_more)
                .setOnClickListener(view -> {
                    popupWindow.dismiss();
                    GLLayout_Baase.operationReport(activity, "expo", "3000000080000000", selectedGame.getGame().getId() + "");
                    // Sends the URL as plain text through the system chooser titled "分享".
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, getUriShare(activity, selectedGame));
                    intent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(intent, "分享"));
                });
        RecyclerView recyclerView = menuView.findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        // The grid has four columns, so eight games fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(menuView.getContext(), 4));

        List<Game> arrayGameSelected = new ArrayList<>();
        // Lists of up to eight games are shown whole. Longer lists get 8 distinct random indexes
        // from getInt: for 20 games, 8 of 0..19, in the set's iteration order. The adapter
        // receives popupWindow so that it can close the menu.
        if (arrayGame.size() <= 8) {
            recyclerView.setAdapter(new PopularRecommendationsAdapter(menuView.getContext(), popupWindow, arrayGame));
        } else {
            for (Integer index : getInt(arrayGame.size())) {
                arrayGameSelected.add(arrayGame.get(index));
            }
            recyclerView.setAdapter(new PopularRecommendationsAdapter(menuView.getContext(), popupWindow, arrayGameSelected));
        }
        FrameLayout adContainer = menuView.findViewById(R.id.patchAdContainer);
        // The exit-dialog ad loads only when the stored flag equals "open". A missing key gives
        // null, which fails the equals check and skips the ad.
        String open = MMKV.defaultMMKV().decodeString("nativeAdGameExitDialog");
        if ("open".equals(open)) {
            // Uses the same fallback order as above: topOnAdId first, then groMoreAdId when the id
            // is empty.
            String nativeAdGameExitDialog = FuseAdManager.topOnAdId != null ? FuseAdManager.topOnAdId.getNativeAdGameExitDialog() : "";
            Log.d("yumi", "退出 = ffucke ->>>  " + nativeAdGameExitDialog);

            if (TextUtils.isEmpty(nativeAdGameExitDialog) && FuseAdManager.groMoreAdId != null) {
                nativeAdGameExitDialog = FuseAdManager.groMoreAdId.getNativeAdGameExitDialog();
            }

            // The anonymous listener below can only capture an effectively final variable, so the
            // reassigned id is copied here.
            String finalNativeAdGameExitDialog = nativeAdGameExitDialog;
            mADAllianceSDK.showNativeAdGameExitDialog(activity, adContainer, new FuseAdManager.AdListener() {
                // All reports from this listener use this one scene constant.
                String sceneId = FuseAdManager.NativeAdGameExitDialog;


                @Override
                public void onLoadSuccess(View ad) {
                    if (ad == null) {
                        return;
                    }
                    // The loaded ad view may still be attached to an earlier parent, so it is
                    // detached before being added to adContainer.
                    ViewGroup viewParent = (ViewGroup) ad.getParent();
                    if (viewParent != null) {
                        viewParent.removeView(ad);
                    }

                    // The container is shown only once an ad has loaded, and onAdClose hides it
                    // again.
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.removeAllViews();
                    adContainer.addView(ad);
                }

                @Override
                public void onAdShow() {
                    // Reports -1 as the game id when there is no selected game.
                    Util.adEventReport(activity, "f", "o", selectedGame != null ? selectedGame.getGameId() : -1, sceneId, finalNativeAdGameExitDialog);
                }

                @Override
                public void onAdShow(String info) {
                    Util.adInfoReport(activity, "f", "o", selectedGame != null ? selectedGame.getGameId() : -1, info, sceneId, finalNativeAdGameExitDialog);
                }

                @Override
                public void onAdClose() {
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdClick() {
                    Util.adEventReport(activity, "f", "d", selectedGame != null ? selectedGame.getGameId() : -1, sceneId, finalNativeAdGameExitDialog);
                }

                @Override
                public void onError(String adId, String message) {
                    Util.adEventReport(activity, "f", "e", selectedGame != null ? selectedGame.getGameId() : -1, sceneId, finalNativeAdGameExitDialog);
                }

                @Override
                public void onError(String adId, String message, String code) {
                    Util.adErrorReport(activity, "f", "e", selectedGame != null ? selectedGame.getGameId() : -1, adId, sceneId, finalNativeAdGameExitDialog);
                }

                @Override
                public void onAdSkip() {

                }
            });
        }
        // adMenuOpen supplies the window the popup attaches to. Gravity with zero offsets places
        // the popup at the bottom edge in portrait and the right edge in landscape.
        popupWindow.showAtLocation(adMenuOpen, isPortrait ? Gravity.BOTTOM : Gravity.RIGHT, 0, 0);
    }

    /**
     * Loads a forum-square native ad into the given container under the GameQuitFlow scene. It
     * uses the same topOnAdId-then-groMoreAdId fallback and reports every event with game id -1.
     */
    private void showNativeADExit(Activity activity, FrameLayout adContainer) {
        String nativeAdGameExit;

        nativeAdGameExit = FuseAdManager.topOnAdId != null ? FuseAdManager.topOnAdId.getNativeAdForumSquare() : "";
        if (TextUtils.isEmpty(nativeAdGameExit) && FuseAdManager.groMoreAdId != null) {
            nativeAdGameExit = FuseAdManager.groMoreAdId.getNativeAdForumSquare();
        }

        String finalNativeAdGameExit = nativeAdGameExit;
        FuseAdManager.getInstance().showNativeADForumSquare(activity, adContainer, new FuseAdManager.AdListener() {
            String sceneId = FuseAdManager.GameQuitFlow;


            @Override
            public void onLoadSuccess(View ad) {
                // A null ad leaves the container unchanged. Otherwise the ad is detached from any
                // parent, replaces the container's content and is raised above its siblings.
                if (ad == null) {
                    return;
                }
                ViewGroup viewParent = (ViewGroup) ad.getParent();
                if (viewParent != null) {
                    viewParent.removeView(ad);
                }

                adContainer.removeAllViews();
                adContainer.addView(ad);
                adContainer.bringToFront();
            }

            @Override
            public void onAdShow() {
                Util.adEventReport(activity, "f", "o", -1, sceneId, finalNativeAdGameExit);
            }

            @Override
            public void onAdShow(String info) {
                Util.adInfoReport(activity, "f", "o", -1, info, sceneId, finalNativeAdGameExit);
            }

            @Override
            public void onAdClose() {
                // Closing the ad empties the container but, unlike the exit-dialog listener,
                // leaves its visibility unchanged.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
            }

            @Override
            public void onAdClick() {
                Util.adEventReport(activity, "f", "d", -1, sceneId, finalNativeAdGameExit);
            }

            @Override
            public void onError(String adId, String message) {
                Util.adEventReport(activity, "f", "e", -1, sceneId, finalNativeAdGameExit);
            }

            @Override
            public void onError(String adId, String message, String code) {
                Util.adErrorReport(activity, "f", "e", -1, adId, sceneId, finalNativeAdGameExit);
            }

            @Override
            public void onAdSkip() {

            }
        });
    }

    /**
     * 不重复取随机值
     */
    public HashSet<Integer> getInt(int max) {
        // Keeps drawing until the set holds exactly 8 values. Duplicate draws leave the set
        // unchanged, so the number of draws varies from call to call.
        HashSet<Integer> intSet = new HashSet<>();
        do {
            // Yields values from 0 to max - 1. The caller only passes max > 8, so at least 8
            // distinct values exist and the loop ends.
            int i = (int) (Math.random() * max);
            intSet.add(i);
        } while (intSet.size() != 8);
        return intSet;
    }

    private String getUriShare(Activity activity, Game selectedGame) {
        // Reads the stored umid, or an empty string when it is absent. When it is empty,
        // MyApplication.getDID() is used instead, so the did parameter is filled either way.
        String umid = MMKV.defaultMMKV().decodeString("umid", "");
        //未生成有效的umid取did
        if (TextUtils.isEmpty(umid)) {
            umid = MyApplication.getDID();
        }

        // The URL combines the app's package name, the game id and that id.
        return "http://share.example/ss/cdn/f6fcfdcc0bfd30e88d72d0aef6e1f31e/index.html?sid=347&packageName="
                + activity.getPackageName() + "&gameId=" + selectedGame.getGame().getId() + "&did=" + umid
                + "&um_from_appkey=UMENG_APPKEY_PLACEHOLDER";
    }

    /**
     * Builds a ShareAction carrying a web card. A game id of 0 or above gives a card with the
     * game's name and round icon; any other id gives a card with the app's label and icon.
     */
    private ShareAction getShareAction(Activity activity, Game selectedGame) {
        String uriShare = getUriShare(activity, selectedGame);
        UMWeb web = new UMWeb(uriShare);
        String shareUrl = "";
        if (selectedGame.getGame().getId() >= 0) {
            // One random index picks both the title and the detail; for example, 2 selects the
            // third entry of each array.
            int shareMent = new Random().nextInt(shareGameTitle.length);
            UMImage image = new UMImage(activity, "http://cdn.example/" + selectedGame.getGame().getRoundIcon());
            web.setTitle(String.format(shareGameTitle[shareMent], selectedGame.getGame().getName()));
            web.setThumb(image);
            web.setDescription(shareGameDetail[shareMent]);
            shareUrl = String.format(shareGameTitle[shareMent], selectedGame.getGame().getName()) + "\n" + uriShare;
        } else {
            int shareMent = new Random().nextInt(shareAppTitle.length);
            int labelRes = R.string.app_name;
            int icon = R.drawable.appicon;
            // activity's ApplicationInfo supplies the label resource and icon, which replace the
            // defaults taken from R.
            if (activity instanceof Activity) {
                labelRes = activity.getApplication().getApplicationInfo().labelRes;
                icon = activity.getApplication().getApplicationInfo().icon;
            }
            UMImage image = new UMImage(activity, icon);
            web.setTitle(String.format(shareAppTitle[shareMent], activity.getResources().getString(labelRes)));
            web.setThumb(image);
            web.setDescription(shareAppDetail[shareMent]);
            shareUrl = String.format(shareAppTitle[shareMent], activity.getResources().getString(labelRes)) + "\n" + uriShare;
        }
        return new ShareAction(activity)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The success toast uses the long duration.
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onError(final SHARE_MEDIA platform, final Throwable t) {
                        Util.d(this, "shareError" + t.getMessage());
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();
                        // A failure whose message contains "2004" checks both storage permissions.
                        // If either is missing, both are requested with code 9527, and the result
                        // goes to the activity's onRequestPermissionsResult.
                        if (t.getMessage() != null && t.getMessage().contains("2004")) {
                            int permission1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int permission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (permission1 != PackageManager.PERMISSION_GRANTED ||
                                    permission2 != PackageManager.PERMISSION_GRANTED) {
                                Util.d(this, "checkPermission：not all permission allowed,start requestPermissions");
                                String[] PERMISSIONS_REQUEST = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                final int REQUEST_PERMISSION = 9527;
                                ActivityCompat.requestPermissions(activity, PERMISSIONS_REQUEST, REQUEST_PERMISSION);
                            }
                        }
                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                });
    }
}
