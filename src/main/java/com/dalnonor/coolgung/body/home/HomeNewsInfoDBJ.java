/*
 * Holds one message in full: head_img, nickname, time and msg as strings, under an int result code
 * that reads 0 when absent. The data field has a setter; its inner values do not.
 */
package com.dalnonor.coolgung.body.home;

public class HomeNewsInfoDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String head_img;
        private String nickname;
        private String time;
        private String msg;

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public String getMsg() {
            return msg;
        }
    }
}
