/*
 * Models a response whose DataBean carries two independent lists: code/name pairs and id/name
 * school entries. Nothing links an entry in one list to the other. Neither list has setters, so
 * both are null unless assigned by reflection.
 */
package com.dalnonor.coolgung.body.my;

import java.util.List;

public class MySchoolDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This list named code sits inside a class whose outer code field is an int; the two are
         * separate fields.
         */
        private List<CodeBean> code;
        private List<SchoolBean> school;

        public List<CodeBean> getCode() {
            return code;
        }

        public List<SchoolBean> getSchool() {
            return school;
        }

        public static class CodeBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        public static class SchoolBean {
            private String id;
            private String sname;

            public String getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }
        }
    }
}
