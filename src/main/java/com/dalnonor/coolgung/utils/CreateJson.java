/*
 * Builds a one-element JSON array describing a goods selection: the id, an empty attr_id,
 * attr_code and spec_key. It stores the array under goodId in a static JsonObject and returns the
 * array's text form.
 */
package com.dalnonor.coolgung.utils;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CreateJson {
    /**
     * Shared by every call, and each create replaces its goodId member, so the object holds only
     * the latest array.
     */
    private static JsonObject object = new JsonObject();
    public static String create(String good_id,String attrCode,String specKey){
        JsonArray good_ar = new JsonArray();
        JsonObject good_o = new JsonObject();
        good_o.addProperty("id",good_id);
        good_o.addProperty("attr_id","");
        good_o.addProperty("attr_code",attrCode);
        good_o.addProperty("spec_key",specKey);
        good_ar.add(good_o);
        JsonObject object2 = new JsonObject();
        object2.addProperty("id", 2);
        object2.addProperty("name", "Swift");
        object2.addProperty("ide", "Xcode");
        JsonObject object3 = new JsonObject();
        object3.addProperty("id", 3);
        object3.addProperty("name", "C#");
        object3.addProperty("ide", "Visual Studio");
        object.add("goodId",good_ar);
        Log.e("打印这个编译好的字符串",object.get("goodId").toString());
        return  object.get("goodId").toString();
    }
}
