/*
 * An empty top-level class, separate from the nested LoginAty.MyReceiver.
 */
package com.dalnonor.coolgung;

public class MyReceiver {

}
