package com.dalnonor.coolgung.circle.mycircle;

/**
 * 一条动态（PostAdapter 只声明它的列表）
 */
public class Post {
}
