package com.dalnonor.coolgung.utils.widget;

/**
 * 底部弹出的选项框
 */
public class BottomPopupOption {
}
