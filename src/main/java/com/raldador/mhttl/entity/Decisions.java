package com.raldador.mhttl.entity;

import java.util.List;

/**
 * The editable option list kept as JSON in MMKV under "decisionsJson".
 */
public class Decisions {
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String question;

        public String getQuestion() {
            return question;
        }
    }
}
