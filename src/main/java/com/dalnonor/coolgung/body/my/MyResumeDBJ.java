/*
 * Models a response whose data is a single record rather than a list. The record holds text
 * fields: an id, an image, a name, sex, birthday, contact details, education, work life, height,
 * weight, a health flag and an introduction. setData replaces the record. Its fields have no
 * setters, so they are assigned only by reflection and otherwise stay null.
 */
package com.dalnonor.coolgung.body.my;

public class MyResumeDBJ {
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
        private String id;
        private String head_img;
        private String name;
        private String sex;
        private String birthday;
        private String address;
        private String phone;
        private String education;
        private String work_life;
        /**
         * Height, weight and birthday are text with no format enforced here; any unit or date
         * parsing is up to the reader, and null must be handled first.
         */
        private String height;
        private String weight;
        private String ishealthy;
        private String introduce;

        public String getId() {
            return id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getEducation() {
            return education;
        }

        public String getWork_life() {
            return work_life;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getIshealthy() {
            return ishealthy;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
