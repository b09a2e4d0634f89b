/*
 * Keeps the login fields in SPUtils and a Decisions object in MMKV, stored as Gson JSON under the
 * key decisionsJson. The constructor reads and parses that JSON once. After that, every option
 * method reads or edits the in-memory copy, and nothing is written back until saveOptions
 * serializes the whole object again. The selected option is stored separately as its question
 * text, so lookups match by text and do not depend on the option's position.
 */
package com.raldador.mhttl.data.source.local;

import com.raldador.mhttl.data.source.LocalDataSource;
import com.raldador.mhttl.entity.Decisions;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * volatile for the double-checked lock in getInstance; destroyInstance clears it, so the next
     * getInstance parses the stored JSON again.
     */
    private volatile static LocalDataSourceImpl INSTANCE = null;

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    Decisions decisions;

    private LocalDataSourceImpl() {
        // Parsed only here, so in-memory edits and later reads share this one object; Gson returns
        // null for a null string, which leaves decisions null when nothing is stored under the
        // key.
        String json = MMKV.defaultMMKV().decodeString("decisionsJson");
        Gson gson = new Gson();
        decisions = gson.fromJson(json,Decisions.class);
    }

    @Override
    public void saveUserName(String name) {
        SPUtils.getInstance().put("UserName",name);
    }

    @Override
    public void savePassword(String password) {
        SPUtils.getInstance().put("password",password);
    }

    @Override
    public String getUserName() {
        return SPUtils.getInstance().getString("UserName");
    }

    @Override
    public String getPassword() {
        return SPUtils.getInstance().getString("password");
    }

    @Override
    public List<Decisions.OptionsBean> getOptions() {
        return decisions.getOptions();
    }

    @Override
    public void saveOptions() {
        Gson gson = new Gson();
        String json = gson.toJson(decisions);
        MMKV.defaultMMKV().encode("decisionsJson",json);
    }

    @Override
    public void rememberSelectedOption(int pos) {
        // Stores the question text, not pos, so the choice still resolves after options are
        // inserted or removed; pos must be a valid index.
        MMKV.defaultMMKV().encode("selectedQuestion",decisions.getOptions().get(pos).getQuestion());
    }

    @Override
    public Decisions.OptionsBean getSelectedOptionsBean() {
        // Defaults to the first option when no question matches, including when nothing was ever
        // saved and the empty-string default is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        String selectedQuestion = MMKV.defaultMMKV().decodeString("selectedQuestion","");
        Decisions.OptionsBean selectedOptionsBean = decisions.getOptions().get(0);
        // There is no break, so when several options share the saved question the last one wins.
        for(Decisions.OptionsBean optionsBean:decisions.getOptions()){
            if(optionsBean.getQuestion().equals(selectedQuestion)){
                selectedOptionsBean = optionsBean;
            }
        }
        return selectedOptionsBean;
    }

    @Override
    public void addOption(int pos, Decisions.OptionsBean optionsBean) {
        // pos may be anything from 0 to the current size; the change stays in memory until
        // saveOptions.
        decisions.getOptions().add(pos,optionsBean);
    }

    @Override
    public void deleteOption(int pos) {
        decisions.getOptions().remove(pos);
    }

    @Override
    public void modifyOption(int pos, Decisions.OptionsBean optionsBean) {
        // An index at or past the end is ignored; otherwise removing and then adding at the same
        // index replaces the entry in place, so pos 1 in [A, B, C] gives [A, X, C].
        if(pos < decisions.getOptions().size()){
            decisions.getOptions().remove(pos);
            decisions.getOptions().add(pos,optionsBean);
        }

    }

    @Override
    public Decisions.OptionsBean getOption(int position) {
        return decisions.getOptions().get(position);
    }

    /**
     * 获取optionsBean在decisions 中的位置
     */
    @Override
    public int getOptionsBeanPos(Decisions.OptionsBean optionsBean){
        // Compares by question text, so a different object with the same question matches the
        // first such entry; it returns 0 when nothing matches, the same value as a match at the
        // first index.
        for(int i=0; i<decisions.getOptions().size(); i++){
            if(decisions.getOptions().get(i).getQuestion().equals(optionsBean.getQuestion())){
                return i;
            }
        }
        return 0;
    }
}
