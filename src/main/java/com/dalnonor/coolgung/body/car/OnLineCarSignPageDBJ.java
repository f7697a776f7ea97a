/*
 * Read-only shape of a sign-up page reply: an int code and, under data, thirteen String fields.
 * These are dsname, name, price, driver_type, train_mode, trname, ID_number, just_IDphoto,
 * back_IDphoto, bust, check_photo, trpermit and href. Only data has a setter.
 */
package com.dalnonor.coolgung.body.car;

public class OnLineCarSignPageDBJ {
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
        private String dsname;
        private String name;
        /**
         * price is a String, so totals or comparisons need parsing first.
         */
        private String price;
        private String driver_type;
        private String train_mode;
        private String trname;
        /**
         * ID_number is kept as a String, so leading zeros and any letters stay unchanged.
         */
        private String ID_number;
        /**
         * The photo fields are Strings; this class neither loads nor checks what they hold.
         */
        private String just_IDphoto;
        private String back_IDphoto;
        private String bust;
        private String check_photo;
        private String trpermit;
        private String href;

        public String getDsname() {
            return dsname;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDriver_type() {
            return driver_type;
        }

        public String getTrain_mode() {
            return train_mode;
        }

        public String getTrname() {
            return trname;
        }

        public String getID_number() {
            return ID_number;
        }

        public String getJust_IDphoto() {
            return just_IDphoto;
        }

        public String getBack_IDphoto() {
            return back_IDphoto;
        }

        public String getBust() {
            return bust;
        }

        public String getCheck_photo() {
            return check_photo;
        }

        public String getTrpermit() {
            return trpermit;
        }

        public String getHref() {
            return href;
        }
    }
}
