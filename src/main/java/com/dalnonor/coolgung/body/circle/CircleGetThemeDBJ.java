/*
 * Carries a page of posts. Each post has ids, titles, text, author details, an image list,
 * counters and the iszan value. Entries and their images implement Serializable and are static
 * nested classes, so one post can be handed on through Java serialization without the outer
 * wrappers. iszan is the only entry value with a setter, so it is the one field a caller can
 * change after the data is filled.
 */
package com.dalnonor.coolgung.body.circle;

import java.io.Serializable;
import java.util.List;

public class CircleGetThemeDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String allPage;

        public List<ListBean> getList() {
            return list;
        }

        public String getAllPage() {
            return allPage;
        }

        /**
         * Being static nested, a serialized ListBean writes only its own fields. With no declared
         * serialVersionUID, the default id is computed from the class shape, so adding or removing
         * fields changes it.
         */
        public static class ListBean implements Serializable {
            private String fid;
            private String id;
            private List<ImgBean> img;
            private String ftitle;
            private String title;
            private String fcontent;
            private String content;
            /**
             * comment and iszan are ints and read 0 when absent, while zan_number stays a string
             * and reads null.
             */
            private int comment;
            private String admin_name;
            private String rele_time;
            private String zan_number;
            private String head_img;
            private int iszan;
            private String href;

            public String getFid() {
                return fid;
            }

            public String getId() {
                return id;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public String getFtitle() {
                return ftitle;
            }

            public String getTitle() {
                return title;
            }

            public String getFcontent() {
                return fcontent;
            }

            public String getContent() {
                return content;
            }

            public int getComment() {
                return comment;
            }

            public String getAdmin_name() {
                return admin_name;
            }

            public String getRele_time() {
                return rele_time;
            }

            public String getZan_number() {
                return zan_number;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getIszan() {
                return iszan;
            }

            public void setIszan(int iszan) {
                this.iszan = iszan;
            }

            public String getHref() {
                return href;
            }

            /**
             * Must stay Serializable: serializing a ListBean whose img list holds elements would
             * otherwise throw NotSerializableException. A null or empty list would not.
             */
            public static class ImgBean implements Serializable {
                private String src;

                public String getSrc() {
                    return src;
                }
            }
        }
    }
}
