/*
 * Declares an empty class with no declared members.
 */
package com.dalnonor.coolgung.utils;

public class ShowProgressBar {
}
