/*
 * Local storage contract: a saved user name and password, an editable list of decision options
 * addressed by index, a remembered selected option, and an explicit save step for the options.
 */
package com.raldador.mhttl.data.source;

import com.raldador.mhttl.entity.Decisions;

import java.util.List;

public interface LocalDataSource {

    void saveUserName(String name);

    void savePassword(String password);

    String getUserName();

    String getPassword();

    List<Decisions.OptionsBean> getOptions();

    void saveOptions();

    void rememberSelectedOption(int pos);

    Decisions.OptionsBean getSelectedOptionsBean();
    void addOption(int pos,Decisions.OptionsBean optionsBean);

    void deleteOption(int pos);

    void modifyOption(int pos,Decisions.OptionsBean optionsBean);

    Decisions.OptionsBean getOption(int position);

    /**
     * 获取optionsBean在decisions 中的位置
     */
    int getOptionsBeanPos(Decisions.OptionsBean optionsBean);
}
