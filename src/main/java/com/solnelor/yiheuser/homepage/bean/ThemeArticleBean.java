/*
 * Carries an article theme reply as read-only data; getData returns the DataEntity list, each
 * entry pairing a name with its content.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * An article theme: {status, success, msg, data:[{name, content}]}.
 */
public class ThemeArticleBean {

    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * content is HTML.
     */
    public static class DataEntity {

        private String name;
        /**
         * Because it is HTML, it needs rendering as markup; shown as plain text, the tags would
         * appear literally.
         */
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
