/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.dalnonor.coolgung.body;

public class HcolloquiaDB {
}
